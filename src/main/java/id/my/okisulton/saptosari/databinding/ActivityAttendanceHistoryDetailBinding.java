/*
 * Binds the attendance history detail layout: a back image, profile picture, user name, a notes
 * button and note text, and paired label and value text views for shift, status and time on the
 * way in and out, plus annual-leave and paid-leave texts and a Guideline. inflate turns
 * R.layout.activity_attendance_history_detail into a view tree and hands it to bind. bind resolves
 * all twenty-two ids one by one in a fixed order and builds the binding only if every one is
 * found. Callers read the public final fields directly; the root ConstraintLayout is reachable
 * only through getRoot.
 */
package id.my.okisulton.saptosari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.okisulton.saptosari.R;

public final class ActivityAttendanceHistoryDetailBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangeNotes;

  /**
   * A ConstraintLayout Guideline, a layout-only helper that other views are positioned against; it
   * is still a required lookup in bind, so the layout must keep its id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBackHistoryDetail;

  @NonNull
  public final ImageView ivProfilePict;

  @NonNull
  public final TextView tvAnnualLeave;

  @NonNull
  public final TextView tvAttendancePaidLeave;

  @NonNull
  public final TextView tvNote;

  /**
   * tvShiftIn, tvShiftOut, tvStatusIn, tvStatusOut, tvTimeIn and tvTimeOut each have a
   * tvTitle-prefixed counterpart further down; both sides are separate required views in bind.
   */
  @NonNull
  public final TextView tvShiftIn;

  @NonNull
  public final TextView tvShiftOut;

  @NonNull
  public final TextView tvStatusIn;

  @NonNull
  public final TextView tvStatusOut;

  @NonNull
  public final TextView tvTimeIn;

  @NonNull
  public final TextView tvTimeOut;

  @NonNull
  public final TextView tvTitleHistoryAttendance;

  @NonNull
  public final TextView tvTitleNote;

  @NonNull
  public final TextView tvTitleShiftIn;

  @NonNull
  public final TextView tvTitleShiftOut;

  @NonNull
  public final TextView tvTitleStatusIn;

  @NonNull
  public final TextView tvTitleStatusOut;

  @NonNull
  public final TextView tvTitleTimeIn;

  @NonNull
  public final TextView tvTitleTimeOut;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private and only called from bind, so every field is non-null once constructed. The argument
   * list in bind must follow this parameter order, because most parameters share the TextView type
   * and a swap would still compile.
   */
  private ActivityAttendanceHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangeNotes, @NonNull Guideline guideline,
      @NonNull ImageView ivBackHistoryDetail, @NonNull ImageView ivProfilePict,
      @NonNull TextView tvAnnualLeave, @NonNull TextView tvAttendancePaidLeave,
      @NonNull TextView tvNote, @NonNull TextView tvShiftIn, @NonNull TextView tvShiftOut,
      @NonNull TextView tvStatusIn, @NonNull TextView tvStatusOut, @NonNull TextView tvTimeIn,
      @NonNull TextView tvTimeOut, @NonNull TextView tvTitleHistoryAttendance,
      @NonNull TextView tvTitleNote, @NonNull TextView tvTitleShiftIn,
      @NonNull TextView tvTitleShiftOut, @NonNull TextView tvTitleStatusIn,
      @NonNull TextView tvTitleStatusOut, @NonNull TextView tvTitleTimeIn,
      @NonNull TextView tvTitleTimeOut, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnChangeNotes = btnChangeNotes;
    this.guideline = guideline;
    this.ivBackHistoryDetail = ivBackHistoryDetail;
    this.ivProfilePict = ivProfilePict;
    this.tvAnnualLeave = tvAnnualLeave;
    this.tvAttendancePaidLeave = tvAttendancePaidLeave;
    this.tvNote = tvNote;
    this.tvShiftIn = tvShiftIn;
    this.tvShiftOut = tvShiftOut;
    this.tvStatusIn = tvStatusIn;
    this.tvStatusOut = tvStatusOut;
    this.tvTimeIn = tvTimeIn;
    this.tvTimeOut = tvTimeOut;
    this.tvTitleHistoryAttendance = tvTitleHistoryAttendance;
    this.tvTitleNote = tvTitleNote;
    this.tvTitleShiftIn = tvTitleShiftIn;
    this.tvTitleShiftOut = tvTitleShiftOut;
    this.tvTitleStatusIn = tvTitleStatusIn;
    this.tvTitleStatusOut = tvTitleStatusOut;
    this.tvTitleTimeIn = tvTitleTimeIn;
    this.tvTitleTimeOut = tvTitleTimeOut;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are generated for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand afterwards, which
    // fails with NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.activity_attendance_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceHistoryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null the break leaves
    // id naming that view and the code after the block can report it.
    missingId: {
      id = R.id.btnChangeNotes;
      Button btnChangeNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeNotes == null) {
        break missingId;
      }

      // The Guideline is looked up like the visible views; removing it from the layout makes bind
      // throw even though nothing visible is lost.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBackHistoryDetail;
      ImageView ivBackHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivBackHistoryDetail == null) {
        break missingId;
      }

      id = R.id.ivProfilePict;
      ImageView ivProfilePict = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePict == null) {
        break missingId;
      }

      id = R.id.tvAnnualLeave;
      TextView tvAnnualLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualLeave == null) {
        break missingId;
      }

      id = R.id.tvAttendancePaidLeave;
      TextView tvAttendancePaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendancePaidLeave == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvShiftIn;
      TextView tvShiftIn = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftIn == null) {
        break missingId;
      }

      id = R.id.tvShiftOut;
      TextView tvShiftOut = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftOut == null) {
        break missingId;
      }

      id = R.id.tvStatusIn;
      TextView tvStatusIn = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusIn == null) {
        break missingId;
      }

      id = R.id.tvStatusOut;
      TextView tvStatusOut = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusOut == null) {
        break missingId;
      }

      id = R.id.tvTimeIn;
      TextView tvTimeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeIn == null) {
        break missingId;
      }

      id = R.id.tvTimeOut;
      TextView tvTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOut == null) {
        break missingId;
      }

      // This layout and the history list layout both use the id tvTitleHistoryAttendance; each
      // bind searches only under its own root, so the two do not clash.
      id = R.id.tvTitleHistoryAttendance;
      TextView tvTitleHistoryAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHistoryAttendance == null) {
        break missingId;
      }

      id = R.id.tvTitleNote;
      TextView tvTitleNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNote == null) {
        break missingId;
      }

      id = R.id.tvTitleShiftIn;
      TextView tvTitleShiftIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShiftIn == null) {
        break missingId;
      }

      id = R.id.tvTitleShiftOut;
      TextView tvTitleShiftOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShiftOut == null) {
        break missingId;
      }

      id = R.id.tvTitleStatusIn;
      TextView tvTitleStatusIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatusIn == null) {
        break missingId;
      }

      id = R.id.tvTitleStatusOut;
      TextView tvTitleStatusOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatusOut == null) {
        break missingId;
      }

      id = R.id.tvTitleTimeIn;
      TextView tvTitleTimeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeIn == null) {
        break missingId;
      }

      id = R.id.tvTitleTimeOut;
      TextView tvTitleTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTimeOut == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityAttendanceHistoryDetailBinding((ConstraintLayout) rootView,
          btnChangeNotes, guideline, ivBackHistoryDetail, ivProfilePict, tvAnnualLeave,
          tvAttendancePaidLeave, tvNote, tvShiftIn, tvShiftOut, tvStatusIn, tvStatusOut, tvTimeIn,
          tvTimeOut, tvTitleHistoryAttendance, tvTitleNote, tvTitleShiftIn, tvTitleShiftOut,
          tvTitleStatusIn, tvTitleStatusOut, tvTitleTimeIn, tvTitleTimeOut, tvUserName);
    }
    // Suppose tvNote is absent while the six views checked before it were found: id equals
    // R.id.tvNote here and the message reads Missing required view with ID:
    // id.my.okisulton.saptosari:id/tvNote. Later views such as tvShiftIn are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
