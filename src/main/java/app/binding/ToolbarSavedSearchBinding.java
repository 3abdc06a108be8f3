/*
 * Binds toolbar_saved_search, a Toolbar root with one title TextView exposed as
 * savedSearchToolbarTitle. inflate builds the tree and calls bind, which requires that title to be
 * present and throws a NullPointerException naming its id if it is not.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import br.com.lanlelin.jaya.vagas.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Root-origin = {@link Toolbar} (toolbar_saved_search)
 */
public final class ToolbarSavedSearchBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final TextView savedSearchToolbarTitle;

    /**
     * Private, so bind is the only way to build an instance.
     */
    private ToolbarSavedSearchBinding(@NonNull Toolbar rootView, @NonNull TextView savedSearchToolbarTitle) {
        this.rootView = rootView;
        this.savedSearchToolbarTitle = savedSearchToolbarTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarSavedSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarSavedSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the Toolbar root is returned rather than the parent. The parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.toolbar_saved_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarSavedSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.savedSearchToolbarTitle;
            // If no view carries this id, the break leaves id as R.id.savedSearchToolbarTitle, and
            // the message names it.
            TextView savedSearchToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (savedSearchToolbarTitle == null) {
                break missingId;
            }

            // The cast comes after the lookup, so a root that is not a Toolbar fails here with
            // ClassCastException.
            return new ToolbarSavedSearchBinding((Toolbar) rootView, savedSearchToolbarTitle);
        }
        // Reached only through the break. The message uses the id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
