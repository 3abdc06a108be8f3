/*
 * Gives typed access to one item_benefit row. inflate builds the row without attaching it,
 * attaches it itself if asked, then calls bind. bind finds the image, then the name, and either
 * returns a binding of both or throws naming the first one absent. Each inflate call creates a new
 * row and a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

/**
 * Binds item_benefit, one benefit row of the job details: an image and the benefit's name.
 */
public final class ItemBenefitBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView detailsBeneficitImage;

  public final TextView detailsBeneficitName;

  private ItemBenefitBinding(LinearLayout rootView, ImageView detailsBeneficitImage,
      TextView detailsBeneficitName) {
    this.rootView = rootView;
    this.detailsBeneficitImage = detailsBeneficitImage;
    this.detailsBeneficitName = detailsBeneficitName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemBenefitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBenefitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attach false the returned view is the row
    // itself, whereas inflating with attach true would return the parent.
    View root = inflater.inflate(R.layout.item_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBenefitBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The image is checked first, so a row lacking both views reports detailsBeneficitImage.
      id = R.id.detailsBeneficitImage;
      ImageView detailsBeneficitImage = ViewBindings.findChildViewById(rootView, id);
      if (detailsBeneficitImage == null) {
        break missingId;
      }

      id = R.id.detailsBeneficitName;
      TextView detailsBeneficitName = ViewBindings.findChildViewById(rootView, id);
      if (detailsBeneficitName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new ItemBenefitBinding((LinearLayout) rootView, detailsBeneficitImage,
          detailsBeneficitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
