/*
 * Gives typed access to search_details_layout, whose root is a NestedScrollView. inflate creates
 * the tree unattached, adds it to the parent when asked, and hands the root to bind. bind looks up
 * all eleven named views below the root in a fixed order and returns them together. If a view is
 * absent, bind throws naming the first one missing. The similar jobs pager is the older ViewPager
 * class, not ViewPager2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.lanlelin.jaya.vagas.R;

/**
 * Binds search_details_layout: the scrolling job details, with the benefits list and the similar jobs
 * pager.
 */
public final class SearchDetailsLayoutBinding implements ViewBinding {
  /**
   * A NestedScrollView hosts a single direct child, so the named views sit deeper.
   * findChildViewById searches inside each child, not just the direct children, so it still finds
   * them.
   */
  private final NestedScrollView rootView;

  public final RecyclerView detailsBenefitsRecyclerView;

  public final TextView detailsBenefitsTitle;

  public final TextView detailsCompany;

  /**
   * Typed as AppCompatImageView, so the view under this id must be that class or a subclass.
   */
  public final AppCompatImageView detailsCompanyPicture;

  public final TextView detailsDescription;

  public final TextView detailsHierarchy;

  public final TextView detailsLocal;

  public final TextView detailsRole;

  public final TextView detailsSalary;

  /**
   * This is the androidx.viewpager ViewPager, unlike the ViewPager2 in the menu, and its adapter
   * API differs.
   */
  public final ViewPager detailsSimilarJobsPager;

  public final TextView detailsSimilarJobsTitle;

  private SearchDetailsLayoutBinding(NestedScrollView rootView,
      RecyclerView detailsBenefitsRecyclerView,
      TextView detailsBenefitsTitle,
      TextView detailsCompany,
      AppCompatImageView detailsCompanyPicture,
      TextView detailsDescription,
      TextView detailsHierarchy,
      TextView detailsLocal,
      TextView detailsRole,
      TextView detailsSalary,
      ViewPager detailsSimilarJobsPager,
      TextView detailsSimilarJobsTitle) {
    this.rootView = rootView;
    this.detailsBenefitsRecyclerView = detailsBenefitsRecyclerView;
    this.detailsBenefitsTitle = detailsBenefitsTitle;
    this.detailsCompany = detailsCompany;
    this.detailsCompanyPicture = detailsCompanyPicture;
    this.detailsDescription = detailsDescription;
    this.detailsHierarchy = detailsHierarchy;
    this.detailsLocal = detailsLocal;
    this.detailsRole = detailsRole;
    this.detailsSalary = detailsSalary;
    this.detailsSimilarJobsPager = detailsSimilarJobsPager;
    this.detailsSimilarJobsTitle = detailsSimilarJobsTitle;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static SearchDetailsLayoutBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, so the caller must
    // size it.
    return inflate(inflater, null, false);
  }

  public static SearchDetailsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the returned view is this layout's root, not the parent. The optional
    // add below needs a non-null parent.
    View root = inflater.inflate(R.layout.search_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchDetailsLayoutBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.detailsBenefitsRecyclerView;
      // Each of the eleven lookups overwrites id before searching, so at a break id is the one
      // just missed.
      RecyclerView detailsBenefitsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailsBenefitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.detailsBenefitsTitle;
      TextView detailsBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.detailsCompany;
      TextView detailsCompany = ViewBindings.findChildViewById(rootView, id);
      if (detailsCompany == null) {
        break missingId;
      }

      id = R.id.detailsCompanyPicture;
      // The picture is checked after the company name, so a layout lacking both reports
      // detailsCompany.
      AppCompatImageView detailsCompanyPicture = ViewBindings.findChildViewById(rootView, id);
      if (detailsCompanyPicture == null) {
        break missingId;
      }

      id = R.id.detailsDescription;
      TextView detailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescription == null) {
        break missingId;
      }

      id = R.id.detailsHierarchy;
      TextView detailsHierarchy = ViewBindings.findChildViewById(rootView, id);
      if (detailsHierarchy == null) {
        break missingId;
      }

      id = R.id.detailsLocal;
      TextView detailsLocal = ViewBindings.findChildViewById(rootView, id);
      if (detailsLocal == null) {
        break missingId;
      }

      id = R.id.detailsRole;
      TextView detailsRole = ViewBindings.findChildViewById(rootView, id);
      if (detailsRole == null) {
        break missingId;
      }

      id = R.id.detailsSalary;
      TextView detailsSalary = ViewBindings.findChildViewById(rootView, id);
      if (detailsSalary == null) {
        break missingId;
      }

      id = R.id.detailsSimilarJobsPager;
      // The generic lookup casts here. A ViewPager2 under this id would throw ClassCastException,
      // since it does not extend ViewPager.
      ViewPager detailsSimilarJobsPager = ViewBindings.findChildViewById(rootView, id);
      if (detailsSimilarJobsPager == null) {
        break missingId;
      }

      id = R.id.detailsSimilarJobsTitle;
      TextView detailsSimilarJobsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsSimilarJobsTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a NestedScrollView.
      return new SearchDetailsLayoutBinding((NestedScrollView) rootView,
          detailsBenefitsRecyclerView,
          detailsBenefitsTitle,
          detailsCompany,
          detailsCompanyPicture,
          detailsDescription,
          detailsHierarchy,
          detailsLocal,
          detailsRole,
          detailsSalary,
          detailsSimilarJobsPager,
          detailsSimilarJobsTitle);
    }
    // For example, if only detailsSalary is absent, the first eight lookups pass and the message
    // names detailsSalary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
