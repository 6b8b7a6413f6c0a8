// Generated from layout notifications_empty.xml, as the viewBinding generator does.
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

/**
 * Holds the image, title and description views of the empty-notifications layout. An instance is
 * only built once bind has found all three views, so none of its fields is ever null.
 */
public final class NotificationsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same LinearLayout object as rootView, because bind passes the root in for both
   * arguments.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  private NotificationsEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView description) {
    this.rootView = rootView;
    this.layout = layout;
    this.image = image;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params
    // matching the parent's type, and attaching is done by hand below. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.notifications_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsEmptyBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view that was
    // not found and skips the rest. For example, if title is missing, id ends as R.id.title and
    // description is never searched.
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
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      // The root is cast only after every lookup has passed, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new NotificationsEmptyBinding((LinearLayout) rootView, (LinearLayout) rootView, image, title, description);
    }
    // getResourceName turns the numeric id into the resource's full name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
