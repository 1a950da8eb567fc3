/*
 * Binds the dashboard layout's views to typed fields once, so callers read fields instead of
 * looking views up each time. An instance comes from inflate, which builds the layout and hands
 * its root to bind, or from bind called directly on a view tree that already exists. bind checks
 * the seven child ids in a fixed order and either returns a fully filled binding or throws, naming
 * the first id it could not find. The binding holds nothing but these view references, and none of
 * them change after construction.
 */
package id.my.okisulton.saptosari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.my.okisulton.saptosari.R;

/**
 * Typed references to the views of activity_dashboard: the worker's photo and name and the
 * menu buttons.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * bind casts the layout's root to ScrollView, so the layout must keep a ScrollView at its top or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnAttendanceHospital;

  @NonNull
  public final MaterialButton btnAttendancePaidLeave;

  @NonNull
  public final MaterialButton btnAttendanceVisit;

  @NonNull
  public final MaterialButton btnHistory;

  @NonNull
  public final MaterialButton btnPaidLeave;

  @NonNull
  public final ImageView ivProfilePict;

  @NonNull
  public final TextView tvFullName;

  /**
   * Private, so bind is the only way to get an instance, and every argument it passes has already
   * been checked for null.
   */
  private ActivityDashboardBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAttendanceHospital, @NonNull MaterialButton btnAttendancePaidLeave,
      @NonNull MaterialButton btnAttendanceVisit, @NonNull MaterialButton btnHistory,
      @NonNull MaterialButton btnPaidLeave, @NonNull ImageView ivProfilePict,
      @NonNull TextView tvFullName) {
    this.rootView = rootView;
    this.btnAttendanceHospital = btnAttendanceHospital;
    this.btnAttendancePaidLeave = btnAttendancePaidLeave;
    this.btnAttendanceVisit = btnAttendanceVisit;
    this.btnHistory = btnHistory;
    this.btnPaidLeave = btnPaidLeave;
    this.ivProfilePict = ivProfilePict;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and done by hand below, which keeps root pointing at the inflated layout
    // instead of at the parent.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a lookup fails and the break leaves this block, id
    // still holds the missing view's id for the error below.
    missingId: {
      id = R.id.btnAttendanceHospital;
      MaterialButton btnAttendanceHospital = ViewBindings.findChildViewById(rootView, id);
      if (btnAttendanceHospital == null) {
        break missingId;
      }

      id = R.id.btnAttendancePaidLeave;
      MaterialButton btnAttendancePaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnAttendancePaidLeave == null) {
        break missingId;
      }

      id = R.id.btnAttendanceVisit;
      MaterialButton btnAttendanceVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnAttendanceVisit == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      MaterialButton btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnPaidLeave;
      MaterialButton btnPaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnPaidLeave == null) {
        break missingId;
      }

      id = R.id.ivProfilePict;
      ImageView ivProfilePict = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePict == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityDashboardBinding((ScrollView) rootView, btnAttendanceHospital,
          btnAttendancePaidLeave, btnAttendanceVisit, btnHistory, btnPaidLeave, ivProfilePict,
          tvFullName);
    }
    // Turns the numeric id into its resource name for the message; only the first missing id in
    // lookup order is reported, so if both btnHistory and tvFullName are absent, the message names
    // btnHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
