/*
 * Wraps the inflated dashboard_content layout in typed fields. inflate builds the view tree
 * without attaching it, adds it to the parent only if asked, and passes the root to bind. bind
 * finds each required child by id and wraps the three included layouts in their own bindings. It
 * either returns the finished object or throws, naming the first absent id. The fields are final
 * and set once, so a binding keeps referring to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

/**
 * Binds dashboard_content: the match card with its title and loading view, the guest search text and
 * the included historic list.
 */
public final class DashboardContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView dashboardOffSearchTextView;

  /**
   * Typed as a nested binding, which bind builds from the include's root view instead of keeping a
   * plain View.
   */
  public final FragmentHistoricListBinding historicListArea;

  public final JobCardBinding matchCardArea;

  public final ProgressViewBinding matchCardLoading;

  public final TextView matchCardTitle;

  private DashboardContentBinding(LinearLayout rootView,
      TextView dashboardOffSearchTextView,
      FragmentHistoricListBinding historicListArea,
      JobCardBinding matchCardArea,
      ProgressViewBinding matchCardLoading,
      TextView matchCardTitle) {
    this.rootView = rootView;
    this.dashboardOffSearchTextView = dashboardOffSearchTextView;
    this.historicListArea = historicListArea;
    this.matchCardArea = matchCardArea;
    this.matchCardLoading = matchCardLoading;
    this.matchCardTitle = matchCardTitle;
  }

  /**
   * Returns the root with the layout's own root type, so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes get no layout params, so the caller sizes
   * it.
   */
  public static DashboardContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DashboardContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the returned view is this layout's root and not the parent. A true
    // attachToParent needs a non-null parent for the add below.
    View root = inflater.inflate(R.layout.dashboard_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DashboardContentBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dashboardOffSearchTextView;
      TextView dashboardOffSearchTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardOffSearchTextView == null) {
        break missingId;
      }

      id = R.id.historicListArea;
      View historicListArea = ViewBindings.findChildViewById(rootView, id);
      if (historicListArea == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, so a failure inside it
      // surfaces before matchCardArea is checked.
      FragmentHistoricListBinding binding_historicListArea = FragmentHistoricListBinding.bind(historicListArea);

      id = R.id.matchCardArea;
      View matchCardArea = ViewBindings.findChildViewById(rootView, id);
      if (matchCardArea == null) {
        break missingId;
      }
      JobCardBinding binding_matchCardArea = JobCardBinding.bind(matchCardArea);

      id = R.id.matchCardLoading;
      View matchCardLoading = ViewBindings.findChildViewById(rootView, id);
      if (matchCardLoading == null) {
        break missingId;
      }
      ProgressViewBinding binding_matchCardLoading = ProgressViewBinding.bind(matchCardLoading);

      id = R.id.matchCardTitle;
      TextView matchCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchCardTitle == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails this cast with ClassCastException.
      return new DashboardContentBinding((LinearLayout) rootView,
          dashboardOffSearchTextView,
          binding_historicListArea,
          binding_matchCardArea,
          binding_matchCardLoading,
          matchCardTitle);
    }
    // id still holds the last id tried, which getResourceName turns into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
