/*
 * Binds the list_paid_leave layout, a CardView root holding an ImageView and three TextViews.
 * Either inflate overload produces a view tree and hands it to bind. bind looks up
 * ivImagePaidLeave, tvDateRange, tvRemainingAnnualLeave and tvTypePaidLeave in that order, builds
 * the binding only if all four exist, and otherwise throws a NullPointerException naming the first
 * one absent.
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

public final class ListPaidLeaveBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImagePaidLeave;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvRemainingAnnualLeave;

  @NonNull
  public final TextView tvTypePaidLeave;

  private ListPaidLeaveBinding(@NonNull CardView rootView, @NonNull ImageView ivImagePaidLeave,
      @NonNull TextView tvDateRange, @NonNull TextView tvRemainingAnnualLeave,
      @NonNull TextView tvTypePaidLeave) {
    this.rootView = rootView;
    this.ivImagePaidLeave = ivImagePaidLeave;
    this.tvDateRange = tvDateRange;
    this.tvRemainingAnnualLeave = tvRemainingAnnualLeave;
    this.tvTypePaidLeave = tvTypePaidLeave;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPaidLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPaidLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only; a true attachToParent then calls addView on
    // the parent, which must not be null.
    View root = inflater.inflate(R.layout.list_paid_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPaidLeaveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A null from any lookup breaks out with id naming that view, skipping the return. For
    // example, if tvDateRange is missing, id is R.id.tvDateRange when the break happens, and the
    // later two ids are never looked up.
    missingId: {
      id = R.id.ivImagePaidLeave;
      ImageView ivImagePaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePaidLeave == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      // This is the same id constant that ItemPaidLeaveDetailBinding uses; because each lookup
      // searches only under the given root, the two layouts can reuse the id without one binding
      // finding the other's view.
      id = R.id.tvRemainingAnnualLeave;
      TextView tvRemainingAnnualLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingAnnualLeave == null) {
        break missingId;
      }

      id = R.id.tvTypePaidLeave;
      TextView tvTypePaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePaidLeave == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a root that is not a CardView throws
      // ClassCastException at this cast.
      return new ListPaidLeaveBinding((CardView) rootView, ivImagePaidLeave, tvDateRange,
          tvRemainingAnnualLeave, tvTypePaidLeave);
    }
    // Converts the failed id into its readable package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
