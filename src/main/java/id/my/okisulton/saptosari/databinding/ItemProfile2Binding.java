/*
 * Wraps the item_profile_2 layout, whose CardView root contains an ImageView with id person and
 * two TextViews, tvPhoneNumber and tvStartDate. Inflating through either overload and binding an
 * existing view both go through bind, which resolves the three ids in field order and stops at the
 * first absent one. Callers then read the public final fields, while the root is reachable only
 * through getRoot.
 */
package id.my.okisulton.saptosari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.my.okisulton.saptosari.R;

public final class ItemProfile2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView person;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvStartDate;

  private ItemProfile2Binding(@NonNull CardView rootView, @NonNull ImageView person,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.person = person;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfile2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, so a true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_profile_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfile2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // person is looked up first, so a layout that lacks both person and tvStartDate reports
      // person and never reaches the other two lookups.
      id = R.id.person;
      ImageView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a root that is not a CardView throws
      // ClassCastException at this cast.
      return new ItemProfile2Binding((CardView) rootView, person, tvPhoneNumber, tvStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
