// Generated from layout change_password_fragment.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ToolbarBinding;
import com.garreno.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds change_password_fragment: a LinearLayout root, the toolbar, paired layouts and inputs for
 * the new and confirmed password, the submit button and the progress indicator bcpi.
 */
public final class ChangePasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextInputEditText newPasswordInput;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText confirmPasswordInput;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final CircularProgressIndicator bcpi;

  private ChangePasswordFragmentBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull TextInputLayout newPasswordLayout, @NonNull TextInputEditText newPasswordInput, @NonNull TextInputLayout confirmPasswordLayout, @NonNull TextInputEditText confirmPasswordInput, @NonNull MaterialButton submitButton, @NonNull CircularProgressIndicator bcpi) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.newPasswordLayout = newPasswordLayout;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPasswordInput = confirmPasswordInput;
    this.submitButton = submitButton;
    this.bcpi = bcpi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to turn them into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_password_fragment, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    missingId: {
      // The toolbar field is bound from the view with id appBar, not an id named toolbar, so the
      // layout must keep the id appBar for it.
      id = R.id.appBar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as it is found; the field keeps that wrapper, not the raw
      // view.
      ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);
      id = R.id.newPasswordLayout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }
      // Each input is looked up after its layout, and that order decides what is reported: with
      // both password inputs missing, id is left at R.id.newPasswordInput.
      id = R.id.newPasswordInput;
      TextInputEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }
      id = R.id.confirmPasswordLayout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }
      id = R.id.confirmPasswordInput;
      TextInputEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.bcpi;
      // bcpi is the last lookup, so it is only reported missing when all six views before it are
      // present.
      CircularProgressIndicator bcpi = ViewBindings.findChildViewById(rootView, id);
      if (bcpi == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new ChangePasswordFragmentBinding((LinearLayout) rootView, toolbar, newPasswordLayout, newPasswordInput, confirmPasswordLayout, confirmPasswordInput, submitButton, bcpi);
    }
    // Any break lands here with id set to the failed lookup, whose resource name goes into the
    // message, e.g. one ending in id/confirmPasswordLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
