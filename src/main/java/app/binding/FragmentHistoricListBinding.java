/*
 * Wraps the inflated fragment_historic_list layout in one object of typed view references. inflate
 * builds the view tree and hands it to bind, which looks up each required child by id, wraps the
 * included toolbar in its own binding, and returns them all as public fields. Callers then use
 * these fields and getRoot instead of searching the tree again. If a required id is absent, bind
 * throws a NullPointerException naming it, so the problem shows up at bind time rather than at
 * first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlelin.jaya.vagas.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Root-origin = {@link FrameLayout} (fragment_historic_list)
 */
public final class FragmentHistoricListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself instead of looking up a child.
     */
    @NonNull
    public final FrameLayout containerHistoric;

    @NonNull
    public final RelativeLayout historicListProgressView;

    @NonNull
    public final RecyclerView historicRecyclerView;

    @NonNull
    public final CircularProgressBar progressView;

    /**
     * Nested binding over the included toolbar view; that toolbar's own children are reached
     * through this object.
     */
    @NonNull
    public final ToolbarHistoricBinding toolbarHistoric;

    /**
     * Private, so bind is the only way to build an instance, and it passes only non-null views.
     */
    private FragmentHistoricListBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout containerHistoric,
            @NonNull RelativeLayout historicListProgressView,
            @NonNull RecyclerView historicRecyclerView, @NonNull CircularProgressBar progressView,
            @NonNull ToolbarHistoricBinding toolbarHistoric) {
        this.rootView = rootView;
        this.containerHistoric = containerHistoric;
        this.historicListProgressView = historicListProgressView;
        this.historicRecyclerView = historicRecyclerView;
        this.progressView = progressView;
        this.toolbarHistoric = toolbarHistoric;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoricListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoricListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned instead of the parent. The parent
        // only supplies layout params, and attaching is done below when it is asked for.
        View root = inflater.inflate(R.layout.fragment_historic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoricListBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a FrameLayout fails here with
        // ClassCastException instead of the missing-id message.
        FrameLayout containerHistoric = (FrameLayout) rootView;

        int id;
        // Each failed lookup breaks out of this block with id still holding the view it looked
        // for. The throw below therefore names the first missing view in lookup order. For
        // example, if only progressView is absent, the first two lookups pass and id ends as
        // R.id.progressView.
        missingId: {
            id = R.id.historicListProgressView;
            RelativeLayout historicListProgressView = ViewBindings.findChildViewById(rootView, id);
            if (historicListProgressView == null) {
                break missingId;
            }

            id = R.id.historicRecyclerView;
            RecyclerView historicRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (historicRecyclerView == null) {
                break missingId;
            }

            id = R.id.progressView;
            CircularProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.toolbarHistoric;
            View toolbarHistoric = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHistoric == null) {
                break missingId;
            }
            // The toolbar is bound only after it is found, and any exception from this nested bind
            // passes through unchanged.
            ToolbarHistoricBinding binding_toolbarHistoric = ToolbarHistoricBinding.bind(toolbarHistoric);

            return new FragmentHistoricListBinding((FrameLayout) rootView, containerHistoric,
                    historicListProgressView, historicRecyclerView, progressView,
                    binding_toolbarHistoric);
        }
        // Reached only through a break. getResourceName turns the failing id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
