/*
 * Binds the root_fragment_recommendations layout into a holder exposing the job list, the
 * swipe-to-refresh wrapper, the toolbar, and the empty and error areas. The empty, error and
 * toolbar areas are included layouts, so bind finds each by id and wraps it with its own binding
 * class. The list and the refresh layout are used as found, and the root doubles as
 * recommendationsContainer. Lookups run in a fixed order, and the first missing id ends them with
 * a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

public final class RootFragmentRecommendationsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recommendationJobsRecyclerView;

  public final ConstraintLayout recommendationsContainer;

  /**
   * Built by RecommendationsNotFoundBinding.bind from the view with id
   * recommendationsEmptyViewArea.
   */
  public final RecommendationsNotFoundBinding recommendationsEmptyViewArea;

  public final RecommendationsErrorBinding recommendationsErrorViewArea;

  /**
   * Built by ToolbarSavedSearchBinding.bind from the view with id recommendationsToolbar.
   */
  public final ToolbarSavedSearchBinding recommendationsToolbar;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private RootFragmentRecommendationsBinding(ConstraintLayout rootView,
      RecyclerView recommendationJobsRecyclerView,
      ConstraintLayout recommendationsContainer,
      RecommendationsNotFoundBinding recommendationsEmptyViewArea,
      RecommendationsErrorBinding recommendationsErrorViewArea,
      ToolbarSavedSearchBinding recommendationsToolbar,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recommendationJobsRecyclerView = recommendationJobsRecyclerView;
    this.recommendationsContainer = recommendationsContainer;
    this.recommendationsEmptyViewArea = recommendationsEmptyViewArea;
    this.recommendationsErrorViewArea = recommendationsErrorViewArea;
    this.recommendationsToolbar = recommendationsToolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RootFragmentRecommendationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RootFragmentRecommendationsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.root_fragment_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RootFragmentRecommendationsBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Nested binds run in the middle of the sequence. If the empty area is present but its own
    // bind throws, the error area, the toolbar and the refresh layout are never looked up.
    missingId: {
      id = R.id.recommendationJobsRecyclerView;
      RecyclerView recommendationJobsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationJobsRecyclerView == null) {
        break missingId;
      }

      // The root is reused by cast. A root that is not a ConstraintLayout throws here, after the
      // recycler view was found and before the other areas are searched.
      ConstraintLayout recommendationsContainer = (ConstraintLayout) rootView;

      id = R.id.recommendationsEmptyViewArea;
      View recommendationsEmptyViewArea = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsEmptyViewArea == null) {
        break missingId;
      }
      RecommendationsNotFoundBinding binding_recommendationsEmptyViewArea = RecommendationsNotFoundBinding.bind(recommendationsEmptyViewArea);

      id = R.id.recommendationsErrorViewArea;
      View recommendationsErrorViewArea = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsErrorViewArea == null) {
        break missingId;
      }
      RecommendationsErrorBinding binding_recommendationsErrorViewArea = RecommendationsErrorBinding.bind(recommendationsErrorViewArea);

      id = R.id.recommendationsToolbar;
      View recommendationsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsToolbar == null) {
        break missingId;
      }
      ToolbarSavedSearchBinding binding_recommendationsToolbar = ToolbarSavedSearchBinding.bind(recommendationsToolbar);

      id = R.id.swipeRefreshLayout;
      // Checked last, so if both this and the toolbar are missing, the message names
      // recommendationsToolbar.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new RootFragmentRecommendationsBinding((ConstraintLayout) rootView,
          recommendationJobsRecyclerView, recommendationsContainer,
          binding_recommendationsEmptyViewArea, binding_recommendationsErrorViewArea,
          binding_recommendationsToolbar, swipeRefreshLayout);
    }
    // Reached only through a break. id then holds the last assigned id, which is the one whose
    // view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
