// Generated from layout comment_input.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds comment_input: a LinearLayout row with a CheckBox, a text field, a send ImageButton and a
 * ProgressBar, each found once in bind.
 */
public final class CommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox commentCheckBox;

  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final ProgressBar progressBar;

  private CommentInputBinding(@NonNull LinearLayout rootView, @NonNull CheckBox commentCheckBox, @NonNull TextInputEditText commentEditText, @NonNull ImageButton sendButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.commentCheckBox = commentCheckBox;
    this.commentEditText = commentEditText;
    this.sendButton = sendButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until
    // something adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_input, parent, false);
    // attachToParent true needs a non-null parent. Otherwise the inflated row is returned
    // unattached for the caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentInputBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // The four lookups run in field order. A break at any of them jumps past the constructor, with
    // id naming that view.
    missingId: {
      id = R.id.commentCheckBox;
      CheckBox commentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (commentCheckBox == null) {
        break missingId;
      }
      id = R.id.commentEditText;
      TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }
      id = R.id.sendButton;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      // If R.id.progressBar points to a view that is not a ProgressBar, the generic lookup's
      // inferred cast throws ClassCastException here rather than returning null.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The cast needs the root to be a LinearLayout.
      return new CommentInputBinding((LinearLayout) rootView, commentCheckBox, commentEditText, sendButton, progressBar);
    }
    // For example, with sendButton absent, bind stops at the third lookup, id is R.id.sendButton,
    // and progressBar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
