/*
 * Connects the activity_view_photo layout to typed references for an image, a text view and a
 * floating action button. Both inflate overloads create the tree from that layout and hand it to
 * bind. bind checks the three ids in a fixed order, reports the first one that is missing, and
 * otherwise wraps the ConstraintLayout root together with the found views.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.my.okisulton.saptosari.R;

public final class ActivityViewPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityFullscreenPhoto;

  @NonNull
  public final TextView activityFullscreenPhotoText;

  @NonNull
  public final FloatingActionButton fabBack;

  /**
   * Private, so bind is the only way to get an instance, and bind has already confirmed that each
   * of the three views is present.
   */
  private ActivityViewPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityFullscreenPhoto, @NonNull TextView activityFullscreenPhotoText,
      @NonNull FloatingActionButton fabBack) {
    this.rootView = rootView;
    this.activityFullscreenPhoto = activityFullscreenPhoto;
    this.activityFullscreenPhotoText = activityFullscreenPhotoText;
    this.fabBack = fabBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and it is not added
    // anywhere until the caller does so.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root below with addView has the same effect as letting the
    // inflater attach it, but the add needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids use underscores, so a failure message shows activity_fullscreen_photo, not the field
    // name activityFullscreenPhoto. If activity_fullscreen_photo_text is missing, the photo lookup
    // has already succeeded and fabBack is never searched.
    missingId: {
      id = R.id.activity_fullscreen_photo;
      ImageView activityFullscreenPhoto = ViewBindings.findChildViewById(rootView, id);
      if (activityFullscreenPhoto == null) {
        break missingId;
      }

      id = R.id.activity_fullscreen_photo_text;
      TextView activityFullscreenPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (activityFullscreenPhotoText == null) {
        break missingId;
      }

      id = R.id.fabBack;
      FloatingActionButton fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root view passed in is a
      // ConstraintLayout.
      return new ActivityViewPhotoBinding((ConstraintLayout) rootView, activityFullscreenPhoto,
          activityFullscreenPhotoText, fabBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
