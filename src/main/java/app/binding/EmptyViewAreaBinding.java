/*
 * Gives typed access to the empty_view_area layout. inflate builds the tree unattached, adds it to
 * the parent only when asked, and hands the root to bind. bind requires its single title view:
 * without it, bind throws naming that id; otherwise it wraps the root as a LinearLayout.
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
 * Binds empty_view_area, the message shown when a search finds no job.
 */
public final class EmptyViewAreaBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView emptyViewTitle;

  private EmptyViewAreaBinding(LinearLayout rootView,
      TextView emptyViewTitle) {
    this.rootView = rootView;
    this.emptyViewTitle = emptyViewTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EmptyViewAreaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EmptyViewAreaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_area, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyViewAreaBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyViewTitle;
      TextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new EmptyViewAreaBinding((LinearLayout) rootView,
          emptyViewTitle);
    }
    // Here id can only be the title's, the one view checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
