package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import br.com.lanlelin.jaya.vagas.R;

/**
 * Binds content_config_area, the configuration content area, whose only named view is the root.
 */
public final class ContentConfigAreaBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ContentConfigAreaBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ContentConfigAreaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContentConfigAreaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_config_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentConfigAreaBinding bind(View rootView) {
    // No child is looked up, so there is no missing-id path. A null root is rejected here with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ContentConfigAreaBinding((FrameLayout) rootView);
  }
}
