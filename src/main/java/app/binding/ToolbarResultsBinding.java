/*
 * Binds the toolbar_results layout: a Toolbar root that holds a title, a subtitle and two
 * AppCompatImageButtons. inflate builds the tree and calls bind, which looks up the four children
 * in order and returns them as public fields. FragmentSearchResultsBinding calls bind in the same
 * way on its included toolbar view. If any child is absent, bind throws a NullPointerException
 * naming that id, so the layout must keep all four.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;

import br.com.lanlelin.jaya.vagas.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Root-origin = {@link Toolbar} (toolbar_results)
 */
public final class ToolbarResultsBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    /**
     * Typed as AppCompatImageButton, so the layout view under this id must be that class or a
     * subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatImageButton searchResultsToolbarFilterMenuItem;

    @NonNull
    public final AppCompatImageButton searchResultsToolbarNotificationsMenuItem;

    @NonNull
    public final TextView searchResultsToolbarSubtitle;

    @NonNull
    public final TextView searchResultsToolbarTitle;

    /**
     * Private, so instances come only from bind, with all four children found.
     */
    private ToolbarResultsBinding(@NonNull Toolbar rootView,
            @NonNull AppCompatImageButton searchResultsToolbarFilterMenuItem,
            @NonNull AppCompatImageButton searchResultsToolbarNotificationsMenuItem,
            @NonNull TextView searchResultsToolbarSubtitle,
            @NonNull TextView searchResultsToolbarTitle) {
        this.rootView = rootView;
        this.searchResultsToolbarFilterMenuItem = searchResultsToolbarFilterMenuItem;
        this.searchResultsToolbarNotificationsMenuItem = searchResultsToolbarNotificationsMenuItem;
        this.searchResultsToolbarSubtitle = searchResultsToolbarSubtitle;
        this.searchResultsToolbarTitle = searchResultsToolbarTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the Toolbar, not the parent. Attaching is
        // done below only when requested.
        View root = inflater.inflate(R.layout.toolbar_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarResultsBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is filter button, notifications button, subtitle, title. A break leaves
        // id on the failing one. For example, if both subtitle and title are missing, the message
        // names searchResultsToolbarSubtitle, because it is checked first.
        missingId: {
            id = R.id.searchResultsToolbarFilterMenuItem;
            AppCompatImageButton searchResultsToolbarFilterMenuItem = ViewBindings.findChildViewById(rootView, id);
            if (searchResultsToolbarFilterMenuItem == null) {
                break missingId;
            }

            id = R.id.searchResultsToolbarNotificationsMenuItem;
            AppCompatImageButton searchResultsToolbarNotificationsMenuItem = ViewBindings.findChildViewById(rootView, id);
            if (searchResultsToolbarNotificationsMenuItem == null) {
                break missingId;
            }

            id = R.id.searchResultsToolbarSubtitle;
            TextView searchResultsToolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (searchResultsToolbarSubtitle == null) {
                break missingId;
            }

            id = R.id.searchResultsToolbarTitle;
            TextView searchResultsToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchResultsToolbarTitle == null) {
                break missingId;
            }

            // The root is cast only after all four lookups pass, so a root that is not a Toolbar
            // fails here with ClassCastException.
            return new ToolbarResultsBinding((Toolbar) rootView, searchResultsToolbarFilterMenuItem,
                    searchResultsToolbarNotificationsMenuItem, searchResultsToolbarSubtitle,
                    searchResultsToolbarTitle);
        }
        // Reached only through a break. getResourceName converts the failing id into the full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
