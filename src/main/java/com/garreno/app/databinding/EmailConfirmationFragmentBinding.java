// Generated from layout email_confirmation_fragment.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Gives typed access to the views of email_confirmation_fragment, whose root is a LinearLayout.
 * Either inflate method builds the tree and passes its root to bind, which finds the close button,
 * email text, checkbox, progress bar and confirm button by ID in that order. Unlike the fragment
 * bindings with a toolbar, it has no nested bindings, so every field is a plain view. The first
 * missing ID ends binding with an exception that names it.
 */
public final class EmailConfirmationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialButton confirmBtn;

  private EmailConfirmationFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView emailView, @NonNull CheckBox checkBox, @NonNull ProgressBar loading, @NonNull MaterialButton confirmBtn) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emailView = emailView;
    this.checkBox = checkBox;
    this.loading = loading;
    this.confirmBtn = confirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent, if any, only shapes layout params.
    View root = inflater.inflate(R.layout.email_confirmation_fragment, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent, since attachToParent is true here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailConfirmationFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Each lookup records its ID first, so a break leaves the ID that failed for the message
    // below.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.emailView;
      TextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new EmailConfirmationFragmentBinding((LinearLayout) rootView, closeButton, emailView, checkBox, loading, confirmBtn);
    }
    // Names the missing view by resource name so the failure points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
