// Generated from layout fragment_stories_preview.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;
import com.garreno.app.ui.stories.preview.StoriesDurationButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the FrameLayout root of fragment_stories_preview: an image view and a PlayerView, a nested
 * StoriesProcessingBinding for the actions view, a StoriesDurationButton, an icon, a text input
 * layout with its edit field, and a send button; bind resolves all eight in order before the
 * private constructor stores them.
 */
public final class FragmentStoriesPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PlayerView playerView;

  /**
   * Stored as a binding built from the actions view, not as the view itself.
   */
  @NonNull
  public final StoriesProcessingBinding actions;

  @NonNull
  public final StoriesDurationButton durationButton;

  @NonNull
  public final ImageView icon;

  /**
   * inputLayout and inputField are separate lookups by their own ids; bind does not check that one
   * sits inside the other.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final MaterialButton sendButton;

  private FragmentStoriesPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull PlayerView playerView, @NonNull StoriesProcessingBinding actions,
      @NonNull StoriesDurationButton durationButton, @NonNull ImageView icon,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText inputField,
      @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.playerView = playerView;
    this.actions = actions;
    this.durationButton = durationButton;
    this.icon = icon;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument version with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when asked; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_stories_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesPreviewBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // With eight lookups in fixed order, id always equals the first id whose view is missing when
    // the block exits; for instance a missing icon reports icon even if sendButton is also gone.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      id = R.id.actions;
      // The actions view is kept as a plain View because it is passed on to
      // StoriesProcessingBinding.bind.
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      // The nested binding is created before the remaining five lookups, so it is discarded if any
      // of them fails.
      StoriesProcessingBinding binding_actions = StoriesProcessingBinding.bind(actions);
      id = R.id.durationButton;
      StoriesDurationButton durationButton = ViewBindings.findChildViewById(rootView, id);
      if (durationButton == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.inputField;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }
      id = R.id.sendButton;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      // All eight references are non-null at this point, matching the @NonNull fields.
      return new FragmentStoriesPreviewBinding((FrameLayout) rootView, imageView, playerView,
          binding_actions, durationButton, icon, inputLayout, inputField, sendButton);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
