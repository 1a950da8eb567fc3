/*
 * Binds the login screen's e-mail and password fields, their input layouts, the login button and
 * the forgotten-password text to typed fields. inflate creates the layout and passes its root to
 * bind, and bind can also be used on a tree inflated elsewhere. bind looks up six ids in a fixed
 * order and returns a binding only when all of them exist; otherwise it throws with the first
 * absent id's name. After construction the fields never change.
 */
package id.my.okisulton.saptosari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.my.okisulton.saptosari.R;

/**
 * Typed references to the views of activity_login: the e-mail and password fields, the
 * login button and the forgotten-password link.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so the layout must keep that type at its top.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final TextInputLayout tfPassword;

  @NonNull
  public final TextInputLayout tfUsername;

  @NonNull
  public final TextView tvForgotPassword;

  /**
   * Private, so instances exist only through bind, which has already checked each view for null.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnLogin,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etUsername,
      @NonNull TextInputLayout tfPassword, @NonNull TextInputLayout tfUsername,
      @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.tfPassword = tfPassword;
    this.tfUsername = tfUsername;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so root is the inflated layout; a non-null parent is used by the
    // inflater for the root's layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id records the view being looked up, so after a break it identifies the failure; the code
    // after this block runs only when some view is missing.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; a root that is not a ScrollView causes a
      // ClassCastException here.
      return new ActivityLoginBinding((ScrollView) rootView, btnLogin, etPassword, etUsername,
          tfPassword, tfUsername, tvForgotPassword);
    }
    // Example: if the layout dropped tvForgotPassword, the five earlier lookups succeed, the last
    // breaks out, and the message names tvForgotPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
