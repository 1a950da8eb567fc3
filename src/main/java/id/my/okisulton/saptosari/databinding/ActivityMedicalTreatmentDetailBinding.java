/*
 * Binds the title text of the medical-treatment detail layout to a typed field. Callers use
 * inflate, which builds the layout and hands its root to bind, or call bind on an existing tree;
 * bind finds the one child id or throws naming it.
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

/**
 * Typed reference to the title of activity_medical_treatment_detail.
 */
public final class ActivityMedicalTreatmentDetailBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so that type must stay at the layout's top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitleMedicalTreatmentDetail;

  /**
   * Reached only through bind, after the title view was found.
   */
  private ActivityMedicalTreatmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitleMedicalTreatmentDetail) {
    this.rootView = rootView;
    this.tvTitleMedicalTreatmentDetail = tvTitleMedicalTreatmentDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalTreatmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalTreatmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching left false, root is the inflated layout; a given parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_medical_treatment_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be a real container, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalTreatmentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id set to the title's id, and only then does the code after
    // this block run.
    missingId: {
      id = R.id.tvTitleMedicalTreatmentDetail;
      TextView tvTitleMedicalTreatmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMedicalTreatmentDetail == null) {
        break missingId;
      }

      return new ActivityMedicalTreatmentDetailBinding((ConstraintLayout) rootView,
          tvTitleMedicalTreatmentDetail);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
