// Generated from layout live_fragment.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;

/**
 * Binds live_fragment: a FrameLayout root with seventeen child views found by id, five of them
 * MaterialButtons. Types are written fully qualified instead of imported, and the binding works
 * the same way.
 */
public final class LiveFragmentBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * A FrameLayout child found by id, held apart from the root FrameLayout in rootView.
   */
  @NonNull
  public final android.widget.FrameLayout frameFour;

  @NonNull
  public final android.widget.FrameLayout videoCover;

  @NonNull
  public final android.widget.ImageView imageFour;

  @NonNull
  public final android.widget.LinearLayout infoPanel;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.TextView textTwo;

  /**
   * Its type is ImageView, as in HeaderBinding, but it is looked up in this layout's own view
   * tree.
   */
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView countView;

  /**
   * Five MaterialButton fields follow. All share one type, so only the order of the arguments in
   * bind keeps each field on the right button.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton sendButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton shareButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton pipButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton commentsToggle;

  @NonNull
  public final com.google.android.material.button.MaterialButton chatVisibilityBtn;

  /**
   * Here commentsPanel is a plain LinearLayout, whereas the field of the same name in
   * LessonDetailFragmentBinding is a nested binding.
   */
  @NonNull
  public final android.widget.LinearLayout commentsPanel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView commentsRecyclerView;

  /**
   * An app view class. The view under commentInput must be of this type, or the cast in bind
   * throws.
   */
  @NonNull
  public final com.garreno.app.utils.views.CommentInput commentInput;

  @NonNull
  public final android.widget.FrameLayout loadingLayout;

  /**
   * Eighteen positional parameters, many sharing a type (four FrameLayouts, three TextViews, five
   * MaterialButtons). Reordering bind's arguments would compile but bind the wrong views to
   * fields.
   */
  private LiveFragmentBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout frameFour, @NonNull android.widget.FrameLayout videoCover, @NonNull android.widget.ImageView imageFour, @NonNull android.widget.LinearLayout infoPanel, @NonNull android.widget.TextView textView, @NonNull android.widget.TextView textTwo, @NonNull android.widget.ImageView icon, @NonNull android.widget.TextView countView, @NonNull com.google.android.material.button.MaterialButton sendButton, @NonNull com.google.android.material.button.MaterialButton shareButton, @NonNull com.google.android.material.button.MaterialButton pipButton, @NonNull com.google.android.material.button.MaterialButton commentsToggle, @NonNull com.google.android.material.button.MaterialButton chatVisibilityBtn, @NonNull android.widget.LinearLayout commentsPanel, @NonNull androidx.recyclerview.widget.RecyclerView commentsRecyclerView, @NonNull com.garreno.app.utils.views.CommentInput commentInput, @NonNull android.widget.FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.frameFour = frameFour;
    this.videoCover = videoCover;
    this.imageFour = imageFour;
    this.infoPanel = infoPanel;
    this.textView = textView;
    this.textTwo = textTwo;
    this.icon = icon;
    this.countView = countView;
    this.sendButton = sendButton;
    this.shareButton = shareButton;
    this.pipButton = pipButton;
    this.commentsToggle = commentsToggle;
    this.chatVisibilityBtn = chatVisibilityBtn;
    this.commentsPanel = commentsPanel;
    this.commentsRecyclerView = commentsRecyclerView;
    this.commentInput = commentInput;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the live_fragment root rather than parent, and attaches
    // by hand afterwards. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Seventeen lookups run from frameFour to loadingLayout. Only the first missing id is
    // reported; a layout lacking both sendButton and loadingLayout names sendButton alone.
    missingId: {
      id = R.id.frameFour;
      android.widget.FrameLayout frameFour = ViewBindings.findChildViewById(rootView, id);
      if (frameFour == null) {
        break missingId;
      }
      id = R.id.videoCover;
      android.widget.FrameLayout videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }
      id = R.id.imageFour;
      android.widget.ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }
      id = R.id.infoPanel;
      android.widget.LinearLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }
      id = R.id.textView;
      android.widget.TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.textTwo;
      android.widget.TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }
      id = R.id.icon;
      android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.countView;
      android.widget.TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }
      id = R.id.sendButton;
      // The generic result is cast to MaterialButton on assignment. A plain view under this id
      // throws ClassCastException rather than hitting the null check.
      com.google.android.material.button.MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      id = R.id.shareButton;
      com.google.android.material.button.MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }
      id = R.id.pipButton;
      com.google.android.material.button.MaterialButton pipButton = ViewBindings.findChildViewById(rootView, id);
      if (pipButton == null) {
        break missingId;
      }
      id = R.id.commentsToggle;
      com.google.android.material.button.MaterialButton commentsToggle = ViewBindings.findChildViewById(rootView, id);
      if (commentsToggle == null) {
        break missingId;
      }
      id = R.id.chatVisibilityBtn;
      com.google.android.material.button.MaterialButton chatVisibilityBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatVisibilityBtn == null) {
        break missingId;
      }
      id = R.id.commentsPanel;
      android.widget.LinearLayout commentsPanel = ViewBindings.findChildViewById(rootView, id);
      if (commentsPanel == null) {
        break missingId;
      }
      id = R.id.commentsRecyclerView;
      // A RecyclerView found by id. How it is filled is not set here.
      androidx.recyclerview.widget.RecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecyclerView == null) {
        break missingId;
      }
      id = R.id.commentInput;
      com.garreno.app.utils.views.CommentInput commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }
      id = R.id.loadingLayout;
      android.widget.FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The arguments follow the constructor's parameter order one for one, and the root must be a
      // FrameLayout for the cast to succeed.
      return new LiveFragmentBinding((android.widget.FrameLayout) rootView, frameFour, videoCover, imageFour, infoPanel, textView, textTwo, icon, countView, sendButton, shareButton, pipButton, commentsToggle, chatVisibilityBtn, commentsPanel, commentsRecyclerView, commentInput, loadingLayout);
    }
    // Resolves the id held when the block was left into its full resource name, such as
    // com.garreno.app:id/pipButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
