/*
 * Binds the layout_attendance_bottom layout: a ConstraintLayout root holding three
 * MaterialButtons, a TextInputLayout, a MaterialAutoCompleteTextView, a TextClock, an ImageView,
 * two TextViews and a nested ConstraintLayout. The inflate overloads create the view tree and hand
 * it to bind, which resolves all ten ids under the root before the private constructor stores
 * them. Any missing id ends in a NullPointerException naming that id, so a layout change that
 * drops or renames one of these views fails at bind time rather than later.
 */
package id.my.okisulton.saptosari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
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

public final class LayoutAttendanceBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoShift;

  @NonNull
  public final MaterialButton btnIn;

  @NonNull
  public final MaterialButton btnOut;

  @NonNull
  public final MaterialButton btnRefresh;

  /**
   * Found by its own id through findChildViewById, which searches below the root, so this is a
   * separate view from rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextClock myClock;

  @NonNull
  public final TextInputLayout tfShift;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvId;

  private LayoutAttendanceBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView autoShift, @NonNull MaterialButton btnIn,
      @NonNull MaterialButton btnOut, @NonNull MaterialButton btnRefresh,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView2,
      @NonNull TextClock myClock, @NonNull TextInputLayout tfShift, @NonNull TextView tvFullName,
      @NonNull TextView tvId) {
    this.rootView = rootView;
    this.autoShift = autoShift;
    this.btnIn = btnIn;
    this.btnOut = btnOut;
    this.btnRefresh = btnRefresh;
    this.constraintLayout = constraintLayout;
    this.imageView2 = imageView2;
    this.myClock = myClock;
    this.tfShift = tfShift;
    this.tvFullName = tvFullName;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttendanceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttendanceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_attendance_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttendanceBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each of the ten lookups sets id before searching, so a break leaves id naming the view that
    // failed. For example, if btnOut is missing, autoShift and btnIn are found, id becomes
    // R.id.btnOut, the lookup returns null, and the exception names btnOut; btnRefresh through
    // tvId are never searched.
    missingId: {
      id = R.id.autoShift;
      MaterialAutoCompleteTextView autoShift = ViewBindings.findChildViewById(rootView, id);
      if (autoShift == null) {
        break missingId;
      }

      id = R.id.btnIn;
      MaterialButton btnIn = ViewBindings.findChildViewById(rootView, id);
      if (btnIn == null) {
        break missingId;
      }

      id = R.id.btnOut;
      MaterialButton btnOut = ViewBindings.findChildViewById(rootView, id);
      if (btnOut == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.myClock;
      TextClock myClock = ViewBindings.findChildViewById(rootView, id);
      if (myClock == null) {
        break missingId;
      }

      id = R.id.tfShift;
      TextInputLayout tfShift = ViewBindings.findChildViewById(rootView, id);
      if (tfShift == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so adding a view means adding its
      // field, parameter, assignment and lookup in matching positions. The cast requires the bound
      // root to be a ConstraintLayout, or it throws ClassCastException.
      return new LayoutAttendanceBottomBinding((ConstraintLayout) rootView, autoShift, btnIn,
          btnOut, btnRefresh, constraintLayout, imageView2, myClock, tfShift, tvFullName, tvId);
    }
    // Converts the id left by the failed lookup into its readable package:type/entry resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
