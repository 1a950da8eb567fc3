/*
 * Inflates fragment_update_notification and binds cancelTextView, descriptionUpdate, titleUpdate
 * and updateButton under a ConstraintLayout root. Both inflate overloads hand off to bind after
 * creating the view tree, and bind can also be used on an existing root. bind resolves the four
 * ids in order and builds the binding only when all of them exist. The first absent id ends the
 * search and is reported by resource name in a NullPointerException.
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

public final class FragmentUpdateNotificationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView descriptionUpdate;

  @NonNull
  public final TextView titleUpdate;

  @NonNull
  public final MaterialButton updateButton;

  private FragmentUpdateNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTextView, @NonNull TextView descriptionUpdate,
      @NonNull TextView titleUpdate, @NonNull MaterialButton updateButton) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.descriptionUpdate = descriptionUpdate;
    this.titleUpdate = titleUpdate;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from its layout params, while false keeps the
    // inflated root as the result. The addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_update_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.descriptionUpdate;
      TextView descriptionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (descriptionUpdate == null) {
        break missingId;
      }

      id = R.id.titleUpdate;
      TextView titleUpdate = ViewBindings.findChildViewById(rootView, id);
      if (titleUpdate == null) {
        break missingId;
      }

      id = R.id.updateButton;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast throws ClassCastException for
      // a root that is not a ConstraintLayout.
      return new FragmentUpdateNotificationBinding((ConstraintLayout) rootView, cancelTextView,
          descriptionUpdate, titleUpdate, updateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
