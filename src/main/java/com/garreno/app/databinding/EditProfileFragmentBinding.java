// Generated from layout edit_profile_fragment.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ToolbarBinding;
import com.garreno.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Gives typed access to the views of edit_profile_fragment, rooted at a CoordinatorLayout. bind
 * looks up thirteen IDs in order, wrapping the included toolbar and loading views in nested
 * bindings, and throws naming the first ID not found. The constructor takes fourteen views and
 * fills three more fields, image, progress and input, with the very objects held in userImg,
 * imageProgress and nameEdt, so each of those views is reachable under two names without a second
 * lookup. All fields are final, so the aliases cannot drift apart.
 */
public final class EditProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under R.id.appBar, so the field name and the layout ID differ.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final MaterialCardView card;

  /**
   * The same object as image; a change made through either name affects this one view.
   */
  @NonNull
  public final ImageView userImg;

  /**
   * The same object as progress.
   */
  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * The same object as input.
   */
  @NonNull
  public final TextInputEditText nameEdt;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final ComposeView compose;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton deleteAccount;

  /** The progress overlay of a save or an account deletion. */
  @NonNull
  public final LoadingItemBinding state;

  /** The photo (the same view as userImg), as the screen's listeners name it. */
  @NonNull
  public final ImageView image;

  /** The photo upload progress (the same view as imageProgress), as the listeners name it. */
  @NonNull
  public final ProgressBar progress;

  /** The name field (the same view as nameEdt), as the listeners name it. */
  @NonNull
  public final TextInputEditText input;

  /**
   * The three alias fields are not parameters; they are copied from userImg, imageProgress and
   * nameEdt inside the body.
   */
  private EditProfileFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull MaterialCardView card, @NonNull ImageView userImg, @NonNull ProgressBar imageProgress, @NonNull TextView title, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText nameEdt, @NonNull LinearLayout row, @NonNull LinearLayout row2, @NonNull ComposeView compose, @NonNull MaterialButton button, @NonNull MaterialButton deleteAccount, @NonNull LoadingItemBinding state) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.card = card;
    this.userImg = userImg;
    this.imageProgress = imageProgress;
    this.title = title;
    this.inputLayout = inputLayout;
    this.nameEdt = nameEdt;
    this.row = row;
    this.row2 = row2;
    this.compose = compose;
    this.button = button;
    this.deleteAccount = deleteAccount;
    this.state = state;
    // Aliases share the object and are not looked up again, so they are non-null whenever the
    // originals are.
    this.image = userImg;
    this.progress = imageProgress;
    this.input = nameEdt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by hand below, if at all.
    View root = inflater.inflate(R.layout.edit_profile_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // id is set before each lookup, so breaking out keeps the first missing ID and skips every
    // lookup after it.
    missingId: {
      id = R.id.appBar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.userImg;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }
      id = R.id.imageProgress;
      ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.nameEdt;
      TextInputEditText nameEdt = ViewBindings.findChildViewById(rootView, id);
      if (nameEdt == null) {
        break missingId;
      }
      id = R.id.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }
      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
      id = R.id.compose;
      ComposeView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // The layout ID is spelled delete_account, while the field is named deleteAccount.
      id = R.id.delete_account;
      MaterialButton deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }
      id = R.id.state;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      LoadingItemBinding state = LoadingItemBinding.bind(stateView);
      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new EditProfileFragmentBinding((CoordinatorLayout) rootView, toolbar, card, userImg, imageProgress, title, inputLayout, nameEdt, row, row2, compose, button, deleteAccount, state);
    }
    // getResourceName gives the full name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
