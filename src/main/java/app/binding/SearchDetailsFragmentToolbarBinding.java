/*
 * Binds the search_details_fragment_toolbar layout, whose root is a Toolbar exposed both through
 * getRoot and as detailsToolbarArea. bind looks up seven children in alphabetical field order:
 * three texts for code, subtitle and title, two image buttons and two ConstraintLayouts. It leaves
 * a labelled block by break at the first one missing, and the throw after the block reports that
 * child's ID. Only a full set of seven reaches the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

/**
 * A view binding class for the {@code search_details_fragment_toolbar.xml} layout.
 */
public final class SearchDetailsFragmentToolbarBinding implements ViewBinding {

    @NonNull
    private final Toolbar rootView;

    /**
     * Same object as rootView: bind casts the root once and passes the result for both constructor
     * arguments.
     */
    @NonNull
    public final Toolbar detailsToolbarArea;

    @NonNull
    public final TextView detailsToolbarCode;

    @NonNull
    public final ConstraintLayout detailsToolbarContent;

    @NonNull
    public final AppCompatImageButton detailsToolbarSearch;

    @NonNull
    public final AppCompatImageButton detailsToolbarShare;

    @NonNull
    public final TextView detailsToolbarSubtitle;

    @NonNull
    public final ConstraintLayout detailsToolbarTextsLayout;

    @NonNull
    public final TextView detailsToolbarTitle;

    /**
     * Takes the root first and detailsToolbarArea second; bind supplies the same Toolbar for both.
     */
    private SearchDetailsFragmentToolbarBinding(
            @NonNull Toolbar rootView,
            @NonNull Toolbar detailsToolbarArea,
            @NonNull TextView detailsToolbarCode,
            @NonNull ConstraintLayout detailsToolbarContent,
            @NonNull AppCompatImageButton detailsToolbarSearch,
            @NonNull AppCompatImageButton detailsToolbarShare,
            @NonNull TextView detailsToolbarSubtitle,
            @NonNull ConstraintLayout detailsToolbarTextsLayout,
            @NonNull TextView detailsToolbarTitle) {
        this.rootView = rootView;
        this.detailsToolbarArea = detailsToolbarArea;
        this.detailsToolbarCode = detailsToolbarCode;
        this.detailsToolbarContent = detailsToolbarContent;
        this.detailsToolbarSearch = detailsToolbarSearch;
        this.detailsToolbarShare = detailsToolbarShare;
        this.detailsToolbarSubtitle = detailsToolbarSubtitle;
        this.detailsToolbarTextsLayout = detailsToolbarTextsLayout;
        this.detailsToolbarTitle = detailsToolbarTitle;
    }

    @NonNull
    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchDetailsFragmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchDetailsFragmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; when attachToParent is
        // true the root is added by hand, so parent must be non-null.
        View root = inflater.inflate(R.layout.search_details_fragment_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchDetailsFragmentToolbarBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the throw after it can still read the ID assigned
        // just before the failed lookup.
        int id;
        // Every missing child leaves this block by break missingId with id set to that child's
        // ID. The return is the only exit that skips the throw.
        missingId: {
            TextView detailsToolbarCode;
            ConstraintLayout detailsToolbarContent;
            AppCompatImageButton detailsToolbarSearch;
            AppCompatImageButton detailsToolbarShare;
            TextView detailsToolbarSubtitle;
            ConstraintLayout detailsToolbarTextsLayout;
            TextView detailsToolbarTitle;

            // The cast comes before any lookup, so a root that is not a Toolbar fails with
            // ClassCastException before a missing child could be reported.
            final Toolbar toolbar = (Toolbar) rootView;

            // Example: if detailsToolbarShare is missing, code, content and search are found, id
            // becomes R.id.detailsToolbarShare, the lookup returns null, the matching else breaks
            // out, and the throw names detailsToolbarShare. Subtitle, texts layout and title are
            // never looked up.
            id = R.id.detailsToolbarCode;
            detailsToolbarCode = ViewBindings.findChildViewById(rootView, id);
            if (detailsToolbarCode != null) {
                id = R.id.detailsToolbarContent;
                detailsToolbarContent = ViewBindings.findChildViewById(rootView, id);
                if (detailsToolbarContent != null) {
                    id = R.id.detailsToolbarSearch;
                    detailsToolbarSearch = ViewBindings.findChildViewById(rootView, id);
                    if (detailsToolbarSearch != null) {
                        id = R.id.detailsToolbarShare;
                        detailsToolbarShare = ViewBindings.findChildViewById(rootView, id);
                        if (detailsToolbarShare != null) {
                            id = R.id.detailsToolbarSubtitle;
                            detailsToolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
                            if (detailsToolbarSubtitle != null) {
                                id = R.id.detailsToolbarTextsLayout;
                                detailsToolbarTextsLayout = ViewBindings.findChildViewById(rootView, id);
                                if (detailsToolbarTextsLayout != null) {
                                    id = R.id.detailsToolbarTitle;
                                    detailsToolbarTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (detailsToolbarTitle != null) {

                                        // The Toolbar is passed twice, once as the private root
                                        // and once as the public detailsToolbarArea field.
                                        return new SearchDetailsFragmentToolbarBinding(
                                                (Toolbar) rootView,
                                                toolbar,
                                                detailsToolbarCode,
                                                detailsToolbarContent,
                                                detailsToolbarSearch,
                                                detailsToolbarShare,
                                                detailsToolbarSubtitle,
                                                detailsToolbarTextsLayout,
                                                detailsToolbarTitle
                                        );
                                    } else {
                                        // Each else branch only breaks; id already holds the ID
                                        // whose lookup returned null, so none of them needs to set
                                        // anything.
                                        break missingId;
                                    }
                                } else {
                                    break missingId;
                                }
                            } else {
                                break missingId;
                            }
                        } else {
                            break missingId;
                        }
                    } else {
                        break missingId;
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        // Reached only through one of the seven breaks; getResourceName turns id into a
        // package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}
