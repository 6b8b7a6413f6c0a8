// Generated from layout item_live_comment.xml, as the viewBinding generator does.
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
 * Binds one row for a live comment: a LinearLayout root with two TextViews found by id.
 */
public final class ItemLiveCommentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView authorName;

  @NonNull
  public final android.widget.TextView commentText;

  private ItemLiveCommentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView authorName, @NonNull android.widget.TextView commentText) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root reaches bind. Attaching with attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCommentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // authorName is searched first. If both text views are absent, the exception names authorName
    // only.
    missingId: {
      id = R.id.authorName;
      android.widget.TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }
      id = R.id.commentText;
      android.widget.TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a row layout with a different root type throws
      // ClassCastException here.
      return new ItemLiveCommentBinding((android.widget.LinearLayout) rootView, authorName, commentText);
    }
    // The message carries the resource's full name, such as com.garreno.app:id/commentText when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
