/*
 * Gives typed access to the item_order layout: a ConstraintLayout root holding an ImageView and a
 * TextView. inflate creates the tree, and bind returns an instance only if both children resolve;
 * otherwise it throws NullPointerException with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchResultsOrderCheck;

  @NonNull
  public final TextView searchResultsOrderName;

  private OrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchResultsOrderCheck, @NonNull TextView searchResultsOrderName) {
    this.rootView = rootView;
    this.searchResultsOrderCheck = searchResultsOrderCheck;
    this.searchResultsOrderName = searchResultsOrderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation. A true attachToParent is applied by the addView call
    // below, and bind then receives the same root.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below, with id naming the missing view.
    int id;
    missingId: {
      id = R.id.searchResultsOrderCheck;
      // Typed as the framework ImageView, so any ImageView subclass under this id is accepted.
      ImageView searchResultsOrderCheck = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsOrderCheck == null) {
        break missingId;
      }

      id = R.id.searchResultsOrderName;
      TextView searchResultsOrderName = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsOrderName == null) {
        break missingId;
      }

      // The unchecked root cast requires the layout's top element to be a ConstraintLayout.
      return new OrderItemBinding((ConstraintLayout) rootView, searchResultsOrderCheck,
          searchResultsOrderName);
    }
    // If the check view is missing, the name lookup is never attempted, so the message reports
    // searchResultsOrderCheck even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
