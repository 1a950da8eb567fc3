/*
 * Binds the forgot-password screen's e-mail and password fields, their input layouts, and the
 * check and reset buttons to typed fields. Callers get an instance from inflate, which builds the
 * layout and hands its root to bind, or from bind on a tree that already exists. bind checks six
 * ids in a fixed order, and every one must be present or it throws with the first missing id's
 * name. Views that start hidden are still found, because the lookup does not depend on visibility.
 */
package id.my.okisulton.saptosari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.my.okisulton.saptosari.R;

/**
 * Typed references to the views of activity_forgot_password. tfPassword and btnReset start
 * hidden and are shown once the e-mail is found.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * The root must be a ScrollView; bind casts it only after all lookups pass.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCheck;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final TextInputLayout tfPassword;

  @NonNull
  public final TextInputLayout tfUsername;

  /**
   * Reached only from bind, so every argument is non-null.
   */
  private ActivityForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCheck, @NonNull MaterialButton btnReset,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etUsername,
      @NonNull TextInputLayout tfPassword, @NonNull TextInputLayout tfUsername) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnReset = btnReset;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.tfPassword = tfPassword;
    this.tfUsername = tfUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the inflater returns the layout root, not the parent; the parent,
    // when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order below, and id is updated before each so a break here leaves the
    // failing id behind for the exception.
    missingId: {
      id = R.id.btnCheck;
      MaterialButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnReset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.tfPassword;
      TextInputLayout tfPassword = ViewBindings.findChildViewById(rootView, id);
      if (tfPassword == null) {
        break missingId;
      }

      id = R.id.tfUsername;
      TextInputLayout tfUsername = ViewBindings.findChildViewById(rootView, id);
      if (tfUsername == null) {
        break missingId;
      }

      // All six views were found; the returned binding's fields are never null.
      return new ActivityForgotPasswordBinding((ScrollView) rootView, btnCheck, btnReset,
          etPassword, etUsername, tfPassword, tfUsername);
    }
    // Example: if only tfUsername were missing, the first five lookups succeed, the sixth breaks
    // out, and the message names tfUsername by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
