/*
 * Callback interface receiving a single result of type T when work finishes.
 */
package app.bridge;

public interface CompletionListener<T> {
    void onComplete(T result);
}
