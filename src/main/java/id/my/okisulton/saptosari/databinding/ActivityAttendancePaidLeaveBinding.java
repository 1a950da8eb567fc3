/*
 * Binds the paid-leave form layout: a back image, a TextInputLayout and a
 * MaterialAutoCompleteTextView for the leave type, a save button, and two text views. inflate
 * builds the tree from R.layout.activity_attendance_paid_leave, and bind resolves the six ids in
 * order, throwing on the first one it cannot find. Callers read the views through the public final
 * fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import id.my.okisulton.saptosari.R;

public final class ActivityAttendancePaidLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up separately from tfTypePaidLeave, so both ids must exist in the layout; neither view
   * is reached through the other.
   */
  @NonNull
  public final MaterialAutoCompleteTextView autoTypePaidLeave;

  @NonNull
  public final ImageView backAttendancePaidLeave;

  @NonNull
  public final MaterialButton btnSaveAttendancePaidLeave;

  /**
   * Required like every other view here; bind fails if the layout drops the textView4 id.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextInputLayout tfTypePaidLeave;

  @NonNull
  public final TextView tvNote;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private ActivityAttendancePaidLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView autoTypePaidLeave,
      @NonNull ImageView backAttendancePaidLeave,
      @NonNull MaterialButton btnSaveAttendancePaidLeave, @NonNull TextView textView4,
      @NonNull TextInputLayout tfTypePaidLeave, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.autoTypePaidLeave = autoTypePaidLeave;
    this.backAttendancePaidLeave = backAttendancePaidLeave;
    this.btnSaveAttendancePaidLeave = btnSaveAttendancePaidLeave;
    this.textView4 = textView4;
    this.tfTypePaidLeave = tfTypePaidLeave;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendancePaidLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendancePaidLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added on the next line instead, and a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_attendance_paid_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendancePaidLeaveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup; on a null result the break skips the constructor and lands on
    // the error path with id still set to the missing view.
    missingId: {
      id = R.id.autoTypePaidLeave;
      MaterialAutoCompleteTextView autoTypePaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (autoTypePaidLeave == null) {
        break missingId;
      }

      id = R.id.backAttendancePaidLeave;
      ImageView backAttendancePaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (backAttendancePaidLeave == null) {
        break missingId;
      }

      id = R.id.btnSaveAttendancePaidLeave;
      MaterialButton btnSaveAttendancePaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAttendancePaidLeave == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tfTypePaidLeave;
      TextInputLayout tfTypePaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (tfTypePaidLeave == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityAttendancePaidLeaveBinding((ConstraintLayout) rootView, autoTypePaidLeave,
          backAttendancePaidLeave, btnSaveAttendancePaidLeave, textView4, tfTypePaidLeave, tvNote);
    }
    // For example, if btnSaveAttendancePaidLeave is missing, the two views before it are found and
    // id stays R.id.btnSaveAttendancePaidLeave. The message then ends in
    // id.my.okisulton.saptosari:id/btnSaveAttendancePaidLeave, and textView4, tfTypePaidLeave and
    // tvNote are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
