// Generated from layout empty_state.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Gives typed access to the views of the empty_state layout, whose root is a LinearLayout. bind
 * finds the image, title, subtitle, message and button by ID, and the container field is the root
 * itself rather than a looked-up child. DownloadsFragmentBinding and
 * DownloadsByProductFragmentBinding call bind on their included empty-state view, so a missing
 * child here makes their bind throw as well. The first ID not found is named in the exception.
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, passed in twice by bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton button;

  private EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView message, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.title = title;
    this.subtitle = subtitle;
    this.message = message;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.empty_state, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // id holds the ID being searched, so a break keeps the first one missing.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // Both casts throw ClassCastException if the root is not a LinearLayout.
      return new EmptyStateBinding((LinearLayout) rootView, (LinearLayout) rootView, image, title, subtitle, message, button);
    }
    // Builds the message from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
