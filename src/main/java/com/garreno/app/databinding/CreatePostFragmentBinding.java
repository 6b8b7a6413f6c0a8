// Generated from layout create_post_fragment.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ToolbarBinding;
import com.garreno.app.R;

/**
 * Gives typed access to the views of the create_post_fragment layout, whose root is a FrameLayout.
 * Either inflate method builds the view tree and hands its root to bind, which looks up each
 * required child by ID in a fixed order and wraps the included toolbar and loading views in their
 * own bindings. All fields are final and set once in the constructor, so a binding stays tied to
 * the one view tree it was built from. A lookup that finds nothing stops binding at once and
 * throws an exception naming that ID.
 */
public final class CreatePostFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final EditText input2;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout row2;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final PlayerView player;

  /**
   * A binding of the included view found under R.id.state, built by LoadingItemBinding.bind.
   */
  @NonNull
  public final LoadingItemBinding state;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private CreatePostFragmentBinding(@NonNull FrameLayout rootView, @NonNull ToolbarBinding appBar, @NonNull EditText input2, @NonNull EditText input, @NonNull ImageView icon, @NonNull ImageView image, @NonNull FrameLayout row2, @NonNull CheckBox checkBox, @NonNull CheckBox checkBox2, @NonNull Button publishButton, @NonNull LinearLayout bottomBar, @NonNull PlayerView player, @NonNull LoadingItemBinding state) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.input2 = input2;
    this.input = input;
    this.icon = icon;
    this.image = image;
    this.row2 = row2;
    this.checkBox = checkBox;
    this.checkBox2 = checkBox2;
    this.publishButton = publishButton;
    this.bottomBar = bottomBar;
    this.player = player;
    this.state = state;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching the root; attaching, when asked, is done by hand just below.
    View root = inflater.inflate(R.layout.create_post_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePostFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the
    // first ID not found, and the lookups after it are never run.
    missingId: {
      id = R.id.appBar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // Reached only once the view exists, so bindToolbar is never handed null.
      ToolbarBinding appBar = ToolbarBinding.bindToolbar(appBarView);
      id = R.id.input2;
      EditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.row2;
      FrameLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }
      id = R.id.publishButton;
      Button publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      id = R.id.player;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }
      id = R.id.state;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      LoadingItemBinding state = LoadingItemBinding.bind(stateView);
      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new CreatePostFragmentBinding((FrameLayout) rootView, appBar, input2, input, icon, image, row2, checkBox, checkBox2, publishButton, bottomBar, player, state);
    }
    // getResourceName turns the int ID into its full resource name, so the message names the view
    // rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
