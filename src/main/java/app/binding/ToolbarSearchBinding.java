/*
 * Binds toolbar_search, whose root Toolbar is the only bound view. bind does no id lookups and
 * simply casts the root, so any Toolbar root passes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import br.com.lanlelin.jaya.vagas.R;

import androidx.viewbinding.ViewBinding;

/**
 * Root-origin = {@link Toolbar} (toolbar_search)
 */
public final class ToolbarSearchBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    /**
     * Same object as rootView: getRoot and this field both return the one Toolbar.
     */
    @NonNull
    public final Toolbar toolbarSearchView;

    private ToolbarSearchBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbarSearchView) {
        this.rootView = rootView;
        this.toolbarSearchView = toolbarSearchView;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the Toolbar itself is returned. Attaching happens below only
        // when requested.
        View root = inflater.inflate(R.layout.toolbar_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarSearchBinding bind(@NonNull View rootView) {
        // With no lookups that could fail, this explicit check is the only NullPointerException
        // bind throws, and its message names the parameter rather than a view id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a Toolbar fails here with ClassCastException.
        Toolbar toolbarSearchView = (Toolbar) rootView;

        return new ToolbarSearchBinding((Toolbar) rootView, toolbarSearchView);
    }
}
