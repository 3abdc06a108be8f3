/*
 * Gives typed access to menu_fragment. inflate builds it unattached, attaches it if asked, and
 * passes it to bind. bind needs the bottom navigation bar and the ViewPager2 below the root, and
 * throws naming the first absent id. The coordinator is not looked up, because it is the root
 * itself, so rootView and menuCoordinatorLayout hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import br.com.lanlelin.jaya.vagas.R;

/**
 * Binds menu_fragment: a CoordinatorLayout root holding the tab pager and the bottom navigation
 * bar.
 */
public final class MenuFragmentBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AHBottomNavigation bottomNavigationView;

  public final ViewPager2 bottomViewPager;

  /**
   * The same object as rootView, but public, whereas rootView is private.
   */
  public final CoordinatorLayout menuCoordinatorLayout;

  private MenuFragmentBinding(CoordinatorLayout rootView, AHBottomNavigation bottomNavigationView,
      ViewPager2 bottomViewPager, CoordinatorLayout menuCoordinatorLayout) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.bottomViewPager = bottomViewPager;
    this.menuCoordinatorLayout = menuCoordinatorLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static MenuFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MenuFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated coordinator as the returned root. Adding it afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuFragmentBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      // The navigation bar is checked first, so if both views are absent the message names
      // bottomNavigationView.
      AHBottomNavigation bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.bottomViewPager;
      ViewPager2 bottomViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewPager == null) {
        break missingId;
      }

      // menuCoordinatorLayout is the root itself, taken by cast because findChildViewById
      // searches only below the root.
      CoordinatorLayout menuCoordinatorLayout = (CoordinatorLayout) rootView;

      // A root that is not a CoordinatorLayout has already thrown ClassCastException at the cast
      // just above.
      return new MenuFragmentBinding((CoordinatorLayout) rootView, bottomNavigationView,
          bottomViewPager, menuCoordinatorLayout);
    }
    // id is never the coordinator's, since the coordinator is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
