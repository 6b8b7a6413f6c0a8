// Generated from layout web_video_player_fragment.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;

/**
 * Holds the web_video_player_fragment views: a FrameLayout root, a ConstraintLayout container, a
 * FrameLayout loading layout and three image views, each found once in bind.
 */
public final class WebVideoPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout webMainContainer;

  @NonNull
  public final FrameLayout loadingPlayerLayout;

  @NonNull
  public final ImageView btnPopBackStack;

  @NonNull
  public final ImageView castBtn;

  @NonNull
  public final ImageView pipBtn;

  /**
   * Private; only bind calls it, after all five lookups returned non-null views.
   */
  private WebVideoPlayerFragmentBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout webMainContainer, @NonNull FrameLayout loadingPlayerLayout, @NonNull ImageView btnPopBackStack, @NonNull ImageView castBtn, @NonNull ImageView pipBtn) {
    this.rootView = rootView;
    this.webMainContainer = webMainContainer;
    this.loadingPlayerLayout = loadingPlayerLayout;
    this.btnPopBackStack = btnPopBackStack;
    this.castBtn = castBtn;
    this.pipBtn = pipBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebVideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView; passing it while inflating
    // only supplies layout params.
    View root = inflater.inflate(R.layout.web_video_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebVideoPlayerFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Five lookups in field order; for example, if castBtn is missing, the first three succeed, id
    // holds R.id.castBtn when the block is left, and pipBtn is never searched.
    missingId: {
      id = R.id.webMainContainer;
      ConstraintLayout webMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (webMainContainer == null) {
        break missingId;
      }
      id = R.id.loadingPlayerLayout;
      FrameLayout loadingPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlayerLayout == null) {
        break missingId;
      }
      id = R.id.btnPopBackStack;
      ImageView btnPopBackStack = ViewBindings.findChildViewById(rootView, id);
      if (btnPopBackStack == null) {
        break missingId;
      }
      id = R.id.castBtn;
      ImageView castBtn = ViewBindings.findChildViewById(rootView, id);
      if (castBtn == null) {
        break missingId;
      }
      id = R.id.pipBtn;
      ImageView pipBtn = ViewBindings.findChildViewById(rootView, id);
      if (pipBtn == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a FrameLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new WebVideoPlayerFragmentBinding((FrameLayout) rootView, webMainContainer, loadingPlayerLayout, btnPopBackStack, castBtn, pipBtn);
    }
    // Reached only after a failed lookup; getResourceName turns the int left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
