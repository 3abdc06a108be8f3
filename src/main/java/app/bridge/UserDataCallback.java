/*
 * Two-outcome callback telling a caller whether user data arrived or failed.
 */
package app.bridge;

public interface UserDataCallback {
    void userDataFailed();

    void userDataReceived();
}
