// Generated from layout cast_t_v_fragment.xml, as the viewBinding generator does.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CastTVFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText codeEdt;

  private CastTVFragmentBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarBinding, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText codeEdt) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.inputLayout = inputLayout;
    this.codeEdt = codeEdt;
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
    missingId: {
      id = R.id.toolbarBinding;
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
      TextInputEditText codeEdt = ViewBindings.findChildViewById(rootView, id);
      if (codeEdt == null) {
        break missingId;
      }
      return new CastTVFragmentBinding((LinearLayout) rootView, toolbarBinding, inputLayout, codeEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
