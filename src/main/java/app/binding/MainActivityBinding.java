/*
 * Binds the activity_main layout. Its RelativeLayout root doubles as the containerMain field,
 * alongside a loadingRelativeLayout child, a CircularProgressBar and an included toolbar bound
 * through ToolbarSearchBinding. inflate produces the tree, and bind checks the three looked-up
 * children in order before building the instance. If one is absent, bind throws
 * NullPointerException with the first missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerMain;

  @NonNull
  public final RelativeLayout loadingRelativeLayout;

  @NonNull
  public final CircularProgressBar progressView;

  @NonNull
  public final ToolbarSearchBinding toolbarSearch;

  private MainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerMain,
      @NonNull RelativeLayout loadingRelativeLayout, @NonNull CircularProgressBar progressView,
      @NonNull ToolbarSearchBinding toolbarSearch) {
    this.rootView = rootView;
    this.containerMain = containerMain;
    this.loadingRelativeLayout = loadingRelativeLayout;
    this.progressView = progressView;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below, with id naming the missing view.
    int id;
    missingId: {
      // containerMain is not looked up: it is the root itself, so it and getRoot() return the same
      // object. A root that is not a RelativeLayout fails with ClassCastException before any id
      // check.
      RelativeLayout containerMain = (RelativeLayout) rootView;

      id = R.id.loadingRelativeLayout;
      RelativeLayout loadingRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingRelativeLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      CircularProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The resource id is toolbar_search while the field is toolbarSearch, so a missing-view
      // message shows the underscored id name.
      id = R.id.toolbar_search;
      View toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }
      // Any exception from ToolbarSearchBinding.bind is not caught here and propagates
      // unchanged.
      ToolbarSearchBinding binding_toolbarSearch = ToolbarSearchBinding.bind(toolbarSearch);

      return new MainActivityBinding((RelativeLayout) rootView, containerMain,
          loadingRelativeLayout, progressView, binding_toolbarSearch);
    }
    // Only the three looked-up ids can reach this line, because containerMain never breaks out.
    // For example, a layout lacking progressView reports that id, since loadingRelativeLayout was
    // found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
