/*
 * Holds one inflated visit row. inflate loads list_visit and attaches it to a parent only when
 * asked. bind then looks up the five required children by id, in declaration order, and wraps them
 * with the CardView root. The id variable is reassigned before each lookup, so the first missing
 * child stops the search and is the one named in the thrown NullPointerException.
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

/**
 * Typed references to the views of list_visit, one row of VisitAdapter.
 */
public final class ListVisitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final TextView tvDateVisitList;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTujuan;

  private ListVisitBinding(@NonNull CardView rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivUpdate, @NonNull TextView tvDateVisitList, @NonNull TextView tvDetail,
      @NonNull TextView tvTujuan) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivUpdate = ivUpdate;
    this.tvDateVisitList = tvDateVisitList;
    this.tvDetail = tvDetail;
    this.tvTujuan = tvTujuan;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the result is the row's own root and not the
    // parent; a null parent with attachToParent true would throw here.
    View root = inflater.inflate(R.layout.list_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVisitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any lookup failure breaks to the code below the block. That code turns id into its resource
    // name, in the package:type/entry form that getResourceName returns, for the exception
    // message.
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivUpdate;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.tvDateVisitList;
      TextView tvDateVisitList = ViewBindings.findChildViewById(rootView, id);
      if (tvDateVisitList == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTujuan;
      TextView tvTujuan = ViewBindings.findChildViewById(rootView, id);
      if (tvTujuan == null) {
        break missingId;
      }

      // The cast assumes the root of list_visit is a CardView; any other root type throws
      // ClassCastException here instead of the NullPointerException above.
      return new ListVisitBinding((CardView) rootView, ivEdit, ivUpdate, tvDateVisitList, tvDetail,
          tvTujuan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
