/*
 * Inflates the activity_visit_report_update layout and keeps direct references to eleven of its
 * views under a NestedScrollView root. Both inflate overloads end in bind, and bind can also be
 * called on a view that is already inflated. bind looks up every required id in a fixed order and
 * builds an instance only when all of them are found, so each public field is non-null once an
 * instance exists. A missing view shows up at once as a NullPointerException naming that view's
 * resource, not later as a null field.
 */
package id.my.okisulton.saptosari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.my.okisulton.saptosari.R;

public final class ActivityVisitReportUpdateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backUpdateVisit;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final EditText etReport;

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
  public final TextView tvReportTitle;

  @NonNull
  public final TextView visitListDashboard;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityVisitReportUpdateBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backUpdateVisit, @NonNull MaterialButton btnUpdate,
      @NonNull EditText etReport, @NonNull TextView tvDate, @NonNull TextView tvDateTitle,
      @NonNull TextView tvDetailPurpose, @NonNull TextView tvDetailPurposeTitle,
      @NonNull TextView tvPurpose, @NonNull TextView tvPurposeTitle,
      @NonNull TextView tvReportTitle, @NonNull TextView visitListDashboard) {
    this.rootView = rootView;
    this.backUpdateVisit = backUpdateVisit;
    this.btnUpdate = btnUpdate;
    this.etReport = etReport;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvDetailPurpose = tvDetailPurpose;
    this.tvDetailPurposeTitle = tvDetailPurposeTitle;
    this.tvPurpose = tvPurpose;
    this.tvPurposeTitle = tvPurposeTitle;
    this.tvReportTitle = tvReportTitle;
    this.visitListDashboard = visitListDashboard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitReportUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitReportUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps the inflated root as the return value instead of the parent, and any attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_visit_report_update, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitReportUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a break fires, id still holds the id that
      // failed. If btnUpdate and tvDate were both absent, the search stops at btnUpdate and only
      // that view is reported.
      id = R.id.backUpdateVisit;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches.
      ImageView backUpdateVisit = ViewBindings.findChildViewById(rootView, id);
      if (backUpdateVisit == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etReport;
      EditText etReport = ViewBindings.findChildViewById(rootView, id);
      if (etReport == null) {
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

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if bind
      // is given a root that is not a NestedScrollView.
      return new ActivityVisitReportUpdateBinding((NestedScrollView) rootView, backUpdateVisit,
          btnUpdate, etReport, tvDate, tvDateTitle, tvDetailPurpose, tvDetailPurposeTitle,
          tvPurpose, tvPurposeTitle, tvReportTitle, visitListDashboard);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
