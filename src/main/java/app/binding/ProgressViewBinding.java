/*
 * Binds the progress_view layout, a ConstraintLayout holding one CircularProgressBar, into a
 * holder. Both inflate overloads inflate the layout and call bind. bind finds the progress bar by
 * id and throws a NullPointerException naming progressView if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class ProgressViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Progress indicator from the CircularProgressBar library. It is non-null in every instance,
   * since bind will not construct without it.
   */
  public final CircularProgressBar progressView;

  private ProgressViewBinding(ConstraintLayout rootView,
      CircularProgressBar progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProgressViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressViewBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressView;
      // The generic result of findChildViewById is cast to CircularProgressBar at this assignment.
      // A view with this id of another class therefore fails here with ClassCastException.
      CircularProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ProgressViewBinding((ConstraintLayout) rootView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
