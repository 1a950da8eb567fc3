/*
 * Holds typed references to the ConstraintLayout root of activity_paid_leave and four views inside
 * it. Both inflate overloads end in bind. bind looks up each view by id under the root and either
 * builds the holder in one step or throws. The one-argument inflate passes a null parent and does
 * not attach, so the returned root has no parent until the caller adds it.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import id.my.okisulton.saptosari.R;

public final class ActivityPaidLeaveBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(). It is the same view object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabAddPaidLeave;

  @NonNull
  public final ImageView ivBackPaidLeave;

  @NonNull
  public final RecyclerView rvPaidLeave;

  @NonNull
  public final TextView tvTitleHistoryAttendance;

  /**
   * Private, so instances come only from bind. bind guarantees that every field was found non-null
   * before the object exists.
   */
  private ActivityPaidLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton fabAddPaidLeave, @NonNull ImageView ivBackPaidLeave,
      @NonNull RecyclerView rvPaidLeave, @NonNull TextView tvTitleHistoryAttendance) {
    this.rootView = rootView;
    this.fabAddPaidLeave = fabAddPaidLeave;
    this.ivBackPaidLeave = ivBackPaidLeave;
    this.rvPaidLeave = rvPaidLeave;
    this.tvTitleHistoryAttendance = tvTitleHistoryAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaidLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attaching is requested. A non-null
   * parent still supplies layout params, but the add is done by hand. attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityPaidLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paid_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a view is missing the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPaidLeaveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in field order and stop at the first absent view. For example, if both
    // rvPaidLeave and tvTitleHistoryAttendance are absent, only rvPaidLeave is named in the
    // message.
    missingId: {
      id = R.id.fabAddPaidLeave;
      ExtendedFloatingActionButton fabAddPaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPaidLeave == null) {
        break missingId;
      }

      id = R.id.ivBackPaidLeave;
      ImageView ivBackPaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPaidLeave == null) {
        break missingId;
      }

      id = R.id.rvPaidLeave;
      RecyclerView rvPaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (rvPaidLeave == null) {
        break missingId;
      }

      id = R.id.tvTitleHistoryAttendance;
      TextView tvTitleHistoryAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHistoryAttendance == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a ConstraintLayout, even when
      // every child was found.
      return new ActivityPaidLeaveBinding((ConstraintLayout) rootView, fabAddPaidLeave,
          ivBackPaidLeave, rvPaidLeave, tvTitleHistoryAttendance);
    }
    // getResourceName gives the package:type/entry form of the id, which becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
