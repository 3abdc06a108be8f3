/*
 * Binds the item_similar_jobs layout, a FrameLayout wrapping one nested job item, into a holder.
 * bind finds the nested view by id and binds it again with JobItemBinding, so the nested lookups
 * run as part of this one. Any exception JobItemBinding.bind throws passes uncaught through this
 * method.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

public final class ItemSimilarJobsBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Binding for the included job item, built from the view found under itemSimilarJobContentArea.
   * Callers reach its child views through this object.
   */
  public final JobItemBinding itemSimilarJobContentArea;

  private ItemSimilarJobsBinding(FrameLayout rootView,
      JobItemBinding itemSimilarJobContentArea) {
    this.rootView = rootView;
    this.itemSimilarJobContentArea = itemSimilarJobContentArea;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemSimilarJobsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSimilarJobsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_similar_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSimilarJobsBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemSimilarJobContentArea;
      View itemSimilarJobContentArea = ViewBindings.findChildViewById(rootView, id);
      if (itemSimilarJobContentArea == null) {
        break missingId;
      }
      // Runs only after the lookup succeeded, so JobItemBinding.bind never receives null from this
      // path.
      JobItemBinding binding_itemSimilarJobContentArea = JobItemBinding.bind(itemSimilarJobContentArea);

      return new ItemSimilarJobsBinding((FrameLayout) rootView, binding_itemSimilarJobContentArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
