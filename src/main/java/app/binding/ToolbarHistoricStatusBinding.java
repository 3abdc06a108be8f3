/*
 * Binds toolbar_historic_status, a Toolbar root with one title TextView, so callers can set the
 * title through statusToolbarTitle. inflate builds the tree and calls bind.
 * FragmentHistoricStatusBinding also calls bind directly, on the toolbar view it finds inside its
 * own layout.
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
 * Root-origin = {@link Toolbar} (toolbar_historic_status)
 */
public final class ToolbarHistoricStatusBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final TextView statusToolbarTitle;

    /**
     * Private, so bind is the only way to create an instance.
     */
    private ToolbarHistoricStatusBinding(@NonNull Toolbar rootView, @NonNull TextView statusToolbarTitle) {
        this.rootView = rootView;
        this.statusToolbarTitle = statusToolbarTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarHistoricStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarHistoricStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the Toolbar itself is returned. The optional parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.toolbar_historic_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarHistoricStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If the title is absent, id stays R.id.statusToolbarTitle and the throw below names
            // it.
            id = R.id.statusToolbarTitle;
            TextView statusToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (statusToolbarTitle == null) {
                break missingId;
            }

            // The root is cast only after the lookup, so a root that is not a Toolbar fails with
            // ClassCastException once the title has been found.
            return new ToolbarHistoricStatusBinding((Toolbar) rootView, statusToolbarTitle);
        }
        // Reached only through the break. getResourceName gives the full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
