/*
 * Binds the search_details_activity layout. Its fields are the ConstraintLayout root, exposed
 * again as searchDetailsActivity, an included toolbar wrapped in
 * SearchDetailsActivityToolbarBinding, the RelativeLayout area around it and a LinearLayout
 * content container. bind casts the root, then checks the three children in the order toolbar,
 * toolbar area, content. It reassigns id before each lookup so the thrown message names the first
 * one missing. Nothing is constructed unless all three are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

/**
 * A view binding class for the {@code search_details_activity.xml} layout.
 */
public final class SearchDetailsActivityBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind uses the single cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout searchDetailsActivity;

    /**
     * Built from the child view under R.id.searchDetailsActivityToolbar, so its fields come from
     * that included subtree rather than from the whole activity layout.
     */
    @NonNull
    public final SearchDetailsActivityToolbarBinding searchDetailsActivityToolbar;

    @NonNull
    public final RelativeLayout searchDetailsActivityToolbarArea;

    @NonNull
    public final LinearLayout searchDetailsContent;

    private SearchDetailsActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout searchDetailsActivity,
            @NonNull SearchDetailsActivityToolbarBinding searchDetailsActivityToolbar,
            @NonNull RelativeLayout searchDetailsActivityToolbarArea,
            @NonNull LinearLayout searchDetailsContent) {
        this.rootView = rootView;
        this.searchDetailsActivity = searchDetailsActivity;
        this.searchDetailsActivityToolbar = searchDetailsActivityToolbar;
        this.searchDetailsActivityToolbarArea = searchDetailsActivityToolbarArea;
        this.searchDetailsContent = searchDetailsContent;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; when attachToParent is
        // true the root is added by hand, so parent must be non-null.
        View root = inflater.inflate(R.layout.search_details_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchDetailsActivityBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root of another class fails with
        // ClassCastException before a missing child could be reported.
        final ConstraintLayout searchDetailsActivity = (ConstraintLayout) rootView;

        // Example: if the toolbar is found but searchDetailsContent is absent, id ends as
        // R.id.searchDetailsContent and the message names it; the toolbar's nested bind has
        // already run by then.
        int id = R.id.searchDetailsActivityToolbar;
        View searchDetailsActivityToolbar = ViewBindings.findChildViewById(rootView, id);
        if (searchDetailsActivityToolbar != null) {
            // The nested bind runs before the toolbar area and content are checked, so a missing
            // view inside the toolbar is reported ahead of a missing sibling here.
            final SearchDetailsActivityToolbarBinding binding_searchDetailsActivityToolbar =
                    SearchDetailsActivityToolbarBinding.bind(searchDetailsActivityToolbar);
            id = R.id.searchDetailsActivityToolbarArea;
            RelativeLayout searchDetailsActivityToolbarArea = ViewBindings.findChildViewById(rootView, id);
            if (searchDetailsActivityToolbarArea != null) {
                id = R.id.searchDetailsContent;
                LinearLayout searchDetailsContent = ViewBindings.findChildViewById(rootView, id);
                if (searchDetailsContent != null) {

                    return new SearchDetailsActivityBinding(
                            (ConstraintLayout) rootView,
                            searchDetailsActivity,
                            binding_searchDetailsActivityToolbar,
                            searchDetailsActivityToolbarArea,
                            searchDetailsContent
                    );
                }
            }
        }
        // Every failed null check above falls out of its if to this line, with id naming the view
        // that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}
