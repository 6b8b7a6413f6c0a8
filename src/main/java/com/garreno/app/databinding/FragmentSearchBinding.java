// Generated from layout fragment_search.xml, as the viewBinding generator does.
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
import com.garreno.app.R;

/**
 * Binds the CoordinatorLayout root of fragment_search: a header wrapped as SearchToolbarBinding,
 * two CustomButtonBinding instances, a RecyclerView list, and a footer wrapped as
 * EmptyStateBinding; bind finds each view and wraps the nested ones before the private constructor
 * stores them.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SearchToolbarBinding header;

  /**
   * Holds the binding for the view with id searchButton, not one with id toolbar.
   */
  @NonNull
  public final CustomButtonBinding toolbar;

  /**
   * Same binding type as toolbar but built from the separate actions view.
   */
  @NonNull
  public final CustomButtonBinding actions;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EmptyStateBinding footer;

  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull SearchToolbarBinding header, @NonNull CustomButtonBinding toolbar, @NonNull CustomButtonBinding actions, @NonNull RecyclerView list, @NonNull EmptyStateBinding footer) {
    this.rootView = rootView;
    this.header = header;
    this.toolbar = toolbar;
    this.actions = actions;
    this.list = list;
    this.footer = footer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller adds the returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, guides layout parameters only; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Lookups run header, searchButton, actions, list, footer; id holds the current one, so the
    // first absent view in that order is the one reported.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      SearchToolbarBinding header = SearchToolbarBinding.bind(headerView);
      // The id here differs from the field name: the view found under searchButton becomes the
      // toolbar binding.
      id = R.id.searchButton;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      CustomButtonBinding toolbar = CustomButtonBinding.bind(toolbarView);
      id = R.id.actions;
      View actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }
      CustomButtonBinding actions = CustomButtonBinding.bind(actionsView);
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.footer;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // Each nested binding is made right after its view is found, so the header, toolbar and
      // actions bindings already exist when a later check fails and are then dropped.
      EmptyStateBinding footer = EmptyStateBinding.bind(footerView);
      return new FragmentSearchBinding((CoordinatorLayout) rootView, header, toolbar, actions, list, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
