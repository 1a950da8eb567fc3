/*
 * Connects the activity_visit_dashboard layout to typed references for an image view, an extended
 * floating action button, a RecyclerView and a text view. Both inflate overloads create the tree
 * from that layout and pass it to bind. bind checks the four ids in order and either throws for
 * the first one that is missing or wraps the ConstraintLayout root with the found views. The
 * RecyclerView is exposed as is, so its adapter and layout manager are set by whoever uses the
 * holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import id.my.okisulton.saptosari.R;

public final class ActivityVisitDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backVisitDashboard;

  @NonNull
  public final ExtendedFloatingActionButton fabAddVisit;

  @NonNull
  public final RecyclerView rvVisit;

  @NonNull
  public final TextView visitListDashboard;

  /**
   * Private, so bind is the only way to get an instance, and bind has already found all four views
   * before calling it.
   */
  private ActivityVisitDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backVisitDashboard, @NonNull ExtendedFloatingActionButton fabAddVisit,
      @NonNull RecyclerView rvVisit, @NonNull TextView visitListDashboard) {
    this.rootView = rootView;
    this.backVisitDashboard = backVisitDashboard;
    this.fabAddVisit = fabAddVisit;
    this.rvVisit = rvVisit;
    this.visitListDashboard = visitListDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with false, then adding by hand, gives the root params from
    // parent; attachToParent true needs a non-null parent for that addView.
    View root = inflater.inflate(R.layout.activity_visit_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button's id is fab_add_visit, with underscores, so a failure message shows that name and
    // not fabAddVisit. If rvVisit is missing, the first two views have been found, id is
    // R.id.rvVisit, and visitListDashboard is never searched.
    missingId: {
      id = R.id.backVisitDashboard;
      ImageView backVisitDashboard = ViewBindings.findChildViewById(rootView, id);
      if (backVisitDashboard == null) {
        break missingId;
      }

      id = R.id.fab_add_visit;
      ExtendedFloatingActionButton fabAddVisit = ViewBindings.findChildViewById(rootView, id);
      if (fabAddVisit == null) {
        break missingId;
      }

      id = R.id.rvVisit;
      RecyclerView rvVisit = ViewBindings.findChildViewById(rootView, id);
      if (rvVisit == null) {
        break missingId;
      }

      id = R.id.visitListDashboard;
      TextView visitListDashboard = ViewBindings.findChildViewById(rootView, id);
      if (visitListDashboard == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is a ConstraintLayout.
      return new ActivityVisitDashboardBinding((ConstraintLayout) rootView, backVisitDashboard,
          fabAddVisit, rvVisit, visitListDashboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
