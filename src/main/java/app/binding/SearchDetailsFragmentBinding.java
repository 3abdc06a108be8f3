/*
 * Binds the search_details_fragment layout. It has ten public fields: the root again as
 * searchDetailsContainer, five ConstraintLayout children, a button, a circular progress bar, a
 * text view, and two included layouts wrapped in SearchDetailsFragmentToolbarBinding and
 * SearchDetailsLayoutBinding. bind walks the children in alphabetical field order and reassigns id
 * before each lookup, so the exception names the first one missing. The two nested binds run at
 * their place in that order, so an exception from either escapes before later children are
 * checked. The root cast happens in the middle, only after the progress bar is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * A view binding class for the {@code search_details_fragment.xml} layout.
 */
public final class SearchDetailsFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout detailsCandidateAlreadyButton;

    @NonNull
    public final ConstraintLayout detailsCurriculumButton;

    @NonNull
    public final AppCompatButton detailsJobApplicationButton;

    @NonNull
    public final ConstraintLayout detailsJobMainContent;

    /**
     * Built from the view under R.id.detailsToolbar; its fields belong to that included subtree,
     * not to this whole layout.
     */
    @NonNull
    public final SearchDetailsFragmentToolbarBinding detailsToolbar;

    /**
     * Typed as the library's CircularProgressBar; findChildViewById takes its type from the
     * assignment in bind, so a view of another class under this ID raises ClassCastException
     * there.
     */
    @NonNull
    public final CircularProgressBar progressView;

    /**
     * Same object as rootView; bind casts the root once and passes it in both places.
     */
    @NonNull
    public final ConstraintLayout searchDetailsContainer;

    @NonNull
    public final SearchDetailsLayoutBinding searchDetailsLayout;

    @NonNull
    public final ConstraintLayout searchDetailsProgressView;

    @NonNull
    public final AppCompatTextView textView2;

    /**
     * Takes the root first and searchDetailsContainer eighth; bind passes the same view for both.
     */
    private SearchDetailsFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout detailsCandidateAlreadyButton,
            @NonNull ConstraintLayout detailsCurriculumButton,
            @NonNull AppCompatButton detailsJobApplicationButton,
            @NonNull ConstraintLayout detailsJobMainContent,
            @NonNull SearchDetailsFragmentToolbarBinding detailsToolbar,
            @NonNull CircularProgressBar progressView,
            @NonNull ConstraintLayout searchDetailsContainer,
            @NonNull SearchDetailsLayoutBinding searchDetailsLayout,
            @NonNull ConstraintLayout searchDetailsProgressView,
            @NonNull AppCompatTextView textView2) {
        this.rootView = rootView;
        this.detailsCandidateAlreadyButton = detailsCandidateAlreadyButton;
        this.detailsCurriculumButton = detailsCurriculumButton;
        this.detailsJobApplicationButton = detailsJobApplicationButton;
        this.detailsJobMainContent = detailsJobMainContent;
        this.detailsToolbar = detailsToolbar;
        this.progressView = progressView;
        this.searchDetailsContainer = searchDetailsContainer;
        this.searchDetailsLayout = searchDetailsLayout;
        this.searchDetailsProgressView = searchDetailsProgressView;
        this.textView2 = textView2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; with attachToParent
        // true the root is added by hand, so parent must be non-null then.
        View root = inflater.inflate(R.layout.search_details_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchDetailsFragmentBinding bind(@NonNull View rootView) {
        // Example: if detailsJobMainContent is missing, the three earlier lookups succeed, id is
        // set to R.id.detailsJobMainContent, the null check fails, and the throw reports that
        // name. The toolbar and every later view are never looked up.
        int id = R.id.detailsCandidateAlreadyButton;
        final ConstraintLayout detailsCandidateAlreadyButton = ViewBindings.findChildViewById(rootView, id);
        if (detailsCandidateAlreadyButton != null) {
            id = R.id.detailsCurriculumButton;
            final ConstraintLayout detailsCurriculumButton = ViewBindings.findChildViewById(rootView, id);
            if (detailsCurriculumButton != null) {
                id = R.id.detailsJobApplicationButton;
                final AppCompatButton detailsJobApplicationButton = ViewBindings.findChildViewById(rootView, id);
                if (detailsJobApplicationButton != null) {
                    id = R.id.detailsJobMainContent;
                    final ConstraintLayout detailsJobMainContent = ViewBindings.findChildViewById(rootView, id);
                    if (detailsJobMainContent != null) {
                        id = R.id.detailsToolbar;
                        View detailsToolbar = ViewBindings.findChildViewById(rootView, id);
                        if (detailsToolbar != null) {
                            // The nested bind runs before progressView is checked, so a missing
                            // view inside the toolbar is reported ahead of a missing progress bar
                            // here.
                            final SearchDetailsFragmentToolbarBinding binding_detailsToolbar =
                                    SearchDetailsFragmentToolbarBinding.bind(detailsToolbar);
                            id = R.id.progressView;
                            final CircularProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
                            if (progressView != null) {
                                // The root is cast only at this point, after six lookups, so a
                                // root that is not a ConstraintLayout fails with
                                // ClassCastException only once those views are found.
                                final ConstraintLayout searchDetailsContainer = (ConstraintLayout) rootView;

                                id = R.id.searchDetailsLayout;
                                View searchDetailsLayout = ViewBindings.findChildViewById(rootView, id);
                                if (searchDetailsLayout != null) {
                                    // Second nested bind; a failure inside it escapes with that
                                    // layout's own message before searchDetailsProgressView and
                                    // textView2 are checked.
                                    final SearchDetailsLayoutBinding binding_searchDetailsLayout =
                                            SearchDetailsLayoutBinding.bind(searchDetailsLayout);
                                    id = R.id.searchDetailsProgressView;
                                    final ConstraintLayout searchDetailsProgressView =
                                            ViewBindings.findChildViewById(rootView, id);
                                    if (searchDetailsProgressView != null) {
                                        id = R.id.textView2;
                                        final AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                        if (textView2 != null) {

                                            // The rootView slot gets searchDetailsContainer, which
                                            // already holds the cast root, so no second cast is
                                            // needed.
                                            return new SearchDetailsFragmentBinding(
                                                    searchDetailsContainer,
                                                    detailsCandidateAlreadyButton,
                                                    detailsCurriculumButton,
                                                    detailsJobApplicationButton,
                                                    detailsJobMainContent,
                                                    binding_detailsToolbar,
                                                    progressView,
                                                    searchDetailsContainer,
                                                    binding_searchDetailsLayout,
                                                    searchDetailsProgressView,
                                                    textView2
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls out through the nested ifs to this line, with id naming
        // the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}
