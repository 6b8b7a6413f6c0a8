// Generated from layout fragment_attachments.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ToolbarBinding;
import com.garreno.app.R;

public final class FragmentAttachmentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarChecked;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAttachmentsBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding toolbarChecked, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarChecked = toolbarChecked;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done in the next step; when attachToParent is true, parent must not be null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentsBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched, so
    // the exception names the first missing view in lookup order, with toolbarChecked checked
    // before recyclerView.
    missingId: {
      id = R.id.toolbarChecked;
      View toolbarCheckedView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCheckedView == null) {
        break missingId;
      }
      ToolbarBinding toolbarChecked = ToolbarBinding.bindToolbar(toolbarCheckedView);
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Every lookup has succeeded by this point, and only this line builds an instance because
      // the constructor is private; the cast requires the layout's root to be a CoordinatorLayout,
      // and any other root type throws ClassCastException here.
      return new FragmentAttachmentsBinding((CoordinatorLayout) rootView, toolbarChecked, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
