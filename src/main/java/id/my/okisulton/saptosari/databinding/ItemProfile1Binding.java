/*
 * Gives typed access to the two TextViews, tvEmail and tvFullName, inside the CardView root of the
 * item_profile_1 layout. Both inflate overloads funnel into bind, which checks that each id exists
 * under the root before the private constructor stores the references. A missing id ends in a
 * NullPointerException that names it.
 */
package id.my.okisulton.saptosari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.okisulton.saptosari.R;

public final class ItemProfile1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  private ItemProfile1Binding(@NonNull CardView rootView, @NonNull TextView tvEmail,
      @NonNull TextView tvFullName) {
    this.rootView = rootView;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfile1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfile1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching so that addView does it afterwards; that step needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfile1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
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

      // The root must itself be a CardView, otherwise this cast throws ClassCastException even
      // though both text views were found.
      return new ItemProfile1Binding((CardView) rootView, tvEmail, tvFullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
