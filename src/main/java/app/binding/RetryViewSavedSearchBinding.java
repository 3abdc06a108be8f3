/*
 * Binds the retry_view_saved_search layout, an image, title, separator and retry button inside a
 * ConstraintLayout root, into a holder. The inflate overloads create the layout and call bind.
 * bind looks up four children in a fixed order and reuses the root as savedSearchRetryViewLayout.
 * The first child it cannot find stops the lookups and is named in a NullPointerException, so
 * every field of a constructed instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

public final class RetryViewSavedSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView savedSearchRetryViewImage;

  /**
   * Same object as getRoot(). bind sets it from the root by cast instead of a lookup.
   */
  public final ConstraintLayout savedSearchRetryViewLayout;

  public final Button savedSearchRetryViewRetry;

  public final View savedSearchRetryViewSeparator;

  public final TextView savedSearchRetryViewTitle;

  private RetryViewSavedSearchBinding(ConstraintLayout rootView,
      AppCompatImageView savedSearchRetryViewImage,
      ConstraintLayout savedSearchRetryViewLayout,
      Button savedSearchRetryViewRetry, View savedSearchRetryViewSeparator,
      TextView savedSearchRetryViewTitle) {
    this.rootView = rootView;
    this.savedSearchRetryViewImage = savedSearchRetryViewImage;
    this.savedSearchRetryViewLayout = savedSearchRetryViewLayout;
    this.savedSearchRetryViewRetry = savedSearchRetryViewRetry;
    this.savedSearchRetryViewSeparator = savedSearchRetryViewSeparator;
    this.savedSearchRetryViewTitle = savedSearchRetryViewTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RetryViewSavedSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RetryViewSavedSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.retry_view_saved_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RetryViewSavedSearchBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order of checks decides which id is reported. If both the image and the title are
    // missing, the image is checked first, so the message names savedSearchRetryViewImage and the
    // title is never searched.
    missingId: {
      id = R.id.savedSearchRetryViewImage;
      AppCompatImageView savedSearchRetryViewImage = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchRetryViewImage == null) {
        break missingId;
      }

      // This cast happens only after the image lookup succeeded. A root that is not a
      // ConstraintLayout then fails with ClassCastException rather than the missing-view error.
      ConstraintLayout savedSearchRetryViewLayout = (ConstraintLayout) rootView;

      id = R.id.savedSearchRetryViewRetry;
      Button savedSearchRetryViewRetry = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchRetryViewRetry == null) {
        break missingId;
      }

      id = R.id.savedSearchRetryViewSeparator;
      // Typed as plain View, so a view of any class with this id is accepted.
      View savedSearchRetryViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchRetryViewSeparator == null) {
        break missingId;
      }

      id = R.id.savedSearchRetryViewTitle;
      TextView savedSearchRetryViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (savedSearchRetryViewTitle == null) {
        break missingId;
      }

      return new RetryViewSavedSearchBinding((ConstraintLayout) rootView,
          savedSearchRetryViewImage, savedSearchRetryViewLayout, savedSearchRetryViewRetry,
          savedSearchRetryViewSeparator, savedSearchRetryViewTitle);
    }
    // id still holds the value assigned just before the failed search, and getResourceName expands
    // it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
