/*
 * Connects the activity_visit_detail layout to typed references for thirteen of its views: one
 * back image, three numbered images and nine text views, most of them paired as a title and a
 * value. Both inflate overloads create the tree from that layout and pass it to bind. bind
 * searches for each id in a fixed order, throws for the first one that is missing, and otherwise
 * builds one holder around the NestedScrollView root. getRoot returns that root unchanged.
 */
package id.my.okisulton.saptosari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.okisulton.saptosari.R;

public final class ActivityVisitDetailBinding implements ViewBinding {
  /**
   * Private and typed as NestedScrollView, so callers reach it through getRoot without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backDetailVisit;

  /**
   * ivImage1, ivImage2 and ivImage3 are three separate fields rather than an array, so code that
   * fills them has to address each one by name.
   */
  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  /**
   * Each value text view such as tvDate has a matching title view such as tvDateTitle; both are
   * required, so removing a title from the layout makes bind throw just as removing a value does.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDetailPurpose;

  @NonNull
  public final TextView tvDetailPurposeTitle;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvPurposeTitle;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView visitListDashboard;

  /**
   * Private, so bind is the only way to get an instance, and bind has already found all thirteen
   * views before calling it.
   */
  private ActivityVisitDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backDetailVisit, @NonNull ImageView ivImage1, @NonNull ImageView ivImage2,
      @NonNull ImageView ivImage3, @NonNull TextView tvDate, @NonNull TextView tvDateTitle,
      @NonNull TextView tvDetailPurpose, @NonNull TextView tvDetailPurposeTitle,
      @NonNull TextView tvPurpose, @NonNull TextView tvPurposeTitle, @NonNull TextView tvReport,
      @NonNull TextView tvReportTitle, @NonNull TextView visitListDashboard) {
    this.rootView = rootView;
    this.backDetailVisit = backDetailVisit;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvDetailPurpose = tvDetailPurpose;
    this.tvDetailPurposeTitle = tvDetailPurposeTitle;
    this.tvPurpose = tvPurpose;
    this.tvPurposeTitle = tvPurposeTitle;
    this.tvReport = tvReport;
    this.tvReportTitle = tvReportTitle;
    this.visitListDashboard = visitListDashboard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not built from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, with false so the inflater does not attach;
    // attachToParent true then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_visit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order matches the constructor parameters, from backDetailVisit to
    // visitListDashboard, and id is written before each search so it names the failed view on a
    // break. Example: if ivImage2 is absent, backDetailVisit and ivImage1 have been found, id is
    // R.id.ivImage2, and ivImage3 and the nine text views are not searched. Only that first
    // missing id appears in the exception.
    missingId: {
      id = R.id.backDetailVisit;
      ImageView backDetailVisit = ViewBindings.findChildViewById(rootView, id);
      if (backDetailVisit == null) {
        break missingId;
      }

      id = R.id.ivImage1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvDetailPurpose;
      TextView tvDetailPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPurpose == null) {
        break missingId;
      }

      id = R.id.tvDetailPurposeTitle;
      TextView tvDetailPurposeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPurposeTitle == null) {
        break missingId;
      }

      id = R.id.tvPurpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tvPurposeTitle;
      TextView tvPurposeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurposeTitle == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.visitListDashboard;
      TextView visitListDashboard = ViewBindings.findChildViewById(rootView, id);
      if (visitListDashboard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a NestedScrollView.
      return new ActivityVisitDetailBinding((NestedScrollView) rootView, backDetailVisit, ivImage1,
          ivImage2, ivImage3, tvDate, tvDateTitle, tvDetailPurpose, tvDetailPurposeTitle,
          tvPurpose, tvPurposeTitle, tvReport, tvReportTitle, visitListDashboard);
    }
    // getResourceName gives the package:type/entry form, so the ivImage2 example produces a
    // message ending in id/ivImage2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
