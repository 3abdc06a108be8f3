/*
 * Binds the toolbar_historic layout: a Toolbar root and the one TextView inside it for the title.
 * bind looks up that child, leaves the labelled block if it is missing and throws naming it.
 * Otherwise it casts the root to Toolbar and constructs the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

/**
 * A view binding class for the {@code toolbar_historic.xml} layout.
 */
public final class ToolbarHistoricBinding implements ViewBinding {

    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final TextView searchResultsToolbarTitle;

    private ToolbarHistoricBinding(
            @NonNull Toolbar rootView,
            @NonNull TextView searchResultsToolbarTitle) {
        this.rootView = rootView;
        this.searchResultsToolbarTitle = searchResultsToolbarTitle;
    }

    @NonNull
    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarHistoricBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarHistoricBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; when attachToParent is
        // true the root is added by hand, so parent must be non-null.
        View root = inflater.inflate(R.layout.toolbar_historic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarHistoricBinding bind(@NonNull View rootView) {
        TextView searchResultsToolbarTitle;
        // Declared outside the labelled block so the throw after it can read it; with one child it
        // always holds R.id.searchResultsToolbarTitle there.
        int id;
        missingId: {
            id = R.id.searchResultsToolbarTitle;
            searchResultsToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchResultsToolbarTitle == null) {
                // The only way out of the block other than the return; leads straight to the throw
                // below.
                break missingId;
            }

            // The cast happens after the lookup, so a root that is not a Toolbar but has the title
            // child fails here with ClassCastException.
            return new ToolbarHistoricBinding((Toolbar) rootView, searchResultsToolbarTitle);
        }
        // The message names the title view, since it is the only view this method looks up.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}
