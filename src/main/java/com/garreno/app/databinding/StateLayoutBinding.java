// Generated from layout state_layout.xml, as the viewBinding generator does.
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
 * Holds the state_layout views: a FrameLayout root with an inner layout, a progress bar and a
 * message text, found once in bind.
 */
public final class StateLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.LinearLayout layout;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.TextView message;

  /**
   * Private; only bind calls it, after all three lookups succeeded.
   */
  private StateLayoutBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout layout, @NonNull android.widget.ProgressBar progress, @NonNull android.widget.TextView message) {
    this.rootView = rootView;
    this.layout = layout;
    this.progress = progress;
    this.message = message;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView; passing it while inflating
    // only supplies layout params.
    View root = inflater.inflate(R.layout.state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLayoutBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Three lookups in the order layout, progress, message; for example, if progress is missing,
    // id still holds R.id.progress when the block is left, and message is never searched.
    missingId: {
      id = R.id.layout;
      android.widget.LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      id = R.id.progress;
      android.widget.ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.message;
      android.widget.TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new StateLayoutBinding((android.widget.FrameLayout) rootView, layout, progress, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
