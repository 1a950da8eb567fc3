/*
 * Wraps the attendance screen layout so callers get its history button, back FAB, included bottom
 * panel and map container as typed fields instead of repeated id lookups. Both inflate methods
 * build the view tree from R.layout.activity_attendance and pass it to bind, which is also the
 * entry point when the views already exist. bind checks each required id in a fixed order and
 * throws on the first one it cannot find. The included bottom panel is exposed as its own
 * LayoutAttendanceBottomBinding rather than as a raw View.
 */
package id.my.okisulton.saptosari.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import id.my.okisulton.saptosari.R;

public final class ActivityAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnHistory;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final LayoutAttendanceBottomBinding includeLayoutBottom;

  @NonNull
  public final FragmentContainerView map;

  /**
   * Private, so instances only come from bind, and only after every view it checks was found
   * non-null.
   */
  private ActivityAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnHistory, @NonNull FloatingActionButton fabBack,
      @NonNull LayoutAttendanceBottomBinding includeLayoutBottom,
      @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.fabBack = fabBack;
    this.includeLayoutBottom = includeLayoutBottom;
    this.map = map;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; the attach
    // happens on the next line, which throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.activity_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnHistory;
      MaterialButton btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.fabBack;
      FloatingActionButton fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.includeLayoutBottom;
      View includeLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutBottom == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding here, before map is checked, so
      // that nested bind runs even when map later turns out to be missing.
      LayoutAttendanceBottomBinding binding_includeLayoutBottom = LayoutAttendanceBottomBinding.bind(includeLayoutBottom);

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      return new ActivityAttendanceBinding((ConstraintLayout) rootView, btnHistory, fabBack,
          binding_includeLayoutBottom, map);
    }
    // id still holds the id whose lookup failed; for example, a missing map view gives a message
    // ending in the full resource name id.my.okisulton.saptosari:id/map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
