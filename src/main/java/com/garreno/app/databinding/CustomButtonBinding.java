// Generated from layout custom_button.xml, as the viewBinding generator does.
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
 * Gives typed access to the views of the custom_button layout, whose root is a LinearLayout.
 * Inflating builds the tree and passes its root to bind, which finds the button layout, the title
 * and the three buttons by ID and stops at the first one missing. The layout field is never looked
 * up: it is the root view itself, passed in a second time. Every field is final, so the binding
 * stays tied to the tree it was built from.
 */
public final class CustomButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so a change made through one is seen through the other.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final MaterialButton primary;

  @NonNull
  public final MaterialButton secondary;

  @NonNull
  public final MaterialButton button;

  private CustomButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull LinearLayout buttonLayout, @NonNull TextView buttonTitle, @NonNull MaterialButton primary, @NonNull MaterialButton secondary, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.layout = layout;
    this.buttonLayout = buttonLayout;
    this.buttonTitle = buttonTitle;
    this.primary = primary;
    this.secondary = secondary;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked, is done on the next lines.
    View root = inflater.inflate(R.layout.custom_button, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // id is set before each lookup, so leaving this block by break keeps the first missing ID for
    // the message below.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }
      id = R.id.buttonTitle;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }
      id = R.id.primary;
      MaterialButton primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }
      id = R.id.secondary;
      MaterialButton secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // rootView is passed twice, once as the root and once as layout; both casts throw
      // ClassCastException if the root is not a LinearLayout.
      return new CustomButtonBinding((LinearLayout) rootView, (LinearLayout) rootView, buttonLayout, buttonTitle, primary, secondary, button);
    }
    // Turns the int ID into its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
