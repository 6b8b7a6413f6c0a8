// Generated from layout capture_button.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;
import com.garreno.app.ui.stories.camera.StoriesCameraProgressBar;

/**
 * Binds capture_button: a FrameLayout root and its StoriesCameraProgressBar. Only the
 * three-argument inflate exists, so callers always state the parent and whether to attach.
 */
public final class CaptureButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StoriesCameraProgressBar progressBar;

  private CaptureButtonBinding(@NonNull FrameLayout rootView,
      @NonNull StoriesCameraProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, so passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.capture_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureButtonBinding bind(@NonNull View rootView) {
    // With one lookup, a plain if replaces the labeled block, yet the missing view is still
    // reported by its resource name.
    int id = R.id.progressBar;
    StoriesCameraProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a FrameLayout, or the cast throws.
    return new CaptureButtonBinding((FrameLayout) rootView, progressBar);
  }
}
