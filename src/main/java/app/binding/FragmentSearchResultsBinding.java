/*
 * Binds fragment_search_results, whose root holds a jobs RecyclerView, a loading view and three
 * included sub-layouts. Each include is wrapped in its own binding class. inflate builds the tree
 * and calls bind, which looks up the children by id in a fixed order, binds each include as soon
 * as it is found, and throws a NullPointerException naming the first absent id. Callers reach
 * nested views through chained fields such as searchResultsToolbar's title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlelin.jaya.vagas.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Root-origin = {@link ConstraintLayout} (fragment_search_results)
 */
public final class FragmentSearchResultsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included empty-area layout; its children are reached through this
     * object.
     */
    @NonNull
    public final EmptyViewAreaBinding emptyViewArea;

    @NonNull
    public final ConstraintLayout loadingView;

    @NonNull
    public final RecyclerView searchResultsJobsRecyclerView;

    /**
     * Same object as rootView: bind casts the root here instead of looking up a child.
     */
    @NonNull
    public final ConstraintLayout searchResultsLayout;

    @NonNull
    public final SearchNotificationsPopupBinding searchResultsNotificationsPopup;

    /**
     * Built by ToolbarResultsBinding.bind, so the toolbar's two buttons, subtitle and title must
     * all exist too.
     */
    @NonNull
    public final ToolbarResultsBinding searchResultsToolbar;

    /**
     * Private, so only bind creates instances, and every field is filled from one bound tree.
     */
    private FragmentSearchResultsBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyViewAreaBinding emptyViewArea,
            @NonNull ConstraintLayout loadingView,
            @NonNull RecyclerView searchResultsJobsRecyclerView,
            @NonNull ConstraintLayout searchResultsLayout,
            @NonNull SearchNotificationsPopupBinding searchResultsNotificationsPopup,
            @NonNull ToolbarResultsBinding searchResultsToolbar) {
        this.rootView = rootView;
        this.emptyViewArea = emptyViewArea;
        this.loadingView = loadingView;
        this.searchResultsJobsRecyclerView = searchResultsJobsRecyclerView;
        this.searchResultsLayout = searchResultsLayout;
        this.searchResultsNotificationsPopup = searchResultsNotificationsPopup;
        this.searchResultsToolbar = searchResultsToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the ConstraintLayout root comes back, not the parent. Attaching
        // is a separate step below.
        View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchResultsBinding bind(@NonNull View rootView) {
        int id;
        // A failed check breaks here with id still set to that view, so the error names the first
        // missing one in order: emptyViewArea, loadingView, searchResultsJobsRecyclerView,
        // searchResultsNotificationsPopup, searchResultsToolbar.
        missingId: {
            id = R.id.emptyViewArea;
            View emptyViewArea = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewArea == null) {
                break missingId;
            }
            // Bound straight after its lookup, so any exception from this nested bind is thrown
            // before the later ids are checked.
            EmptyViewAreaBinding binding_emptyViewArea = EmptyViewAreaBinding.bind(emptyViewArea);

            id = R.id.loadingView;
            ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.searchResultsJobsRecyclerView;
            RecyclerView searchResultsJobsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (searchResultsJobsRecyclerView == null) {
                break missingId;
            }

            // The cast sits between lookups. A root that is not a ConstraintLayout passes the
            // first three checks and then fails here with ClassCastException.
            ConstraintLayout searchResultsLayout = (ConstraintLayout) rootView;

            id = R.id.searchResultsNotificationsPopup;
            View searchResultsNotificationsPopup = ViewBindings.findChildViewById(rootView, id);
            if (searchResultsNotificationsPopup == null) {
                break missingId;
            }
            SearchNotificationsPopupBinding binding_searchResultsNotificationsPopup = SearchNotificationsPopupBinding.bind(searchResultsNotificationsPopup);

            id = R.id.searchResultsToolbar;
            View searchResultsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (searchResultsToolbar == null) {
                break missingId;
            }
            // ToolbarResultsBinding.bind throws a NullPointerException naming its own child id
            // when one is missing. So the message can name a toolbar child instead of an id from
            // this layout.
            ToolbarResultsBinding binding_searchResultsToolbar = ToolbarResultsBinding.bind(searchResultsToolbar);

            return new FragmentSearchResultsBinding((ConstraintLayout) rootView,
                    binding_emptyViewArea, loadingView, searchResultsJobsRecyclerView,
                    searchResultsLayout, binding_searchResultsNotificationsPopup,
                    binding_searchResultsToolbar);
        }
        // Reached only through a break. getResourceName turns the failing id into the full name
        // shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
