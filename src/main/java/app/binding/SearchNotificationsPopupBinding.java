package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import br.com.lanlelin.jaya.vagas.R;

/**
 * Binds search_notifications_popup, the search notifications popup, whose only named view is the root.
 */
public final class SearchNotificationsPopupBinding implements ViewBinding {
  private final LinearLayout rootView;

  private SearchNotificationsPopupBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchNotificationsPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchNotificationsPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_notifications_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchNotificationsPopupBinding bind(View rootView) {
    // No child is looked up, so there is no missing-id path. A null root is rejected here with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SearchNotificationsPopupBinding((LinearLayout) rootView);
  }
}
