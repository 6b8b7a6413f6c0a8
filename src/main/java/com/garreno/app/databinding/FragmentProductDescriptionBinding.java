// Generated from layout fragment_product_description.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;

/**
 * Binds fragment_product_description: a LinearLayout root holding a toolbar, kept as a nested
 * binding, and three TextViews; types are written fully qualified instead of imported.
 */
public final class FragmentProductDescriptionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Uses the ToolbarBinding from the app.databinding package, a different package from this class.
   */
  @NonNull
  public final app.databinding.ToolbarBinding toolbarBinding;

  @NonNull
  public final android.widget.TextView textTitle;

  @NonNull
  public final android.widget.TextView textShortDesc;

  @NonNull
  public final android.widget.TextView description;

  private FragmentProductDescriptionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull app.databinding.ToolbarBinding toolbarBinding, @NonNull android.widget.TextView textTitle, @NonNull android.widget.TextView textShortDesc, @NonNull android.widget.TextView description) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.textTitle = textTitle;
    this.textShortDesc = textShortDesc;
    this.description = description;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still lets the inflater give the root layout params; when
    // attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.fragment_product_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDescriptionBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    missingId: {
      // Lookup order is toolbarBinding, textTitle, textShortDesc, description; id is overwritten
      // before each lookup, so a break always reports the view that was just not found.
      id = R.id.toolbarBinding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // bindToolbar is reached only after the null check, so it receives an existing view.
      app.databinding.ToolbarBinding toolbarBinding = app.databinding.ToolbarBinding.bindToolbar(toolbarBindingView);
      id = R.id.textTitle;
      android.widget.TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }
      id = R.id.textShortDesc;
      android.widget.TextView textShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (textShortDesc == null) {
        break missingId;
      }
      id = R.id.description;
      // For example, if the three earlier views exist and description does not, the break leaves
      // id as R.id.description and the message names that id.
      android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentProductDescriptionBinding((android.widget.LinearLayout) rootView, toolbarBinding, textTitle, textShortDesc, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
