// Generated from layout post_detail_header.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;
import com.garreno.app.utils.views.CommentInput;

/**
 * Binds the post detail header: a close button, an avatar and a comment input inside a
 * LinearLayout root.
 */
public final class PostDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView avatar;

  /**
   * A custom view type. The lookup result is cast to CommentInput, so a plain view with this id
   * fails with ClassCastException.
   */
  @NonNull
  public final CommentInput commentInput;

  private PostDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton, @NonNull ImageView avatar, @NonNull CommentInput commentInput) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.avatar = avatar;
    this.commentInput = commentInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.post_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailHeaderBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // The searches stop at the first miss, with id left on it. For example, if avatar is absent,
    // the message names avatar and commentInput is never searched.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.commentInput;
      CommentInput commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after the three lookups succeed.
      return new PostDetailHeaderBinding((LinearLayout) rootView, closeButton, avatar, commentInput);
    }
    // Turns the missing view's numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
