// Generated from layout fragment_my_subscriptions.xml, as the viewBinding generator does.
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

/**
 * Binds fragment_my_subscriptions: a CoordinatorLayout root with a toolbar, a list and four nested
 * layouts, two of which share the ErrorStateBinding type.
 */
public final class FragmentMySubscriptionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomButtonBinding counterView;

  /**
   * emptyState and errorLayout are separate ErrorStateBinding instances over two different views,
   * so changing one does not change the other.
   */
  @NonNull
  public final ErrorStateBinding emptyState;

  @NonNull
  public final ErrorStateBinding errorLayout;

  @NonNull
  public final LoadingItemBinding loadingLayout;

  private FragmentMySubscriptionsBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull RecyclerView recyclerView, @NonNull CustomButtonBinding counterView, @NonNull ErrorStateBinding emptyState, @NonNull ErrorStateBinding errorLayout, @NonNull LoadingItemBinding loadingLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.counterView = counterView;
    this.emptyState = emptyState;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at inflation; it is attached below only
    // when attachToParent is true, and in that case it must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySubscriptionsBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Lookup order is appBar, recyclerView, counterView, emptyState, errorLayout, loadingLayout;
    // for example, if the first two are found and counterView is absent, id equals
    // R.id.counterView at the break and the message ends with a name of the form
    // package:id/counterView.
    missingId: {
      // The toolbar field is filled from the view with id appBar, so a missing toolbar is reported
      // under that name.
      id = R.id.appBar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.counterView;
      View counterViewView = ViewBindings.findChildViewById(rootView, id);
      if (counterViewView == null) {
        break missingId;
      }
      // Each nested binding is created right after its own null check, so the nested bind methods
      // are never handed null.
      CustomButtonBinding counterView = CustomButtonBinding.bind(counterViewView);
      id = R.id.emptyState;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // The same bind method is used for both error-state views; they differ only by the id used
      // to find them.
      ErrorStateBinding emptyState = ErrorStateBinding.bind(emptyStateView);
      id = R.id.errorLayout;
      View errorLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutView == null) {
        break missingId;
      }
      ErrorStateBinding errorLayout = ErrorStateBinding.bind(errorLayoutView);
      id = R.id.loadingLayout;
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      LoadingItemBinding loadingLayout = LoadingItemBinding.bind(loadingLayoutView);
      // Reached only after all six lookups have succeeded; the root must be a CoordinatorLayout or
      // the cast throws.
      return new FragmentMySubscriptionsBinding((CoordinatorLayout) rootView, toolbar, recyclerView, counterView, emptyState, errorLayout, loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
