/*
 * Gives the edit-notes screen typed access to its two buttons, the description text field, its
 * input layout and the back image. inflate builds the layout and passes the root to bind, and bind
 * looks up the five child ids in order. It returns a binding only if all five are found; otherwise
 * it throws and names the first one absent. The fields are fixed at construction, and the binding
 * keeps no other state.
 */
package id.my.okisulton.saptosari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.my.okisulton.saptosari.R;

/**
 * Typed references to the views of activity_edit_notes_attendance.
 */
public final class ActivityEditNotesAttendanceBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout file must keep that type at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextInputEditText etDescriptionAttendance;

  @NonNull
  public final ImageView ivBackEditNotes;

  @NonNull
  public final TextInputLayout tfDescriptionAttendance;

  /**
   * Only bind calls this, after every view has been checked for null.
   */
  private ActivityEditNotesAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull TextInputEditText etDescriptionAttendance, @NonNull ImageView ivBackEditNotes,
      @NonNull TextInputLayout tfDescriptionAttendance) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etDescriptionAttendance = etDescriptionAttendance;
    this.ivBackEditNotes = ivBackEditNotes;
    this.tfDescriptionAttendance = tfDescriptionAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNotesAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNotesAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so the returned view is the layout's own root; a
    // given parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.activity_edit_notes_attendance, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent as true must also pass a container, because addView is
      // called on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNotesAttendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view; the statements
    // after the block run only in that case.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etDescriptionAttendance;
      TextInputEditText etDescriptionAttendance = ViewBindings.findChildViewById(rootView, id);
      if (etDescriptionAttendance == null) {
        break missingId;
      }

      id = R.id.ivBackEditNotes;
      ImageView ivBackEditNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivBackEditNotes == null) {
        break missingId;
      }

      id = R.id.tfDescriptionAttendance;
      TextInputLayout tfDescriptionAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tfDescriptionAttendance == null) {
        break missingId;
      }

      // All five views exist at this point; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ActivityEditNotesAttendanceBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          etDescriptionAttendance, ivBackEditNotes, tfDescriptionAttendance);
    }
    // Example: if btnSave and ivBackEditNotes are both absent, btnCancel is found, btnSave fails,
    // and the message names only btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
