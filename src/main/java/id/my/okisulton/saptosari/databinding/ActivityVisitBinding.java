/*
 * Connects the activity_visit layout to typed references for seventeen of its views, among them
 * text input layouts, their edit texts, a drop-down text field, two plain edit texts, a fragment
 * container and several text views. Both inflate overloads create the tree from that layout and
 * pass it to bind. bind searches for the ids one by one in a fixed order, stops at the first one
 * that is absent, and otherwise builds one holder that has a final field for each view. The root
 * is a NestedScrollView, and getRoot returns that same instance.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.my.okisulton.saptosari.R;

public final class ActivityVisitBinding implements ViewBinding {
  /**
   * Private and typed as NestedScrollView, so callers get it through getRoot without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoPurpose;

  @NonNull
  public final ImageView backVisit;

  @NonNull
  public final MaterialButton btnSaveVisit;

  @NonNull
  public final TextInputEditText etDetailVisit;

  @NonNull
  public final TextInputEditText etReport;

  /**
   * Holds only the container view; any fragment placed inside it has to be obtained through a
   * fragment manager, because this holder keeps no reference to it.
   */
  @NonNull
  public final FragmentContainerView mapVisit;

  @NonNull
  public final EditText showDate;

  @NonNull
  public final EditText showTime;

  @NonNull
  public final TextView textView4;

  /**
   * The tf fields are the TextInputLayout wrappers, which are separate views from the et fields
   * that hold the edited text, so errors and hints set on a wrapper do not touch the text.
   */
  @NonNull
  public final TextInputLayout tfDate;

  @NonNull
  public final TextInputLayout tfDetailVisit;

  @NonNull
  public final TextInputLayout tfPurpose;

  @NonNull
  public final TextInputLayout tfReport;

  @NonNull
  public final TextInputLayout tfTime;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvRequired;

  /**
   * Private, so bind is the only way to get an instance, and bind has already found all seventeen
   * views before calling it.
   */
  private ActivityVisitBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialAutoCompleteTextView autoPurpose, @NonNull ImageView backVisit,
      @NonNull MaterialButton btnSaveVisit, @NonNull TextInputEditText etDetailVisit,
      @NonNull TextInputEditText etReport, @NonNull FragmentContainerView mapVisit,
      @NonNull EditText showDate, @NonNull EditText showTime, @NonNull TextView textView4,
      @NonNull TextInputLayout tfDate, @NonNull TextInputLayout tfDetailVisit,
      @NonNull TextInputLayout tfPurpose, @NonNull TextInputLayout tfReport,
      @NonNull TextInputLayout tfTime, @NonNull TextView tvLatitude, @NonNull TextView tvLongitude,
      @NonNull TextView tvRequired) {
    this.rootView = rootView;
    this.autoPurpose = autoPurpose;
    this.backVisit = backVisit;
    this.btnSaveVisit = btnSaveVisit;
    this.etDetailVisit = etDetailVisit;
    this.etReport = etReport;
    this.mapVisit = mapVisit;
    this.showDate = showDate;
    this.showTime = showTime;
    this.textView4 = textView4;
    this.tfDate = tfDate;
    this.tfDetailVisit = tfDetailVisit;
    this.tfPurpose = tfPurpose;
    this.tfReport = tfReport;
    this.tfTime = tfTime;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvRequired = tvRequired;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not built from a parent, and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create layout params, with false so it does not attach the
    // root. If attachToParent is true, the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the same order as the constructor's parameters, from autoPurpose to
    // tvRequired. Writing id before each search makes id name the failed view when a step breaks
    // out. Example: if tfPurpose is absent, eleven views have been found, id is R.id.tfPurpose,
    // and tfReport through tvRequired are not searched. A layout missing several views therefore
    // reports only the earliest one in this order.
    missingId: {
      id = R.id.autoPurpose;
      MaterialAutoCompleteTextView autoPurpose = ViewBindings.findChildViewById(rootView, id);
      if (autoPurpose == null) {
        break missingId;
      }

      id = R.id.backVisit;
      ImageView backVisit = ViewBindings.findChildViewById(rootView, id);
      if (backVisit == null) {
        break missingId;
      }

      id = R.id.btnSaveVisit;
      MaterialButton btnSaveVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveVisit == null) {
        break missingId;
      }

      id = R.id.etDetailVisit;
      TextInputEditText etDetailVisit = ViewBindings.findChildViewById(rootView, id);
      if (etDetailVisit == null) {
        break missingId;
      }

      id = R.id.etReport;
      TextInputEditText etReport = ViewBindings.findChildViewById(rootView, id);
      if (etReport == null) {
        break missingId;
      }

      id = R.id.mapVisit;
      FragmentContainerView mapVisit = ViewBindings.findChildViewById(rootView, id);
      if (mapVisit == null) {
        break missingId;
      }

      id = R.id.showDate;
      EditText showDate = ViewBindings.findChildViewById(rootView, id);
      if (showDate == null) {
        break missingId;
      }

      id = R.id.showTime;
      EditText showTime = ViewBindings.findChildViewById(rootView, id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tfDate;
      TextInputLayout tfDate = ViewBindings.findChildViewById(rootView, id);
      if (tfDate == null) {
        break missingId;
      }

      id = R.id.tfDetailVisit;
      TextInputLayout tfDetailVisit = ViewBindings.findChildViewById(rootView, id);
      if (tfDetailVisit == null) {
        break missingId;
      }

      id = R.id.tfPurpose;
      TextInputLayout tfPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tfPurpose == null) {
        break missingId;
      }

      id = R.id.tfReport;
      TextInputLayout tfReport = ViewBindings.findChildViewById(rootView, id);
      if (tfReport == null) {
        break missingId;
      }

      id = R.id.tfTime;
      TextInputLayout tfTime = ViewBindings.findChildViewById(rootView, id);
      if (tfTime == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tvRequired;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a NestedScrollView.
      return new ActivityVisitBinding((NestedScrollView) rootView, autoPurpose, backVisit,
          btnSaveVisit, etDetailVisit, etReport, mapVisit, showDate, showTime, textView4, tfDate,
          tfDetailVisit, tfPurpose, tfReport, tfTime, tvLatitude, tvLongitude, tvRequired);
    }
    // The message uses the full resource name, in package:type/entry form, so the tfPurpose
    // example produces text ending in id/tfPurpose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
