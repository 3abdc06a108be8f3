/*
 * Holds references to the six required children of the content_saved_search layout, plus its
 * ConstraintLayout root, so callers reach them without repeated lookups. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each child by ID in a fixed
 * order, wraps the two included layouts in their own binding classes, and then calls the private
 * constructor. If any child is absent, bind throws a NullPointerException naming the first missing
 * ID, so no binding object is built with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

/**
 * A view binding class for the {@code content_saved_search.xml} layout.
 */
public final class ContentSavedSearchBinding implements ViewBinding {

    /**
     * Root of the inflated tree, returned by getRoot; callers outside reach it only through that
     * method.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout savedSearchEmptyView;

    /**
     * Wraps the included loading layout; ProgressViewBinding.bind runs on the view found under
     * R.id.savedSearchLoading, so its fields come from that subtree only.
     */
    @NonNull
    public final ProgressViewBinding savedSearchLoading;

    @NonNull
    public final RecyclerView savedSearchRecyclerView;

    /**
     * Built the same way as savedSearchLoading, from the view found under
     * R.id.savedSearchRetryView.
     */
    @NonNull
    public final RetryViewSavedSearchBinding savedSearchRetryView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View view2;

    private ContentSavedSearchBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout savedSearchEmptyView,
            @NonNull ProgressViewBinding savedSearchLoading,
            @NonNull RecyclerView savedSearchRecyclerView,
            @NonNull RetryViewSavedSearchBinding savedSearchRetryView,
            @NonNull TextView textView,
            @NonNull View view2) {
        this.rootView = rootView;
        this.savedSearchEmptyView = savedSearchEmptyView;
        this.savedSearchLoading = savedSearchLoading;
        this.savedSearchRecyclerView = savedSearchRecyclerView;
        this.savedSearchRetryView = savedSearchRetryView;
        this.textView = textView;
        this.view2 = view2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSavedSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root's layout params are not taken from any
        // container; the caller must add the root to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSavedSearchBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the inflater only uses parent to build layout
        // params, and then adds the root itself when attachToParent is true; parent must be
        // non-null in that case or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.content_saved_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSavedSearchBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when a check fails it still holds the ID
        // that was missing. For example, with savedSearchRecyclerView absent, the two earlier
        // lookups succeed, id becomes R.id.savedSearchRecyclerView, and the message ends in its
        // resource name, such as package:id/savedSearchRecyclerView.
        int id = R.id.savedSearchEmptyView;
        // findChildViewById is generic, so the cast to ConstraintLayout happens at this
        // assignment; a view of an unrelated class under this ID raises ClassCastException here.
        final ConstraintLayout savedSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
        if (savedSearchEmptyView != null) {
            id = R.id.savedSearchLoading;
            View savedSearchLoading = ViewBindings.findChildViewById(rootView, id);
            if (savedSearchLoading != null) {
                // Any exception thrown by the nested bind passes straight out of this method,
                // before the recycler view and later children are looked up.
                final ProgressViewBinding binding_savedSearchLoading = ProgressViewBinding.bind(savedSearchLoading);
                id = R.id.savedSearchRecyclerView;
                final RecyclerView savedSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (savedSearchRecyclerView != null) {
                    id = R.id.savedSearchRetryView;
                    View savedSearchRetryView = ViewBindings.findChildViewById(rootView, id);
                    if (savedSearchRetryView != null) {
                        final RetryViewSavedSearchBinding binding_savedSearchRetryView =
                                RetryViewSavedSearchBinding.bind(savedSearchRetryView);
                        id = R.id.textView;
                        final TextView textView = ViewBindings.findChildViewById(rootView, id);
                        if (textView != null) {
                            id = R.id.view2;
                            final View view2 = ViewBindings.findChildViewById(rootView, id);
                            if (view2 != null) {

                                // The root is cast rather than looked up, so a layout whose root
                                // is not a ConstraintLayout fails here with ClassCastException
                                // even after every child is found.
                                return new ContentSavedSearchBinding(
                                        (ConstraintLayout) rootView,
                                        savedSearchEmptyView,
                                        binding_savedSearchLoading,
                                        savedSearchRecyclerView,
                                        binding_savedSearchRetryView,
                                        textView,
                                        view2
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}
