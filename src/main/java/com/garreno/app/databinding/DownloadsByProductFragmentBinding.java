// Generated from layout downloads_by_product_fragment.xml, as the viewBinding generator does.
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
 * Gives typed access to the views of downloads_by_product_fragment, rooted at a CoordinatorLayout.
 * bind looks up the toolbar, header, list, empty-state and error-state views by ID in that order,
 * wrapping each included view in its own binding. The binding is built only when all five are
 * found; otherwise bind throws naming the first missing ID. Nested bindings run their own lookups
 * as soon as their view is found, so a fault inside an included layout can throw before the later
 * IDs here are checked.
 */
public final class DownloadsByProductFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up under R.id.appBar, so the field name and the layout ID differ.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RecyclerView list;

  /**
   * An EmptyStateBinding, whose bind throws if the included view lacks its image, title, subtitle,
   * message or button.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  /**
   * An ErrorStateBinding, whose bind throws if the included view lacks its title, message or
   * button.
   */
  @NonNull
  public final ErrorStateBinding errorState;

  private DownloadsByProductFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull HeaderBinding header, @NonNull RecyclerView list, @NonNull EmptyStateBinding emptyState, @NonNull ErrorStateBinding errorState) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.header = header;
    this.list = list;
    this.emptyState = emptyState;
    this.errorState = errorState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadsByProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadsByProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater does not attach the root.
    View root = inflater.inflate(R.layout.downloads_by_product_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadsByProductFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // id is updated before every lookup, so a break leaves the ID that failed in it.
    missingId: {
      id = R.id.appBar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      HeaderBinding header = HeaderBinding.bind(headerView);
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.emptyState;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
      id = R.id.errorState;
      View errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }
      ErrorStateBinding errorState = ErrorStateBinding.bind(errorStateView);
      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new DownloadsByProductFragmentBinding((CoordinatorLayout) rootView, toolbar, header, list, emptyState, errorState);
    }
    // The resource name of the failing ID makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
