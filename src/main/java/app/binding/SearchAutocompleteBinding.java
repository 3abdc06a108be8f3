/*
 * Binds the root_fragment_searchautocomplete layout, a FrameLayout root that is also exposed as
 * containerSearch, to its one included search area. bind looks up that single child and throws
 * naming it if absent. Otherwise it delegates to SearchAreaBinding.bind and wraps the result
 * together with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

/**
 * A view binding class for the {@code root_fragment_searchautocomplete.xml} layout.
 */
public final class SearchAutocompleteBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; bind passes the cast root for both constructor arguments.
     */
    @NonNull
    public final FrameLayout containerSearch;

    @NonNull
    public final SearchAreaBinding searchArea;

    private SearchAutocompleteBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout containerSearch,
            @NonNull SearchAreaBinding searchArea) {
        this.rootView = rootView;
        this.containerSearch = containerSearch;
        this.searchArea = searchArea;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; with attachToParent
        // true the root is added by hand, so parent must be non-null then.
        View root = inflater.inflate(R.layout.root_fragment_searchautocomplete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchAutocompleteBinding bind(@NonNull View rootView) {
        // Casting before the lookup means a root that is not a FrameLayout fails with
        // ClassCastException even when searchArea exists.
        final FrameLayout containerSearch = (FrameLayout) rootView;

        // With only one required child, id never changes, so it can be final and the missing case
        // throws early instead of nesting the success path.
        final int id = R.id.searchArea;
        View searchArea = ViewBindings.findChildViewById(rootView, id);
        if (searchArea == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)
            ));
        }
        // Any exception from the nested bind passes straight out; no binding of this class is
        // built in that case.
        SearchAreaBinding binding_searchArea = SearchAreaBinding.bind(searchArea);
        return new SearchAutocompleteBinding((FrameLayout) rootView, containerSearch, binding_searchArea);
    }
}
