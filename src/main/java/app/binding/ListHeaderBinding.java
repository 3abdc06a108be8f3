/*
 * Gives typed access to the list_header row. inflate makes the view tree unattached, adds it to a
 * parent only on request, and passes it to bind. bind looks up the order container, the job count
 * text and the order spinner, in that order. All three must exist below the root; the first absent
 * one stops the lookup, and its id name goes into a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

/**
 * Binds list_header, the job list header row with the job count and the order spinner.
 */
public final class ListHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout headerOrderContent;

  public final TextView searchResultsJobsCount;

  public final Spinner searchResultsOrderSpinner;

  private ListHeaderBinding(LinearLayout rootView, LinearLayout headerOrderContent,
      TextView searchResultsJobsCount, Spinner searchResultsOrderSpinner) {
    this.rootView = rootView;
    this.headerOrderContent = headerOrderContent;
    this.searchResultsJobsCount = searchResultsJobsCount;
    this.searchResultsOrderSpinner = searchResultsOrderSpinner;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListHeaderBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headerOrderContent;
      // The generic lookup is cast at this assignment, so a view under this id that is not a
      // LinearLayout throws ClassCastException instead of breaking out.
      LinearLayout headerOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (headerOrderContent == null) {
        break missingId;
      }

      id = R.id.searchResultsJobsCount;
      TextView searchResultsJobsCount = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsJobsCount == null) {
        break missingId;
      }

      id = R.id.searchResultsOrderSpinner;
      Spinner searchResultsOrderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsOrderSpinner == null) {
        break missingId;
      }

      // This is reached only when all three lookups found a view.
      return new ListHeaderBinding((LinearLayout) rootView, headerOrderContent,
          searchResultsJobsCount, searchResultsOrderSpinner);
    }
    // For example, a layout lacking only the spinner reports the resource name of
    // searchResultsOrderSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
