/*
 * Binds the list_dropdown layout, whose root is itself a single TextView, so bind does no child
 * lookups and has no missing-id exception. It casts the given view and stores it twice, as the
 * root and as tvDropdown, so getRoot() and tvDropdown return the same object.
 */
package id.my.okisulton.saptosari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import id.my.okisulton.saptosari.R;

public final class ListDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDropdown;

  private ListDropdownBinding(@NonNull TextView rootView, @NonNull TextView tvDropdown) {
    this.rootView = rootView;
    this.tvDropdown = tvDropdown;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDropdownBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and be stored, failing only later at
    // first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root view that is not a TextView throws ClassCastException at this cast.
    TextView tvDropdown = (TextView) rootView;

    return new ListDropdownBinding((TextView) rootView, tvDropdown);
  }
}
