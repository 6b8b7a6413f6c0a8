// Generated from layout lesson_detail_fragment.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;
import com.garreno.app.utils.views.CommentInput;

/**
 * Binds the lesson detail screen, a ConstraintLayout root. It looks up a FrameLayout, a
 * RecyclerView and a CommentInput by id, and turns two child views into LessonCommentsPanelBinding
 * and LessonNextOverlayBinding through their own bind methods.
 */
public final class LessonDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root by a cast and not by
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final FrameLayout mediaLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommentInput commentInput;

  /**
   * A whole nested binding. Its views are reached through its fields, and its root is the child
   * view found by id in bind.
   */
  @NonNull
  public final LessonCommentsPanelBinding commentsPanel;

  @NonNull
  public final LessonNextOverlayBinding nextLessonOverlay;

  private LessonDetailFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mainConstraint, @NonNull FrameLayout mediaLayout, @NonNull RecyclerView recyclerView, @NonNull CommentInput commentInput, @NonNull LessonCommentsPanelBinding commentsPanel, @NonNull LessonNextOverlayBinding nextLessonOverlay) {
    this.rootView = rootView;
    this.mainConstraint = mainConstraint;
    this.mediaLayout = mediaLayout;
    this.recyclerView = recyclerView;
    this.commentInput = commentInput;
    this.commentsPanel = commentsPanel;
    this.nextLessonOverlay = nextLessonOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind sees this layout's root, then attaches by hand. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.lesson_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonDetailFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    missingId: {
      // The root is cast before any lookup. A root of another type throws ClassCastException
      // before any id is checked, and no id is ever reported for mainConstraint.
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;
      // The id names here are used exactly as they appear in R. The exception reports whatever
      // name the resources hold for them.
      id = R.id.id_7f0a033b;
      FrameLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.commentInput;
      CommentInput commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }
      id = R.id.id_7f0a03c3;
      View commentsPanelView = ViewBindings.findChildViewById(rootView, id);
      if (commentsPanelView == null) {
        break missingId;
      }
      // The panel's bind checks its own ten children and throws naming the first missing one. A
      // failure can come from here even though commentsPanelView exists, and the overlay is then
      // never looked up.
      LessonCommentsPanelBinding commentsPanel = LessonCommentsPanelBinding.bind(commentsPanelView);
      id = R.id.id_7f0a03c5;
      View nextLessonOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (nextLessonOverlayView == null) {
        break missingId;
      }
      // The overlay's bind needs four children: the progress bar, two text views and the cancel
      // button.
      LessonNextOverlayBinding nextLessonOverlay = LessonNextOverlayBinding.bind(nextLessonOverlayView);
      // The root is passed twice, once as rootView and again as the already-cast mainConstraint.
      return new LessonDetailFragmentBinding((ConstraintLayout) rootView, mainConstraint, mediaLayout, recyclerView, commentInput, commentsPanel, nextLessonOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
