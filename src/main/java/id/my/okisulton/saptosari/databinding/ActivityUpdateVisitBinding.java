/*
 * Provides typed references to the NestedScrollView root of activity_update_visit and fourteen
 * children: a back image, an update button, three image views and nine text views. bind resolves
 * them one by one in field order and throws on the first id it cannot find. An instance therefore
 * exists only when all fourteen are present. Both inflate overloads end in bind, and getRoot()
 * returns the scroll view that was passed in. Every field is final, so a holder stays tied to the
 * one tree it was bound to.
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

import com.google.android.material.button.MaterialButton;

import id.my.okisulton.saptosari.R;

public final class ActivityUpdateVisitBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the view given to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backUpdateVisit;

  @NonNull
  public final MaterialButton btnUpdate;

  /**
   * ivImage1, ivImage2 and ivImage3 are separate fields rather than an array, so code that fills
   * them must name each one. bind looks them up in numeric order.
   */
  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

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
   * Fifteen parameters, nine of them TextView. Swapping two TextView arguments in the call from
   * bind would still compile but would wire views to the wrong fields. The argument order must
   * match this parameter order exactly.
   */
  private ActivityUpdateVisitBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backUpdateVisit, @NonNull MaterialButton btnUpdate,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
      @NonNull TextView tvDate, @NonNull TextView tvDateTitle, @NonNull TextView tvDetailPurpose,
      @NonNull TextView tvDetailPurposeTitle, @NonNull TextView tvPurpose,
      @NonNull TextView tvPurposeTitle, @NonNull TextView tvReport, @NonNull TextView tvReportTitle,
      @NonNull TextView visitListDashboard) {
    this.rootView = rootView;
    this.backUpdateVisit = backUpdateVisit;
    this.btnUpdate = btnUpdate;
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
  public static ActivityUpdateVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a non-null parent contributes only layout params. Adding to the
   * parent is a separate step.
   */
  @NonNull
  public static ActivityUpdateVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_visit, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateVisitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For a layout without ivImage2 and tvReport, id is set to ivImage1, which is found, then to
    // ivImage2, which is not. The break leaves id at ivImage2, so only that name is reported.
    missingId: {
      id = R.id.backUpdateVisit;
      ImageView backUpdateVisit = ViewBindings.findChildViewById(rootView, id);
      if (backUpdateVisit == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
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

      // Last lookup. Passing it means all fourteen children were found.
      id = R.id.visitListDashboard;
      TextView visitListDashboard = ViewBindings.findChildViewById(rootView, id);
      if (visitListDashboard == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, even after all
      // lookups succeeded.
      return new ActivityUpdateVisitBinding((NestedScrollView) rootView, backUpdateVisit, btnUpdate,
          ivImage1, ivImage2, ivImage3, tvDate, tvDateTitle, tvDetailPurpose, tvDetailPurposeTitle,
          tvPurpose, tvPurposeTitle, tvReport, tvReportTitle, visitListDashboard);
    }
    // Turns the failing integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
