/*
 * Binds the item_section_historic layout, a RelativeLayout root holding a month and a year text
 * view, into a holder object. The inflate overloads create the layout and defer to bind. bind
 * finds the two text views by id and throws a NullPointerException naming the first one it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

public final class ItemSectionHistoricBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView historicHeaderMonth;

  /**
   * Same object as the root returned by getRoot().
   */
  public final RelativeLayout historicHeaderView;

  public final TextView historicHeaderYear;

  private ItemSectionHistoricBinding(RelativeLayout rootView,
      TextView historicHeaderMonth, RelativeLayout historicHeaderView,
      TextView historicHeaderYear) {
    this.rootView = rootView;
    this.historicHeaderMonth = historicHeaderMonth;
    this.historicHeaderView = historicHeaderView;
    this.historicHeaderYear = historicHeaderYear;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSectionHistoricBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSectionHistoricBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_historic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSectionHistoricBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // If historicHeaderMonth is absent, the break happens before the root is cast, so the error
    // names that id rather than failing on the cast.
    missingId: {
      id = R.id.historicHeaderMonth;
      TextView historicHeaderMonth = ViewBindings.findChildViewById(rootView, id);
      if (historicHeaderMonth == null) {
        break missingId;
      }

      // Taken straight from the root by cast with no lookup, so this step cannot hit the
      // missing-id path. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout historicHeaderView = (RelativeLayout) rootView;

      id = R.id.historicHeaderYear;
      TextView historicHeaderYear = ViewBindings.findChildViewById(rootView, id);
      if (historicHeaderYear == null) {
        break missingId;
      }

      return new ItemSectionHistoricBinding((RelativeLayout) rootView, historicHeaderMonth,
          historicHeaderView, historicHeaderYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
