/*
 * Holds typed references to the views of the item_paid_leave_detail layout: a ConstraintLayout
 * root, one ImageView and thirteen TextViews. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated view to bind. Both routes end in bind, which
 * looks up every required id under the root and only then calls the private constructor. The
 * fields are final, so an instance keeps the same view references for its whole life, and callers
 * read the public fields to fill or query the views.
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

public final class ItemPaidLeaveDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as ConstraintLayout because bind casts the
   * bound view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhotoPaidLeave;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvRemainingAnnualLeave;

  @NonNull
  public final TextView tvShowDateEnd;

  @NonNull
  public final TextView tvShowDateStart;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvShowNote;

  @NonNull
  public final TextView tvShowRemainingAnnualLeave;

  @NonNull
  public final TextView tvShowTypePaidLeave;

  @NonNull
  public final TextView tvTypePaidLeave;

  /**
   * Parameter order matches the order in which bind finds the views and passes them; swapping two
   * TextView arguments would still compile but would wire each field to the wrong view.
   */
  private ItemPaidLeaveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhotoPaidLeave, @NonNull TextView tvDateEnd,
      @NonNull TextView tvDateStart, @NonNull TextView tvName, @NonNull TextView tvNote,
      @NonNull TextView tvPhoto, @NonNull TextView tvRemainingAnnualLeave,
      @NonNull TextView tvShowDateEnd, @NonNull TextView tvShowDateStart,
      @NonNull TextView tvShowName, @NonNull TextView tvShowNote,
      @NonNull TextView tvShowRemainingAnnualLeave, @NonNull TextView tvShowTypePaidLeave,
      @NonNull TextView tvTypePaidLeave) {
    this.rootView = rootView;
    this.ivPhotoPaidLeave = ivPhotoPaidLeave;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvPhoto = tvPhoto;
    this.tvRemainingAnnualLeave = tvRemainingAnnualLeave;
    this.tvShowDateEnd = tvShowDateEnd;
    this.tvShowDateStart = tvShowDateStart;
    this.tvShowName = tvShowName;
    this.tvShowNote = tvShowNote;
    this.tvShowRemainingAnnualLeave = tvShowRemainingAnnualLeave;
    this.tvShowTypePaidLeave = tvShowTypePaidLeave;
    this.tvTypePaidLeave = tvTypePaidLeave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaidLeaveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no layout params from a parent and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaidLeaveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root receives layout params that fit that
    // parent; attaching is deferred by passing false and then done by addView when asked. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_paid_leave_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means a layout that lacks any required id fails here
    // rather than at the first use of a field.
    return bind(root);
  }

  @NonNull
  public static ItemPaidLeaveDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The labeled block gives one exit for every failed lookup: a null result breaks out with id
    // still holding the id just tried, which skips the return, so the code after the block knows
    // which view was absent. For example, if the layout lacks tvDateEnd, the first lookup
    // succeeds, id becomes R.id.tvDateEnd, the second lookup returns null, and the exception names
    // tvDateEnd while the later twelve ids are never checked.
    missingId: {
      id = R.id.ivPhotoPaidLeave;
      ImageView ivPhotoPaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoPaidLeave == null) {
        break missingId;
      }

      id = R.id.tvDateEnd;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tvDateStart;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tvRemainingAnnualLeave;
      TextView tvRemainingAnnualLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingAnnualLeave == null) {
        break missingId;
      }

      id = R.id.tvShowDateEnd;
      TextView tvShowDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDateEnd == null) {
        break missingId;
      }

      id = R.id.tvShowDateStart;
      TextView tvShowDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDateStart == null) {
        break missingId;
      }

      id = R.id.tvShowName;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tvShowNote;
      TextView tvShowNote = ViewBindings.findChildViewById(rootView, id);
      if (tvShowNote == null) {
        break missingId;
      }

      id = R.id.tvShowRemainingAnnualLeave;
      TextView tvShowRemainingAnnualLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRemainingAnnualLeave == null) {
        break missingId;
      }

      id = R.id.tvShowTypePaidLeave;
      TextView tvShowTypePaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTypePaidLeave == null) {
        break missingId;
      }

      id = R.id.tvTypePaidLeave;
      TextView tvTypePaidLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePaidLeave == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The bound root itself must be a
      // ConstraintLayout; any other root type throws ClassCastException at this cast.
      return new ItemPaidLeaveDetailBinding((ConstraintLayout) rootView, ivPhotoPaidLeave,
          tvDateEnd, tvDateStart, tvName, tvNote, tvPhoto, tvRemainingAnnualLeave, tvShowDateEnd,
          tvShowDateStart, tvShowName, tvShowNote, tvShowRemainingAnnualLeave, tvShowTypePaidLeave,
          tvTypePaidLeave);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the readable id instead of a number; this String shares the label's name, which Java allows
    // because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
