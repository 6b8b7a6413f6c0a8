// Generated from layout lesson_next_overlay.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;

/**
 * Binds the next-lesson overlay: a ConstraintLayout root with a ProgressBar, two TextViews and a
 * Button, all looked up by id. LessonDetailFragmentBinding builds one of these from its own child
 * view.
 */
public final class LessonNextOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ProgressBar found by id, not derived from any other view.
   */
  @NonNull
  public final ProgressBar nextLessonProgress;

  @NonNull
  public final TextView nextLessonTitle;

  @NonNull
  public final TextView nextLessonSubtitle;

  @NonNull
  public final Button cancelButton;

  /**
   * nextLessonTitle and nextLessonSubtitle share a type and are passed by position. Their order in
   * bind's call must match this parameter list, or the two fields are swapped without a compile
   * error.
   */
  private LessonNextOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar nextLessonProgress, @NonNull TextView nextLessonTitle, @NonNull TextView nextLessonSubtitle, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.nextLessonProgress = nextLessonProgress;
    this.nextLessonTitle = nextLessonTitle;
    this.nextLessonSubtitle = nextLessonSubtitle;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonNextOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonNextOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the overlay root and not the parent. Attaching is manual, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.lesson_next_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonNextOverlayBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // The lookup order is nextLessonProgress, nextLessonTitle, nextLessonSubtitle, cancelButton,
    // and the first one found absent is the one reported.
    missingId: {
      id = R.id.nextLessonProgress;
      ProgressBar nextLessonProgress = ViewBindings.findChildViewById(rootView, id);
      if (nextLessonProgress == null) {
        break missingId;
      }
      id = R.id.nextLessonTitle;
      TextView nextLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextLessonTitle == null) {
        break missingId;
      }
      id = R.id.nextLessonSubtitle;
      TextView nextLessonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (nextLessonSubtitle == null) {
        break missingId;
      }
      id = R.id.cancelButton;
      // Assigning the generic result to Button casts it, so a view of another class under this id
      // throws ClassCastException.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // Needs the root to be a ConstraintLayout, or this cast throws.
      return new LessonNextOverlayBinding((ConstraintLayout) rootView, nextLessonProgress, nextLessonTitle, nextLessonSubtitle, cancelButton);
    }
    // For example, with no cancel button the message reads "Missing required view with ID:
    // com.garreno.app:id/cancelButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
