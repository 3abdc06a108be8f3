/*
 * Binds the root_fragment_saved_search layout, whose root doubles as the containerSavedSearch
 * field, to two included sub-layouts: the saved-search content area and its toolbar. bind locates
 * each include by ID and passes the found view to that sub-layout's own bind. A successful binding
 * here therefore also carries the whole ContentSavedSearchBinding tree. A missing include, or a
 * missing child inside the content area, stops construction with a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

/**
 * A view binding class for the {@code root_fragment_saved_search.xml} layout.
 */
public final class SavedSearchFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts the root once and passes it for both constructor
     * arguments.
     */
    @NonNull
    public final ConstraintLayout containerSavedSearch;

    @NonNull
    public final ContentSavedSearchBinding savedSearchContentArea;

    @NonNull
    public final ToolbarSavedSearchBinding savedSearchToolbar;

    private SavedSearchFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerSavedSearch,
            @NonNull ContentSavedSearchBinding savedSearchContentArea,
            @NonNull ToolbarSavedSearchBinding savedSearchToolbar) {
        this.rootView = rootView;
        this.containerSavedSearch = containerSavedSearch;
        this.savedSearchContentArea = savedSearchContentArea;
        this.savedSearchToolbar = savedSearchToolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; when attachToParent is
        // true the root is added by hand, and parent must then be non-null.
        View root = inflater.inflate(R.layout.root_fragment_saved_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavedSearchFragmentBinding bind(@NonNull View rootView) {
        // The root itself is the container, so no lookup is needed; a root that is not a
        // ConstraintLayout throws ClassCastException here, before any child is checked.
        final ConstraintLayout containerSavedSearch = (ConstraintLayout) rootView;

        int id = R.id.savedSearchContentArea;
        View savedSearchContentArea = ViewBindings.findChildViewById(rootView, id);
        if (savedSearchContentArea != null) {
            // ContentSavedSearchBinding.bind runs on the included view and throws its own
            // NullPointerException naming its missing child; that exception escapes before
            // savedSearchToolbar is looked up.
            final ContentSavedSearchBinding binding_savedSearchContentArea = ContentSavedSearchBinding.bind(savedSearchContentArea);
            id = R.id.savedSearchToolbar;
            View savedSearchToolbar = ViewBindings.findChildViewById(rootView, id);
            if (savedSearchToolbar != null) {

                // The toolbar's nested bind runs last, only after the content area has bound in
                // full.
                final ToolbarSavedSearchBinding binding_savedSearchToolbar = ToolbarSavedSearchBinding.bind(savedSearchToolbar);

                return new SavedSearchFragmentBinding(
                        (ConstraintLayout) rootView,
                        containerSavedSearch,
                        binding_savedSearchContentArea,
                        binding_savedSearchToolbar
                );
            }
        }
        // id still holds the last ID looked up, which is the one whose lookup came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}
