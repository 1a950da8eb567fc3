/*
 * Binds the attendance history layout, exposing its back image, history RecyclerView and title
 * text as final fields. Both inflate overloads build the tree from
 * R.layout.activity_attendance_history and pass it to bind, which looks up the three ids in a
 * fixed order and stops at the first one that is absent.
 */
package id.my.okisulton.saptosari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.okisulton.saptosari.R;

public final class ActivityAttendanceHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackHistory;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvTitleHistoryAttendance;

  /**
   * Private, so instances only come from bind, after all three views were found non-null.
   */
  private ActivityAttendanceHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackHistory, @NonNull RecyclerView rvHistory,
      @NonNull TextView tvTitleHistoryAttendance) {
    this.rootView = rootView;
    this.ivBackHistory = ivBackHistory;
    this.rvHistory = rvHistory;
    this.tvTitleHistoryAttendance = tvTitleHistoryAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater generates no parent layout params for the root; use the
    // three-argument form to size it against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attendance_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was
    // missing; the check order ivBackHistory, rvHistory, tvTitleHistoryAttendance decides which
    // one is reported if several are absent.
    missingId: {
      id = R.id.ivBackHistory;
      ImageView ivBackHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivBackHistory == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvTitleHistoryAttendance;
      TextView tvTitleHistoryAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHistoryAttendance == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityAttendanceHistoryBinding((ConstraintLayout) rootView, ivBackHistory,
          rvHistory, tvTitleHistoryAttendance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
