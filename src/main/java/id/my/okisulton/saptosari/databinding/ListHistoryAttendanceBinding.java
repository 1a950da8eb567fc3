/*
 * Holds references to the views of the list_history_attendance layout: seven TextViews and one
 * plain View inside a ConstraintLayout root. The inflate overloads build the view tree and pass it
 * to bind. bind resolves each id under the root in field order and constructs the binding only
 * when all eight views are present; otherwise it throws a NullPointerException naming the first
 * absent id.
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

import id.my.okisulton.saptosari.R;

public final class ListHistoryAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvShiftIn;

  @NonNull
  public final TextView tvShiftOut;

  @NonNull
  public final TextView tvShowAttendanceIn;

  @NonNull
  public final TextView tvShowAttendanceOut;

  @NonNull
  public final TextView tvTimeIn;

  @NonNull
  public final TextView tvTimeOut;

  /**
   * Typed as plain View, so a widget of any type carrying the id view2 satisfies the lookup, and
   * callers get only View methods on it without a cast.
   */
  @NonNull
  public final View view2;

  private ListHistoryAttendanceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvShiftIn, @NonNull TextView tvShiftOut,
      @NonNull TextView tvShowAttendanceIn, @NonNull TextView tvShowAttendanceOut,
      @NonNull TextView tvTimeIn, @NonNull TextView tvTimeOut, @NonNull View view2) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvShiftIn = tvShiftIn;
    this.tvShiftOut = tvShiftOut;
    this.tvShowAttendanceIn = tvShowAttendanceIn;
    this.tvShowAttendanceOut = tvShowAttendanceOut;
    this.tvTimeIn = tvTimeIn;
    this.tvTimeOut = tvTimeOut;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHistoryAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHistoryAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; when attachToParent is true the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.list_history_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHistoryAttendanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Lookups run in field order and stop at the first null. For example, if both
    // tvShowAttendanceOut and tvTimeOut are missing, the first four lookups succeed, the fifth
    // breaks with id set to R.id.tvShowAttendanceOut, and tvTimeOut is never checked, so only
    // tvShowAttendanceOut is named in the exception.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvShiftIn;
      TextView tvShiftIn = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftIn == null) {
        break missingId;
      }

      id = R.id.tvShiftOut;
      TextView tvShiftOut = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftOut == null) {
        break missingId;
      }

      id = R.id.tvShowAttendanceIn;
      TextView tvShowAttendanceIn = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAttendanceIn == null) {
        break missingId;
      }

      id = R.id.tvShowAttendanceOut;
      TextView tvShowAttendanceOut = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAttendanceOut == null) {
        break missingId;
      }

      id = R.id.tvTimeIn;
      TextView tvTimeIn = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeIn == null) {
        break missingId;
      }

      id = R.id.tvTimeOut;
      TextView tvTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOut == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new ListHistoryAttendanceBinding((ConstraintLayout) rootView, tvDate, tvShiftIn,
          tvShiftOut, tvShowAttendanceIn, tvShowAttendanceOut, tvTimeIn, tvTimeOut, view2);
    }
    // Turns the id of the failed lookup into its package:type/entry resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
