// Generated from layout fragment_subscription_detail.xml, as the viewBinding generator does.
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
import app.databinding.ToolbarBinding;
import com.garreno.app.R;

/**
 * Binds the LinearLayout root of fragment_subscription_detail: a toolbar wrapped as ToolbarBinding
 * and five text views; bind finds all six views and only then builds the private instance.
 */
public final class FragmentSubscriptionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a binding object, produced by ToolbarBinding.bindToolbar from the view with id
   * toolbarBinding.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView viewsView;

  /**
   * viewsView and strViewsView are distinct views with distinct ids; each has its own lookup in
   * bind.
   */
  @NonNull
  public final TextView strViewsView;

  @NonNull
  public final TextView strLikesView;

  @NonNull
  public final TextView strSharesView;

  private FragmentSubscriptionDetailBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarBinding, @NonNull TextView dateView, @NonNull TextView viewsView, @NonNull TextView strViewsView, @NonNull TextView strLikesView, @NonNull TextView strSharesView) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.dateView = dateView;
    this.viewsView = viewsView;
    this.strViewsView = strViewsView;
    this.strLikesView = strLikesView;
    this.strSharesView = strSharesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes layout parameters only; addView runs only for a true flag,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscription_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionDetailBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Each step stores the id first, then looks it up, so on failure id points at the first absent
    // view in the order toolbarBinding, dateView, viewsView, strViewsView, strLikesView,
    // strSharesView.
    missingId: {
      id = R.id.toolbarBinding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // The toolbar binding is made before the five text lookups, so it is dropped if any later
      // view is missing.
      ToolbarBinding toolbarBinding = ToolbarBinding.bindToolbar(toolbarBindingView);
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }
      id = R.id.viewsView;
      TextView viewsView = ViewBindings.findChildViewById(rootView, id);
      if (viewsView == null) {
        break missingId;
      }
      id = R.id.strViewsView;
      TextView strViewsView = ViewBindings.findChildViewById(rootView, id);
      if (strViewsView == null) {
        break missingId;
      }
      id = R.id.strLikesView;
      TextView strLikesView = ViewBindings.findChildViewById(rootView, id);
      if (strLikesView == null) {
        break missingId;
      }
      id = R.id.strSharesView;
      TextView strSharesView = ViewBindings.findChildViewById(rootView, id);
      if (strSharesView == null) {
        break missingId;
      }
      // Reaching this line means every lookup returned a view, so all six @NonNull fields receive
      // real references.
      return new FragmentSubscriptionDetailBinding((LinearLayout) rootView, toolbarBinding, dateView, viewsView, strViewsView, strLikesView, strSharesView);
    }
    // getResourceName gives the full name of the failing id, used in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
