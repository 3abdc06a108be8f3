/*
 * Wraps the progress_bottom layout, whose root LinearLayout is itself the footer, in a holder.
 * bind performs no child lookups here. It only checks for a null root and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import br.com.lanlelin.jaya.vagas.R;

public final class ProgressBottomBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(), exposed under its own name.
   */
  public final LinearLayout footer;

  private ProgressBottomBinding(LinearLayout rootView, LinearLayout footer) {
    this.rootView = rootView;
    this.footer = footer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProgressBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressBottomBinding bind(View rootView) {
    // Without this check a null root would pass both casts and be stored as null fields instead of
    // raising an exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout footer = (LinearLayout) rootView;

    return new ProgressBottomBinding((LinearLayout) rootView, footer);
  }
}
