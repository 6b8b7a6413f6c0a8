// Generated from layout fragment_stories_camera.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;
import com.garreno.app.ui.stories.camera.CaptureButton;

/**
 * Binds the FrameLayout root of fragment_stories_camera with a camera PreviewView, a CaptureButton
 * and an ImageView for switching cameras; instances come only from bind, which checks that all
 * three exist.
 */
public final class FragmentStoriesCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView previewView;

  /**
   * The lookup result in bind is assigned to this type, so a view of another type under the
   * captureButton id fails there with ClassCastException.
   */
  @NonNull
  public final CaptureButton captureButton;

  @NonNull
  public final ImageView switchCameraButton;

  private FragmentStoriesCameraBinding(@NonNull FrameLayout rootView,
      @NonNull PreviewView previewView, @NonNull CaptureButton captureButton,
      @NonNull ImageView switchCameraButton) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.captureButton = captureButton;
    this.switchCameraButton = switchCameraButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists for this layout, so callers always state a parent, or
   * null, and the attach flag.
   */
  @NonNull
  public static FragmentStoriesCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_stories_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesCameraBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Lookups go previewView, captureButton, switchCameraButton; the first missing one is the one
    // named in the exception.
    missingId: {
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }
      id = R.id.captureButton;
      CaptureButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }
      id = R.id.switchCameraButton;
      ImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }
      // Construction happens only once all three views are non-null, which keeps the @NonNull
      // fields true.
      return new FragmentStoriesCameraBinding((FrameLayout) rootView, previewView, captureButton,
          switchCameraButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
