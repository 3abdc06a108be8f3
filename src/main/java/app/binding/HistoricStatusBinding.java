/*
 * Gives typed access to the item_historic_status layout: a ConstraintLayout root plus five
 * descendants, one of them itself a ConstraintLayout. inflate builds the view tree and passes its
 * root to bind. bind resolves each id in field order and either returns a fully populated instance
 * or throws NullPointerException carrying the resource name of the id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

public final class HistoricStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateStatus;

  @NonNull
  public final AppCompatImageView iconStatus;

  @NonNull
  public final ConstraintLayout iconStatusLayout;

  @NonNull
  public final TextView subTitleStatus;

  @NonNull
  public final TextView titleStatus;

  private HistoricStatusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateStatus,
      @NonNull AppCompatImageView iconStatus, @NonNull ConstraintLayout iconStatusLayout,
      @NonNull TextView subTitleStatus, @NonNull TextView titleStatus) {
    this.rootView = rootView;
    this.dateStatus = dateStatus;
    this.iconStatus = iconStatus;
    this.iconStatusLayout = iconStatusLayout;
    this.subTitleStatus = subTitleStatus;
    this.titleStatus = titleStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoricStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoricStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. A true value is honoured by addView
    // afterwards, and bind then runs on the same root in both cases.
    View root = inflater.inflate(R.layout.item_historic_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoricStatusBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below, with id naming the missing view.
    int id;
    missingId: {
      id = R.id.dateStatus;
      TextView dateStatus = ViewBindings.findChildViewById(rootView, id);
      if (dateStatus == null) {
        break missingId;
      }

      id = R.id.iconStatus;
      // findChildViewById is generic, so assigning its result to AppCompatImageView inserts a
      // cast. A view with this id but of another class throws ClassCastException here instead of
      // reaching the missing-id message.
      AppCompatImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.iconStatusLayout;
      ConstraintLayout iconStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconStatusLayout == null) {
        break missingId;
      }

      id = R.id.subTitleStatus;
      TextView subTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (subTitleStatus == null) {
        break missingId;
      }

      id = R.id.titleStatus;
      TextView titleStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleStatus == null) {
        break missingId;
      }

      // The root is cast without a check, so this binding only works on layouts whose top element
      // is a ConstraintLayout.
      return new HistoricStatusBinding((ConstraintLayout) rootView, dateStatus, iconStatus,
          iconStatusLayout, subTitleStatus, titleStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
