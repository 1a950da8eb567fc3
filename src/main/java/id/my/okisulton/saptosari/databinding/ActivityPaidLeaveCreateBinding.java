/*
 * Gives typed access to the NestedScrollView root of activity_paid_leave_create and eleven views
 * inside it: three TextInputLayouts, two edit fields, an auto-complete field, two text views, two
 * images and a save button. bind must find each of them under the root before an instance is
 * created, so every public field is non-null once a holder exists. inflate builds the view tree,
 * optionally adds it to a parent, then hands it to bind. The fields are final, so a holder always
 * refers to one fixed tree, and a fresh tree needs a fresh inflate or bind.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.my.okisulton.saptosari.R;

public final class ActivityPaidLeaveCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the view passed to bind, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * findChildViewById is generic, so the declared type here is what the found view is cast to. A
   * view with this id but a different class throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MaterialAutoCompleteTextView autoPaidLeave;

  @NonNull
  public final ImageView backPaidLeave;

  @NonNull
  public final MaterialButton btnSavePaidLeave;

  @NonNull
  public final TextInputEditText etNotes;

  @NonNull
  public final ImageView ivImagePaidLeave;

  /**
   * Declared as a plain EditText, unlike etNotes, which is a TextInputEditText. Only EditText
   * methods are available through this field.
   */
  @NonNull
  public final EditText showDate;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextInputLayout tfNotes;

  @NonNull
  public final TextInputLayout tfPaidLeave;

  @NonNull
  public final TextInputLayout tfRangeDate;

  @NonNull
  public final TextView tvAddImage;

  /**
   * Takes the root plus eleven views in the same order that bind finds them. Adding or removing a
   * view means changing the fields, this parameter list, the assignments and the call in bind
   * together.
   */
  private ActivityPaidLeaveCreateBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialAutoCompleteTextView autoPaidLeave, @NonNull ImageView backPaidLeave,
      @NonNull MaterialButton btnSavePaidLeave, @NonNull TextInputEditText etNotes,
      @NonNull ImageView ivImagePaidLeave, @NonNull EditText showDate, @NonNull TextView textView4,
      @NonNull TextInputLayout tfNotes, @NonNull TextInputLayout tfPaidLeave,
      @NonNull TextInputLayout tfRangeDate, @NonNull TextView tvAddImage) {
    this.rootView = rootView;
    this.autoPaidLeave = autoPaidLeave;
    this.backPaidLeave = backPaidLeave;
    this.btnSavePaidLeave = btnSavePaidLeave;
    this.etNotes = etNotes;
    this.ivImagePaidLeave = ivImagePaidLeave;
    this.showDate = showDate;
    this.textView4 = textView4;
    this.tfNotes = tfNotes;
    this.tfPaidLeave = tfPaidLeave;
    this.tfRangeDate = tfRangeDate;
    this.tvAddImage = tvAddImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaidLeaveCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a non-null parent only supplies layout params. Attaching, when
   * requested, is done separately below.
   */
  @NonNull
  public static ActivityPaidLeaveCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paid_leave_create, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaidLeaveCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With eleven lookups in sequence, a layout lacking both etNotes and tvAddImage stops at
    // etNotes. id still holds etNotes, so tvAddImage is never checked or reported.
    missingId: {
      id = R.id.autoPaidLeave;
      MaterialAutoCompleteTextView autoPaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (autoPaidLeave == null) {
        break missingId;
      }

      id = R.id.backPaidLeave;
      ImageView backPaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (backPaidLeave == null) {
        break missingId;
      }

      id = R.id.btnSavePaidLeave;
      MaterialButton btnSavePaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePaidLeave == null) {
        break missingId;
      }

      id = R.id.etNotes;
      TextInputEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.ivImagePaidLeave;
      ImageView ivImagePaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePaidLeave == null) {
        break missingId;
      }

      id = R.id.showDate;
      EditText showDate = ViewBindings.findChildViewById(rootView, id);
      if (showDate == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tfNotes;
      TextInputLayout tfNotes = ViewBindings.findChildViewById(rootView, id);
      if (tfNotes == null) {
        break missingId;
      }

      id = R.id.tfPaidLeave;
      TextInputLayout tfPaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (tfPaidLeave == null) {
        break missingId;
      }

      id = R.id.tfRangeDate;
      TextInputLayout tfRangeDate = ViewBindings.findChildViewById(rootView, id);
      if (tfRangeDate == null) {
        break missingId;
      }

      id = R.id.tvAddImage;
      TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new ActivityPaidLeaveCreateBinding((NestedScrollView) rootView, autoPaidLeave,
          backPaidLeave, btnSavePaidLeave, etNotes, ivImagePaidLeave, showDate, textView4, tfNotes,
          tfPaidLeave, tfRangeDate, tvAddImage);
    }
    // The message names the view by its full resource name, not by the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
