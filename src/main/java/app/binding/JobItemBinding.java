/*
 * Holds typed references to every required view of the item_job layout: a ConstraintLayout root
 * with seventeen looked-up descendants, which are nested layouts, image views, text views, an
 * image button and a plain View. The layout can be inflated on its own through inflate, or bound
 * as the nested content of JobCardBinding, which calls bind on an already inflated child. bind
 * resolves all seventeen ids before construction, so code holding an instance can use any field
 * without null checks. The first absent id aborts the whole binding with a NullPointerException
 * naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanlelin.jaya.vagas.R;

public final class JobItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final AppCompatImageView jobCardPcdStatus;

  @NonNull
  public final AppCompatImageButton jobCardShareItem;

  @NonNull
  public final ConstraintLayout jobcardAlreadyApplied;

  @NonNull
  public final AppCompatImageView jobcardAlreadyAppliedImage;

  @NonNull
  public final TextView jobcardAlreadyAppliedText;

  @NonNull
  public final TextView jobcardCompany;

  @NonNull
  public final AppCompatImageView jobcardCompanyPicture;

  @NonNull
  public final TextView jobcardHierarchy;

  @NonNull
  public final TextView jobcardLocal;

  @NonNull
  public final AppCompatImageView jobcardLocalImage;

  @NonNull
  public final ConstraintLayout jobcardLocalLayout;

  @NonNull
  public final TextView jobcardRole;

  /**
   * Typed as plain View, so a widget of any class carrying this id satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View jobcardSeparator;

  @NonNull
  public final TextView jobcardTime;

  @NonNull
  public final AppCompatImageView jobcardTimeImage;

  @NonNull
  public final ConstraintLayout jobcardTimeLayout;

  /**
   * Parameters must stay in the same order as the arguments in bind. Many neighbours share a type,
   * such as the several TextView and AppCompatImageView parameters, so a swap would still compile
   * but wire the wrong views to fields.
   */
  private JobItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull AppCompatImageView jobCardPcdStatus,
      @NonNull AppCompatImageButton jobCardShareItem,
      @NonNull ConstraintLayout jobcardAlreadyApplied,
      @NonNull AppCompatImageView jobcardAlreadyAppliedImage,
      @NonNull TextView jobcardAlreadyAppliedText, @NonNull TextView jobcardCompany,
      @NonNull AppCompatImageView jobcardCompanyPicture, @NonNull TextView jobcardHierarchy,
      @NonNull TextView jobcardLocal, @NonNull AppCompatImageView jobcardLocalImage,
      @NonNull ConstraintLayout jobcardLocalLayout, @NonNull TextView jobcardRole,
      @NonNull View jobcardSeparator, @NonNull TextView jobcardTime,
      @NonNull AppCompatImageView jobcardTimeImage, @NonNull ConstraintLayout jobcardTimeLayout) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.jobCardPcdStatus = jobCardPcdStatus;
    this.jobCardShareItem = jobCardShareItem;
    this.jobcardAlreadyApplied = jobcardAlreadyApplied;
    this.jobcardAlreadyAppliedImage = jobcardAlreadyAppliedImage;
    this.jobcardAlreadyAppliedText = jobcardAlreadyAppliedText;
    this.jobcardCompany = jobcardCompany;
    this.jobcardCompanyPicture = jobcardCompanyPicture;
    this.jobcardHierarchy = jobcardHierarchy;
    this.jobcardLocal = jobcardLocal;
    this.jobcardLocalImage = jobcardLocalImage;
    this.jobcardLocalLayout = jobcardLocalLayout;
    this.jobcardRole = jobcardRole;
    this.jobcardSeparator = jobcardSeparator;
    this.jobcardTime = jobcardTime;
    this.jobcardTimeImage = jobcardTimeImage;
    this.jobcardTimeLayout = jobcardTimeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object bind received, cast to ConstraintLayout. When bound through
    // JobCardBinding, this is the itemSearchContentArea child of the card.
    return rootView;
  }

  @NonNull
  public static JobItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller gets a detached root with no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the inflater use parent only for layout params. The
    // addView below then attaches when asked, so bind gets the same input on both paths.
    View root = inflater.inflate(R.layout.item_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below, with id naming the missing view.
    int id;
    // Lookups run in field order and stop at the first missing view.
    missingId: {
      id = R.id.constraintLayout3;
      // findChildViewById returns a generic type, so each assignment here carries an implicit
      // cast. A view found under the right id but of the wrong class throws ClassCastException
      // instead of reaching the missing-id message.
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.jobCardPcdStatus;
      AppCompatImageView jobCardPcdStatus = ViewBindings.findChildViewById(rootView, id);
      if (jobCardPcdStatus == null) {
        break missingId;
      }

      id = R.id.jobCardShareItem;
      // Unlike the other icons, the share control is typed as AppCompatImageButton, so the view
      // inflated for this id must be that class or a subclass.
      AppCompatImageButton jobCardShareItem = ViewBindings.findChildViewById(rootView, id);
      if (jobCardShareItem == null) {
        break missingId;
      }

      id = R.id.jobcardAlreadyApplied;
      ConstraintLayout jobcardAlreadyApplied = ViewBindings.findChildViewById(rootView, id);
      if (jobcardAlreadyApplied == null) {
        break missingId;
      }

      id = R.id.jobcardAlreadyAppliedImage;
      AppCompatImageView jobcardAlreadyAppliedImage = ViewBindings.findChildViewById(rootView, id);
      if (jobcardAlreadyAppliedImage == null) {
        break missingId;
      }

      id = R.id.jobcardAlreadyAppliedText;
      TextView jobcardAlreadyAppliedText = ViewBindings.findChildViewById(rootView, id);
      if (jobcardAlreadyAppliedText == null) {
        break missingId;
      }

      id = R.id.jobcardCompany;
      TextView jobcardCompany = ViewBindings.findChildViewById(rootView, id);
      if (jobcardCompany == null) {
        break missingId;
      }

      id = R.id.jobcardCompanyPicture;
      AppCompatImageView jobcardCompanyPicture = ViewBindings.findChildViewById(rootView, id);
      if (jobcardCompanyPicture == null) {
        break missingId;
      }

      id = R.id.jobcardHierarchy;
      TextView jobcardHierarchy = ViewBindings.findChildViewById(rootView, id);
      if (jobcardHierarchy == null) {
        break missingId;
      }

      id = R.id.jobcardLocal;
      TextView jobcardLocal = ViewBindings.findChildViewById(rootView, id);
      if (jobcardLocal == null) {
        break missingId;
      }

      id = R.id.jobcardLocalImage;
      AppCompatImageView jobcardLocalImage = ViewBindings.findChildViewById(rootView, id);
      if (jobcardLocalImage == null) {
        break missingId;
      }

      id = R.id.jobcardLocalLayout;
      ConstraintLayout jobcardLocalLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobcardLocalLayout == null) {
        break missingId;
      }

      id = R.id.jobcardRole;
      TextView jobcardRole = ViewBindings.findChildViewById(rootView, id);
      if (jobcardRole == null) {
        break missingId;
      }

      // Because the separator is requested as View, this step can fail only when the id is absent,
      // never because of its type.
      id = R.id.jobcardSeparator;
      View jobcardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (jobcardSeparator == null) {
        break missingId;
      }

      id = R.id.jobcardTime;
      TextView jobcardTime = ViewBindings.findChildViewById(rootView, id);
      if (jobcardTime == null) {
        break missingId;
      }

      id = R.id.jobcardTimeImage;
      AppCompatImageView jobcardTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (jobcardTimeImage == null) {
        break missingId;
      }

      id = R.id.jobcardTimeLayout;
      ConstraintLayout jobcardTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobcardTimeLayout == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root itself is cast unchecked, so a
      // root that is not a ConstraintLayout fails here with ClassCastException.
      return new JobItemBinding((ConstraintLayout) rootView, constraintLayout3, jobCardPcdStatus,
          jobCardShareItem, jobcardAlreadyApplied, jobcardAlreadyAppliedImage,
          jobcardAlreadyAppliedText, jobcardCompany, jobcardCompanyPicture, jobcardHierarchy,
          jobcardLocal, jobcardLocalImage, jobcardLocalLayout, jobcardRole, jobcardSeparator,
          jobcardTime, jobcardTimeImage, jobcardTimeLayout);
    }
    // With seventeen sequential checks, the message reports only the earliest gap. If both
    // jobcardRole and jobcardTime are missing, id was last set to jobcardRole and that is the name
    // shown; once jobcardRole is present, the next run reports jobcardTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
