/*
 * Gives typed access to search_area: the recents list and title, the search button and the edit
 * field. inflate builds the tree unattached, attaches it on request, and passes it to bind. bind
 * looks the four views up below the root in the order of the fields, then returns them with the
 * root cast to LinearLayout. The first view found absent ends the lookup with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

/**
 * Binds search_area: the search field with its button and the recent searches list.
 */
public final class SearchAreaBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recentsRecyclerView;

  public final TextView recentsTitle;

  public final AppCompatImageButton searchButton;

  /**
   * Typed as AppCompatEditText rather than a plain EditText, so the view under this id must be
   * that class or a subclass.
   */
  public final AppCompatEditText searchEditText;

  private SearchAreaBinding(LinearLayout rootView,
      RecyclerView recentsRecyclerView,
      TextView recentsTitle,
      AppCompatImageButton searchButton,
      AppCompatEditText searchEditText) {
    this.rootView = rootView;
    this.recentsRecyclerView = recentsRecyclerView;
    this.recentsTitle = recentsTitle;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchAreaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchAreaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view returned is always the inflated layout,
    // whether or not it gets attached.
    View root = inflater.inflate(R.layout.search_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchAreaBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the message: a layout lacking both the recents list and the edit
      // field reports recentsRecyclerView.
      id = R.id.recentsRecyclerView;
      RecyclerView recentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentsTitle;
      TextView recentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentsTitle == null) {
        break missingId;
      }

      id = R.id.searchButton;
      AppCompatImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      return new SearchAreaBinding((LinearLayout) rootView,
          recentsRecyclerView,
          recentsTitle,
          searchButton,
          searchEditText);
    }
    // The root's resources resolve the id, so the message carries the name and not the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
