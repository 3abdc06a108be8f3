/*
 * Wraps the item_historic_card layout so callers reach its LinearLayout root and five child views
 * through typed final fields instead of repeated lookups. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up each required child and builds the instance only
 * when all of them are present; otherwise it throws with the resource name of the first absent id.
 * The constructor is private and called only from bind, so an instance keeps the same view
 * references for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

public final class HistoricCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView companyPicture;

  @NonNull
  public final TextView historicCompanyName;

  @NonNull
  public final TextView historicRoleName;

  @NonNull
  public final AppCompatImageView iconCardStatus;

  @NonNull
  public final TextView statusDescription;

  private HistoricCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView companyPicture, @NonNull TextView historicCompanyName,
      @NonNull TextView historicRoleName, @NonNull AppCompatImageView iconCardStatus,
      @NonNull TextView statusDescription) {
    this.rootView = rootView;
    this.companyPicture = companyPicture;
    this.historicCompanyName = historicCompanyName;
    this.historicRoleName = historicRoleName;
    this.iconCardStatus = iconCardStatus;
    this.statusDescription = statusDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoricCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoricCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attach is
    // passed as false and the explicit addView below does any attaching, so bind sees the same
    // root either way.
    View root = inflater.inflate(R.layout.item_historic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoricCardBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below, with id naming the missing view.
    int id;
    missingId: {
      id = R.id.companyPicture;
      AppCompatImageView companyPicture = ViewBindings.findChildViewById(rootView, id);
      if (companyPicture == null) {
        break missingId;
      }

      id = R.id.historicCompanyName;
      TextView historicCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (historicCompanyName == null) {
        break missingId;
      }

      id = R.id.historicRoleName;
      TextView historicRoleName = ViewBindings.findChildViewById(rootView, id);
      if (historicRoleName == null) {
        break missingId;
      }

      id = R.id.iconCardStatus;
      AppCompatImageView iconCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconCardStatus == null) {
        break missingId;
      }

      id = R.id.statusDescription;
      TextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new HistoricCardBinding((LinearLayout) rootView, companyPicture, historicCompanyName,
          historicRoleName, iconCardStatus, statusDescription);
    }
    // id still holds the value set just before the break. If companyPicture and
    // historicCompanyName are found but historicRoleName is not, the message names
    // historicRoleName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
