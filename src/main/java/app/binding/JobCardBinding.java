/*
 * Binds the item_job_card layout: a CardView root whose single required child is exposed as a
 * nested JobItemBinding rather than as raw views. bind finds that child by id and then delegates
 * to JobItemBinding.bind, so all of the inner lookups run through that class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

public final class JobCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final JobItemBinding itemSearchContentArea;

  private JobCardBinding(@NonNull CardView rootView,
      @NonNull JobItemBinding itemSearchContentArea) {
    this.rootView = rootView;
    this.itemSearchContentArea = itemSearchContentArea;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JobCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below, with id naming the missing view.
    int id;
    missingId: {
      id = R.id.itemSearchContentArea;
      View itemSearchContentArea = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchContentArea == null) {
        break missingId;
      }
      // A missing view inside the nested content throws from JobItemBinding.bind with that inner
      // id, not with itemSearchContentArea, and nothing here catches it.
      JobItemBinding binding_itemSearchContentArea = JobItemBinding.bind(itemSearchContentArea);

      // Reached only when the child exists and its own binding succeeded; the root cast expects a
      // CardView.
      return new JobCardBinding((CardView) rootView, binding_itemSearchContentArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
