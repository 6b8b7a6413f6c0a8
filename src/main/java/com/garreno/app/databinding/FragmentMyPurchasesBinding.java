// Generated from layout layout_7f0d0071.xml (the purchases screen), as the viewBinding generator does.
package com.garreno.app.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.databinding.ToolbarBinding;

/**
 * Unlike the other bindings here, it has no inflate or bind method and no id lookups; it only
 * holds the views handed to its public constructor, so whoever builds it must supply views that
 * belong to one inflated layout.
 */
public final class FragmentMyPurchasesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final SizeProgressBinding taggedHolder;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the arguments as given without checking them; the NonNull marks are annotations only
   * and reject nothing at run time.
   */
  public FragmentMyPurchasesBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding toolbarLayout, @NonNull EmptyStateBinding emptyState, @NonNull SizeProgressBinding taggedHolder, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.emptyState = emptyState;
    this.taggedHolder = taggedHolder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
