/*
 * Exposes the MotionLayout root of activity_profil as typed fields, together with an avatar view,
 * a back image and a RecyclerView. bind looks up three children by id and stops at the first
 * absent one, throwing with that view's resource name. The root itself needs no lookup.
 * profileLayout and the private rootView hold the same object, so getRoot() and profileLayout give
 * the same view.
 */
package id.my.okisulton.saptosari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.okisulton.saptosari.R;
import id.my.okisulton.saptosari.misc.AvatarView;

public final class ActivityProfilBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AvatarView avatarImageView;

  @NonNull
  public final ImageView fabBack;

  /**
   * Same instance as rootView. It is not found by id but cast directly from the view passed to
   * bind.
   */
  @NonNull
  public final MotionLayout profileLayout;

  @NonNull
  public final RecyclerView recyclerview;

  private ActivityProfilBinding(@NonNull MotionLayout rootView,
      @NonNull AvatarView avatarImageView, @NonNull ImageView fabBack,
      @NonNull MotionLayout profileLayout, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.fabBack = fabBack;
    this.profileLayout = profileLayout;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A non-null parent only supplies layout params, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_profil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatarImageView;
      AvatarView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.fabBack;
      ImageView fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      // No null check, because this is the root itself. A root of another type throws
      // ClassCastException here, after avatarImageView and fabBack were found but before
      // recyclerview is looked up.
      MotionLayout profileLayout = (MotionLayout) rootView;

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // rootView is cast a second time, yielding the same object already stored in profileLayout.
      return new ActivityProfilBinding((MotionLayout) rootView, avatarImageView, fabBack,
          profileLayout, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
