// Generated from layout lesson_comments_panel.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;
import com.garreno.app.utils.views.CommentInput;

/**
 * Binds the lesson comments panel. The LinearLayout root is paired with ten child views found by
 * id, among them a FrameLayout container, two LinearLayout areas and a CommentInput.
 * LessonDetailFragmentBinding builds this binding from one of its own children.
 */
public final class LessonCommentsPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * headerView is a separate LinearLayout found by id. It is not the root, which is kept privately
   * in rootView.
   */
  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout commentsContainer;

  @NonNull
  public final LinearLayout editCommentLayout;

  @NonNull
  public final LinearLayout replyCommentLayout;

  @NonNull
  public final ImageView commentUserAvatarReply;

  @NonNull
  public final TextView replyLabel;

  @NonNull
  public final TextView replyUserName;

  @NonNull
  public final TextView replyComment;

  /**
   * CommentInput is an app view class. The view with this id must be of that type, or bind fails
   * on the assignment.
   */
  @NonNull
  public final CommentInput replyInput;

  /**
   * The eleven parameters are filled positionally from bind. Several share a type (three
   * LinearLayouts, three TextViews), so swapping two of them would compile but wire the wrong
   * views to the fields.
   */
  private LessonCommentsPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerView, @NonNull ImageButton closeButton, @NonNull FrameLayout commentsContainer, @NonNull LinearLayout editCommentLayout, @NonNull LinearLayout replyCommentLayout, @NonNull ImageView commentUserAvatarReply, @NonNull TextView replyLabel, @NonNull TextView replyUserName, @NonNull TextView replyComment, @NonNull CommentInput replyInput) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.closeButton = closeButton;
    this.commentsContainer = commentsContainer;
    this.editCommentLayout = editCommentLayout;
    this.replyCommentLayout = replyCommentLayout;
    this.commentUserAvatarReply = commentUserAvatarReply;
    this.replyLabel = replyLabel;
    this.replyUserName = replyUserName;
    this.replyComment = replyComment;
    this.replyInput = replyInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonCommentsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the panel root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonCommentsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the panel root itself, then attaches by hand.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.lesson_comments_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonCommentsPanelBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Ten lookups run in declaration order from headerView to replyInput. The first absent one
    // ends the block, and only its id is reported even if later views are also absent.
    missingId: {
      id = R.id.headerView;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.commentsContainer;
      FrameLayout commentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }
      id = R.id.editCommentLayout;
      LinearLayout editCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (editCommentLayout == null) {
        break missingId;
      }
      id = R.id.replyCommentLayout;
      LinearLayout replyCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentLayout == null) {
        break missingId;
      }
      id = R.id.commentUserAvatarReply;
      ImageView commentUserAvatarReply = ViewBindings.findChildViewById(rootView, id);
      if (commentUserAvatarReply == null) {
        break missingId;
      }
      id = R.id.replyLabel;
      TextView replyLabel = ViewBindings.findChildViewById(rootView, id);
      if (replyLabel == null) {
        break missingId;
      }
      id = R.id.replyUserName;
      TextView replyUserName = ViewBindings.findChildViewById(rootView, id);
      if (replyUserName == null) {
        break missingId;
      }
      id = R.id.replyComment;
      TextView replyComment = ViewBindings.findChildViewById(rootView, id);
      if (replyComment == null) {
        break missingId;
      }
      id = R.id.replyInput;
      // findChildViewById is generic, so assigning its result to CommentInput casts it. A view of
      // another type under this id throws ClassCastException rather than reaching the null check.
      CommentInput replyInput = ViewBindings.findChildViewById(rootView, id);
      if (replyInput == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new LessonCommentsPanelBinding((LinearLayout) rootView, headerView, closeButton, commentsContainer, editCommentLayout, replyCommentLayout, commentUserAvatarReply, replyLabel, replyUserName, replyComment, replyInput);
    }
    // Inside LessonDetailFragmentBinding.bind this exception passes straight through. The reported
    // name is then a panel child, such as com.garreno.app:id/replyInput, not the panel's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
