/*
 * Binds the root_fragment_configuration layout, a ConstraintLayout containing an included config
 * area, into a holder. bind takes the root as configurationLayout, finds the included view by id
 * and binds it with ContentConfigAreaBinding. This binding succeeds only if that nested bind also
 * returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

public final class RootFragmentConfigurationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout configurationLayout;

  /**
   * Nested binding for the included config area. Its views are reached through this object rather
   * than as fields of this class.
   */
  public final ContentConfigAreaBinding contentConfigArea;

  private RootFragmentConfigurationBinding(ConstraintLayout rootView,
      ConstraintLayout configurationLayout, ContentConfigAreaBinding contentConfigArea) {
    this.rootView = rootView;
    this.configurationLayout = configurationLayout;
    this.contentConfigArea = contentConfigArea;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RootFragmentConfigurationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RootFragmentConfigurationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.root_fragment_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RootFragmentConfigurationBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before a missing id could be reported. id is still unassigned here, which compiles because
      // no break can occur before the next assignment.
      ConstraintLayout configurationLayout = (ConstraintLayout) rootView;

      id = R.id.contentConfigArea;
      View contentConfigArea = ViewBindings.findChildViewById(rootView, id);
      if (contentConfigArea == null) {
        break missingId;
      }
      // Any exception from the nested bind passes out of this method uncaught.
      ContentConfigAreaBinding contentConfigAreaBinding = ContentConfigAreaBinding.bind(contentConfigArea);

      return new RootFragmentConfigurationBinding((ConstraintLayout) rootView, configurationLayout,
          contentConfigAreaBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
