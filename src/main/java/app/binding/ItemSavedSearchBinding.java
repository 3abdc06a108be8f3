/*
 * Holds typed references to the views of the item_saved_search layout, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind can also be called directly on a root that is already inflated. It looks up eight
 * child views by id in a fixed order and builds the immutable holder. A missing child stops the
 * lookups and raises a NullPointerException naming that id, so every public field of a constructed
 * instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

public final class ItemSavedSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout only after all eight lookups
   * succeed, so a root of another type fails there with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Barrier barrier;

  public final Button savedSearchDeleteButton;

  public final ConstraintLayout savedSearchDeleteLayout;

  public final View savedSearchDeleteView;

  public final TextView savedSearchDescription;

  public final AppCompatImageView savedSearchFilterImage;

  public final ConstraintLayout savedSearchItemView;

  public final TextView savedSearchNotificationsCount;

  private ItemSavedSearchBinding(ConstraintLayout rootView, Barrier barrier,
      Button savedSearchDeleteButton, ConstraintLayout savedSearchDeleteLayout,
      View savedSearchDeleteView, TextView savedSearchDescription,
      AppCompatImageView savedSearchFilterImage,
      ConstraintLayout savedSearchItemView,
      TextView savedSearchNotificationsCount) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.savedSearchDeleteButton = savedSearchDeleteButton;
    this.savedSearchDeleteLayout = savedSearchDeleteLayout;
    this.savedSearchDeleteView = savedSearchDeleteView;
    this.savedSearchDescription = savedSearchDescription;
    this.savedSearchFilterImage = savedSearchFilterImage;
    this.savedSearchItemView = savedSearchItemView;
    this.savedSearchNotificationsCount = savedSearchNotificationsCount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSavedSearchBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ItemSavedSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attachment to the caller's flag. With attachToParent true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_saved_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSavedSearchBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves the id that was not found. For
    // example, if savedSearchDeleteLayout is absent, barrier and the delete button are found and
    // id is R.id.savedSearchDeleteLayout. The lookups for the five later views never run.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the root's descendants rather than the root itself, and returns
      // null when no view carries the id.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.savedSearchDeleteButton;
      Button savedSearchDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchDeleteButton == null) {
        break missingId;
      }

      id = R.id.savedSearchDeleteLayout;
      ConstraintLayout savedSearchDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchDeleteLayout == null) {
        break missingId;
      }

      id = R.id.savedSearchDeleteView;
      View savedSearchDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchDeleteView == null) {
        break missingId;
      }

      id = R.id.savedSearchDescription;
      TextView savedSearchDescription = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchDescription == null) {
        break missingId;
      }

      id = R.id.savedSearchFilterImage;
      AppCompatImageView savedSearchFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchFilterImage == null) {
        break missingId;
      }

      id = R.id.savedSearchItemView;
      ConstraintLayout savedSearchItemView = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchItemView == null) {
        break missingId;
      }

      id = R.id.savedSearchNotificationsCount;
      TextView savedSearchNotificationsCount = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchNotificationsCount == null) {
        break missingId;
      }

      return new ItemSavedSearchBinding((ConstraintLayout) rootView, barrier,
          savedSearchDeleteButton, savedSearchDeleteLayout, savedSearchDeleteView,
          savedSearchDescription, savedSearchFilterImage, savedSearchItemView,
          savedSearchNotificationsCount);
    }
    // Reached only through a break. getResourceName expands the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
