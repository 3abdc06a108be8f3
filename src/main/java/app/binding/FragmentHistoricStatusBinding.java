/*
 * Binds the fragment_historic_status layout into one object of typed references. inflate builds
 * the view tree, then bind takes the root as historicStatusFrame, resolves each other view by id,
 * and wraps the included status toolbar in ToolbarHistoricStatusBinding. The references are
 * captured once, so callers read the public fields instead of searching the tree again. bind stops
 * at the first id it cannot find and throws a NullPointerException naming it, so every listed view
 * must exist in the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.lanlelin.jaya.vagas.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Root-origin = {@link ConstraintLayout} (fragment_historic_status)
 */
public final class FragmentHistoricStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, taken by casting the root rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout historicStatusFrame;

    @NonNull
    public final ScrollView historicStatusLayout;

    @NonNull
    public final CircularProgressBar progressView;

    /**
     * Typed as a plain View, so any view class placed under this id satisfies bind.
     */
    @NonNull
    public final View statusEmptyView;

    @NonNull
    public final TextView statusHeaderTitle;

    @NonNull
    public final LinearLayout statusItemLayout;

    @NonNull
    public final ConstraintLayout statusJobDetailsLayout;

    /**
     * An AppCompatImageView, so the layout must declare a view of that type or a subclass, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView statusJobDetailsPicture;

    @NonNull
    public final ConstraintLayout statusJobDetailsPictureLayout;

    @NonNull
    public final TextView statusJobDetailsSubtitle;

    @NonNull
    public final TextView statusJobDetailsTitle;

    @NonNull
    public final ConstraintLayout statusProgressView;

    /**
     * Nested binding over the included toolbar. Building it also checks that the toolbar's
     * statusToolbarTitle child exists.
     */
    @NonNull
    public final ToolbarHistoricStatusBinding toolbarHistoricStatus;

    /**
     * Private, so bind is the only way to build an instance. Once an object exists, every field
     * refers to a view found in the same tree.
     */
    private FragmentHistoricStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout historicStatusFrame,
            @NonNull ScrollView historicStatusLayout,
            @NonNull CircularProgressBar progressView, @NonNull View statusEmptyView,
            @NonNull TextView statusHeaderTitle, @NonNull LinearLayout statusItemLayout,
            @NonNull ConstraintLayout statusJobDetailsLayout,
            @NonNull AppCompatImageView statusJobDetailsPicture,
            @NonNull ConstraintLayout statusJobDetailsPictureLayout,
            @NonNull TextView statusJobDetailsSubtitle, @NonNull TextView statusJobDetailsTitle,
            @NonNull ConstraintLayout statusProgressView,
            @NonNull ToolbarHistoricStatusBinding toolbarHistoricStatus) {
        this.rootView = rootView;
        this.historicStatusFrame = historicStatusFrame;
        this.historicStatusLayout = historicStatusLayout;
        this.progressView = progressView;
        this.statusEmptyView = statusEmptyView;
        this.statusHeaderTitle = statusHeaderTitle;
        this.statusItemLayout = statusItemLayout;
        this.statusJobDetailsLayout = statusJobDetailsLayout;
        this.statusJobDetailsPicture = statusJobDetailsPicture;
        this.statusJobDetailsPictureLayout = statusJobDetailsPictureLayout;
        this.statusJobDetailsSubtitle = statusJobDetailsSubtitle;
        this.statusJobDetailsTitle = statusJobDetailsTitle;
        this.statusProgressView = statusProgressView;
        this.toolbarHistoricStatus = toolbarHistoricStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoricStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoricStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the ConstraintLayout root, not the parent.
        // Attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_historic_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoricStatusBinding bind(@NonNull View rootView) {
        // This cast comes before any lookup, so a root of another type fails with
        // ClassCastException, not the missing-id message.
        ConstraintLayout historicStatusFrame = (ConstraintLayout) rootView;

        int id;
        // Every failed check breaks out of this labeled block with id set to the view being
        // sought. The throw after the block then reports exactly that view. For example, if
        // statusHeaderTitle and statusItemLayout are both absent, the message names
        // statusHeaderTitle, because it is checked first.
        missingId: {
            id = R.id.historicStatusLayout;
            ScrollView historicStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (historicStatusLayout == null) {
                break missingId;
            }

            id = R.id.progressView;
            CircularProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.statusEmptyView;
            // Looked up as a View, so this check only needs the id to be present, with no
            // particular class.
            View statusEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (statusEmptyView == null) {
                break missingId;
            }

            id = R.id.statusHeaderTitle;
            TextView statusHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (statusHeaderTitle == null) {
                break missingId;
            }

            id = R.id.statusItemLayout;
            LinearLayout statusItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusItemLayout == null) {
                break missingId;
            }

            id = R.id.statusJobDetailsLayout;
            ConstraintLayout statusJobDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusJobDetailsLayout == null) {
                break missingId;
            }

            id = R.id.statusJobDetailsPicture;
            // The lookup's result is assigned to AppCompatImageView, so a view of another type
            // under this id throws ClassCastException instead of breaking.
            AppCompatImageView statusJobDetailsPicture = ViewBindings.findChildViewById(rootView, id);
            if (statusJobDetailsPicture == null) {
                break missingId;
            }

            id = R.id.statusJobDetailsPictureLayout;
            ConstraintLayout statusJobDetailsPictureLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusJobDetailsPictureLayout == null) {
                break missingId;
            }

            id = R.id.statusJobDetailsSubtitle;
            TextView statusJobDetailsSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (statusJobDetailsSubtitle == null) {
                break missingId;
            }

            id = R.id.statusJobDetailsTitle;
            TextView statusJobDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (statusJobDetailsTitle == null) {
                break missingId;
            }

            id = R.id.statusProgressView;
            ConstraintLayout statusProgressView = ViewBindings.findChildViewById(rootView, id);
            if (statusProgressView == null) {
                break missingId;
            }

            id = R.id.toolbarHistoricStatus;
            // The toolbar must be found under this id before its own child is checked.
            View toolbarHistoricStatus = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHistoricStatus == null) {
                break missingId;
            }
            // ToolbarHistoricStatusBinding.bind throws its own NullPointerException, naming
            // statusToolbarTitle, when that child is missing. So the error can name an id that
            // this method never checks.
            ToolbarHistoricStatusBinding binding_toolbarHistoricStatus = ToolbarHistoricStatusBinding.bind(toolbarHistoricStatus);

            // The root is passed twice, once as rootView and once as historicStatusFrame, so both
            // fields point at one object.
            return new FragmentHistoricStatusBinding((ConstraintLayout) rootView,
                    historicStatusFrame, historicStatusLayout, progressView, statusEmptyView,
                    statusHeaderTitle, statusItemLayout, statusJobDetailsLayout,
                    statusJobDetailsPicture, statusJobDetailsPictureLayout, statusJobDetailsSubtitle,
                    statusJobDetailsTitle, statusProgressView, binding_toolbarHistoricStatus);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName
        // converts it to the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
