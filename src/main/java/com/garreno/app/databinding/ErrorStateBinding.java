// Generated from layout error_state.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Gives typed access to the views of the error_state layout, whose root is a LinearLayout. bind
 * finds the title, message and button by ID and sets primary to the root itself. The two downloads
 * bindings call bind on their included error-state view, so a missing child here makes their own
 * binding fail too.
 */
public final class ErrorStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind passes the root in for it, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout primary;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton button;

  private ErrorStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout primary, @NonNull TextView title, @NonNull TextView message, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.primary = primary;
    this.title = title;
    this.message = message;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens below when asked.
    View root = inflater.inflate(R.layout.error_state, parent, false);
    if (attachToParent) {
      // Needs a non-null parent on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Setting id before each search lets a break keep the first missing ID.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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
      // The root is cast twice, for rootView and primary; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ErrorStateBinding((LinearLayout) rootView, (LinearLayout) rootView, title, message, button);
    }
    // Names the missing view by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
