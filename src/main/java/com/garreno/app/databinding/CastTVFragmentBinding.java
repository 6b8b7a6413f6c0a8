// Generated from layout cast_t_v_fragment.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ToolbarBinding;
import com.garreno.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds cast_t_v_fragment: a LinearLayout root holding a toolbar, a code field with its
 * TextInputLayout, a label and two MaterialButtons. bind either finds every looked-up view
 * non-null or throws.
 */
public final class CastTVFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText codeEdt;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialButton actions;

  private CastTVFragmentBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarBinding, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText codeEdt, @NonNull TextView labelView, @NonNull MaterialButton submitButton, @NonNull MaterialButton actions) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.inputLayout = inputLayout;
    this.codeEdt = codeEdt;
    this.labelView = labelView;
    this.submitButton = submitButton;
    this.actions = actions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastTVFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastTVFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only lends layout params here. Attaching happens on the next lines and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cast_t_v_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastTVFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Lookups run in field order and the first absent view breaks out, so when several are missing
    // only the first one's id is reported.
    missingId: {
      id = R.id.toolbarBinding;
      // The toolbar is fetched as a plain View because it is handed to ToolbarBinding.bindToolbar
      // rather than kept as is.
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bindToolbar(toolbarBindingView);
      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.codeEdt;
      // codeEdt is searched from rootView like the rest, not from inputLayout. If the id repeats,
      // the first match found is returned.
      TextInputEditText codeEdt = ViewBindings.findChildViewById(rootView, id);
      if (codeEdt == null) {
        break missingId;
      }
      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.actions;
      // The generic lookup returns whatever type is asked for. If the view under this id is not a
      // MaterialButton, the assignment throws ClassCastException.
      MaterialButton actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      return new CastTVFragmentBinding((LinearLayout) rootView, toolbarBinding, inputLayout, codeEdt, labelView, submitButton, actions);
    }
    // Reached only by a break. For example, a layout without actions leaves id at R.id.actions,
    // and the message names that id's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
