/*
 * Binds the maps screen's map container and its btnMasuk button to typed fields. inflate builds
 * the layout and hands the root to bind; bind finds both ids in order, or throws naming the first
 * one that is absent.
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

import id.my.okisulton.saptosari.R;

/**
 * Typed references to the views of activity_maps: the map container and the btnMasuk button,
 * which starts hidden.
 */
public final class ActivityMapsBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout must keep that type at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMasuk;

  /**
   * A FragmentContainerView, which holds the map fragment rather than the map itself.
   */
  @NonNull
  public final FragmentContainerView map;

  private ActivityMapsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnMasuk,
      @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.btnMasuk = btnMasuk;
    this.map = map;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so root is the layout itself; any parent only supplies its layout
    // params.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If btnMasuk is found but map is not, the break leaves id at R.id.map and the exception below
    // names it.
    missingId: {
      id = R.id.btnMasuk;
      MaterialButton btnMasuk = ViewBindings.findChildViewById(rootView, id);
      if (btnMasuk == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // Both views exist here.
      return new ActivityMapsBinding((ConstraintLayout) rootView, btnMasuk, map);
    }
    // Only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
