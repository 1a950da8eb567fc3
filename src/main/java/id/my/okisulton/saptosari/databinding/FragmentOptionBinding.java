/*
 * Inflates fragment_option and binds three TextViews and okVisitButton under a ConstraintLayout
 * root. inflate creates the view tree and hands it to bind, which checks cancelTextView,
 * confirmVisit, okVisitButton and titleTextView in that order. bind returns a binding only when
 * every one of them is present. The first missing id is turned into its resource name and thrown
 * in a NullPointerException, so callers never get a half-filled binding.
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

import com.google.android.material.button.MaterialButton;

import id.my.okisulton.saptosari.R;

public final class FragmentOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView confirmVisit;

  @NonNull
  public final MaterialButton okVisitButton;

  @NonNull
  public final TextView titleTextView;

  private FragmentOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTextView, @NonNull TextView confirmVisit,
      @NonNull MaterialButton okVisitButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.confirmVisit = confirmVisit;
    this.okVisitButton = okVisitButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, and attaching is left to the addView that
    // follows. Because that call uses parent directly, a true attachToParent with a null parent
    // throws.
    View root = inflater.inflate(R.layout.fragment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      // If cancelTextView was found but confirmVisit is missing, the break leaves id at
      // confirmVisit and the later lookups are skipped.
      id = R.id.confirmVisit;
      TextView confirmVisit = ViewBindings.findChildViewById(rootView, id);
      if (confirmVisit == null) {
        break missingId;
      }

      id = R.id.okVisitButton;
      MaterialButton okVisitButton = ViewBindings.findChildViewById(rootView, id);
      if (okVisitButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentOptionBinding((ConstraintLayout) rootView, cancelTextView, confirmVisit,
          okVisitButton, titleTextView);
    }
    // getResourceName gives the message a package-qualified resource name rather than the int
    // value of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
