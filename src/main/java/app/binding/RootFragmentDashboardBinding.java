/*
 * Binds the root_fragment_dashboard layout, a FrameLayout root containing an included dashboard
 * section, into a holder. bind reuses the root as containerDashboard, finds the included view by
 * id and wraps it with DashboardContentBinding. A missing include raises a NullPointerException
 * naming dashboardContent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

public final class RootFragmentDashboardBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Same object as getRoot().
   */
  public final FrameLayout containerDashboard;

  public final DashboardContentBinding dashboardContent;

  private RootFragmentDashboardBinding(FrameLayout rootView,
      FrameLayout containerDashboard, DashboardContentBinding dashboardContent) {
    this.rootView = rootView;
    this.containerDashboard = containerDashboard;
    this.dashboardContent = dashboardContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RootFragmentDashboardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RootFragmentDashboardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.root_fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RootFragmentDashboardBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is used directly, so containerDashboard needs no lookup and cannot trigger the
      // missing-view error. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout containerDashboard = (FrameLayout) rootView;

      id = R.id.dashboardContent;
      View dashboardContent = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContent == null) {
        break missingId;
      }
      // The nested binding is built only once the included view is known to exist. Exceptions from
      // it are not caught here.
      DashboardContentBinding dashboardContentBinding = DashboardContentBinding.bind(dashboardContent);

      return new RootFragmentDashboardBinding((FrameLayout) rootView, containerDashboard, dashboardContentBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
