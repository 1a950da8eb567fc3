/*
 * Holds typed references to the ConstraintLayout root of activity_paid_leave_detail, a back image,
 * a title text view and a nested binding for an inner item layout. bind finds the two plain views
 * and the item's root view by id. It then wraps the item root with
 * ItemPaidLeaveDetailBinding.bind, so the item's children are reachable through layoutItem. Both
 * inflate overloads end in this same bind call.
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

import id.my.okisulton.saptosari.R;

public final class ActivityPaidLeaveDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackDetailPaidLeave;

  /**
   * Not a View but another binding. It is built in bind from the child with id layoutItem, and its
   * own lookups are done by that class.
   */
  @NonNull
  public final ItemPaidLeaveDetailBinding layoutItem;

  @NonNull
  public final TextView tvTitleHistoryAttendance;

  private ActivityPaidLeaveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackDetailPaidLeave,
      @NonNull ItemPaidLeaveDetailBinding layoutItem,
      @NonNull TextView tvTitleHistoryAttendance) {
    this.rootView = rootView;
    this.ivBackDetailPaidLeave = ivBackDetailPaidLeave;
    this.layoutItem = layoutItem;
    this.tvTitleHistoryAttendance = tvTitleHistoryAttendance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaidLeaveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaidLeaveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A non-null parent only lends its layout params, and when
    // attachToParent is true it must not be null.
    View root = inflater.inflate(R.layout.activity_paid_leave_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaidLeaveDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBackDetailPaidLeave;
      ImageView ivBackDetailPaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (ivBackDetailPaidLeave == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      // Looked up as a plain View because only its presence is checked here. Its children are
      // resolved by the nested bind.
      View layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }
      // Runs before the title lookup. The nested binding is built even if tvTitleHistoryAttendance
      // is absent, and anything thrown by the nested bind surfaces before that check.
      ItemPaidLeaveDetailBinding layoutItemBinding = ItemPaidLeaveDetailBinding.bind(layoutItem);

      id = R.id.tvTitleHistoryAttendance;
      TextView tvTitleHistoryAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHistoryAttendance == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the passed view is not a ConstraintLayout.
      return new ActivityPaidLeaveDetailBinding((ConstraintLayout) rootView,
          ivBackDetailPaidLeave, layoutItemBinding, tvTitleHistoryAttendance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
