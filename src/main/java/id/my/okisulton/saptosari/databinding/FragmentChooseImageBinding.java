/*
 * Inflates fragment_choose_image and binds its two MaterialButtons and one TextView under a
 * ConstraintLayout root. Both inflate overloads lead into bind, which checks cameraButton,
 * galeryButton and titleTextView in that order. It builds the binding only when all three exist;
 * otherwise it throws a NullPointerException carrying the resource name of the first missing view.
 */
package id.my.okisulton.saptosari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.my.okisulton.saptosari.R;

public final class FragmentChooseImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cameraButton;

  @NonNull
  public final MaterialButton galeryButton;

  @NonNull
  public final TextView titleTextView;

  private FragmentChooseImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cameraButton, @NonNull MaterialButton galeryButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.galeryButton = galeryButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params and the root is never attached at this point.
    // Attaching, if asked for, is the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so the failure path below can name exactly the view that was
      // not found.
      id = R.id.cameraButton;
      MaterialButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.galeryButton;
      MaterialButton galeryButton = ViewBindings.findChildViewById(rootView, id);
      if (galeryButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentChooseImageBinding((ConstraintLayout) rootView, cameraButton, galeryButton,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
