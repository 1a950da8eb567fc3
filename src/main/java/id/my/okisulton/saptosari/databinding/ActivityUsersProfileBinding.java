/*
 * Connects the activity_users_profile layout to typed references for eight of its views. Both
 * inflate overloads build the view tree from that layout and pass it to bind. bind looks up each
 * child by id, stops at the first one it cannot find, and otherwise casts the root to MotionLayout
 * and stores everything in one holder whose fields are final. getRoot returns that same
 * MotionLayout, so a caller can use the holder's root directly, for example as an activity's
 * content view.
 */
package id.my.okisulton.saptosari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.my.okisulton.saptosari.R;

public final class ActivityUsersProfileBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, whose return type is narrowed from View to
   * MotionLayout.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final ImageView ivProfilePict;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvAnnualLeave;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so bind is the only way to get an instance, and bind has already confirmed that every
   * argument is non-null.
   */
  private ActivityUsersProfileBinding(@NonNull MotionLayout rootView,
      @NonNull MaterialButton btnLogout, @NonNull ImageView ivProfilePict,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvAnnualLeave,
      @NonNull TextView tvEmail, @NonNull TextView tvFullName, @NonNull TextView tvStartDate,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivProfilePict = ivProfilePict;
    this.nestedScrollView = nestedScrollView;
    this.tvAnnualLeave = tvAnnualLeave;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvStartDate = tvStartDate;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsersProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsersProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the inflater from adding the root itself; the add is done below instead. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_users_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsersProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so when a step breaks out, id names the first view
    // not found and the later ids are never checked. Example: if tvEmail is absent, the first four
    // views were found, id equals R.id.tvEmail, and tvFullName onward is skipped.
    missingId: {
      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.ivProfilePict;
      ImageView ivProfilePict = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePict == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvAnnualLeave;
      TextView tvAnnualLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualLeave == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a MotionLayout, for example when
      // bind is given the root of a different layout.
      return new ActivityUsersProfileBinding((MotionLayout) rootView, btnLogout, ivProfilePict,
          nestedScrollView, tvAnnualLeave, tvEmail, tvFullName, tvStartDate, tvUsername);
    }
    // getResourceName returns the name in package:type/entry form, so the tvEmail example above
    // produces a message ending in id/tvEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
