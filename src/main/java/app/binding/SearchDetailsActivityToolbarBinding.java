/*
 * Binds the search_details_activity_toolbar layout: a ConstraintLayout root holding an app bar, a
 * toolbar, a content area, a title text and a close image. bind looks the five children up in a
 * fixed order inside a labelled block and leaves the block as soon as one is missing. The throw
 * after the block then reports that child's ID. Only when all five are found does bind build the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding class for the {@code search_details_activity_toolbar.xml} layout.
 */
public final class SearchDetailsActivityToolbarBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView titleHeader;

    @NonNull
    public final Toolbar toolbarArea;

    @NonNull
    public final ConstraintLayout toolbarContent;

    private SearchDetailsActivityToolbarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull ImageView closeButton,
            @NonNull TextView titleHeader,
            @NonNull Toolbar toolbarArea,
            @NonNull ConstraintLayout toolbarContent) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.closeButton = closeButton;
        this.titleHeader = titleHeader;
        this.toolbarArea = toolbarArea;
        this.toolbarContent = toolbarContent;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchDetailsActivityToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchDetailsActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; with attachToParent
        // true the root is added by hand, and parent must be non-null.
        View root = inflater.inflate(R.layout.search_details_activity_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchDetailsActivityToolbarBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the throw after it can still read the last ID
        // assigned inside.
        int id;
        // Every failure path leaves this block, either by falling out of an if or by break
        // missingId, and reaches the throw below. Only the return skips it.
        missingId: {
            AppBarLayout appBarLayout;
            ImageView closeButton;
            TextView titleHeader;
            Toolbar toolbarArea;
            ConstraintLayout toolbarContent;

            // Lookup order is appBarLayout, closeButton, titleHeader, toolbarArea, toolbarContent;
            // a missing appBarLayout or closeButton simply falls out of its if and leaves the
            // block with id still naming it.
            id = R.id.appBarLayout;
            appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = R.id.closeButton;
                closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = R.id.titleHeader;
                    titleHeader = ViewBindings.findChildViewById(rootView, id);
                    if (titleHeader != null) {
                        id = R.id.toolbarArea;
                        toolbarArea = ViewBindings.findChildViewById(rootView, id);
                        if (toolbarArea != null) {
                            id = R.id.toolbarContent;
                            toolbarContent = ViewBindings.findChildViewById(rootView, id);
                            if (toolbarContent != null) {

                                // The root is cast only here, after all five children are found,
                                // so a root of another class raises ClassCastException at this
                                // point.
                                return new SearchDetailsActivityToolbarBinding(
                                        (ConstraintLayout) rootView,
                                        appBarLayout,
                                        closeButton,
                                        titleHeader,
                                        toolbarArea,
                                        toolbarContent
                                );
                            }
                        } else {
                            // Taken when toolbarArea is missing; id is R.id.toolbarArea at this
                            // point.
                            break missingId;
                        }
                    }
                    // Reached both when titleHeader is missing and when toolbarContent is missing,
                    // because control falls out of the inner ifs to here; id then holds
                    // R.id.titleHeader or R.id.toolbarContent respectively.
                    break missingId;
                }
            }
        }
        // Each failure path arrives here with id set to the view whose lookup returned null;
        // getResourceName turns it into a package:type/name string.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }
}
