// Generated from layout downloads_fragment.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ToolbarBinding;
import com.garreno.app.R;

/**
 * Gives typed access to the views of downloads_fragment, rooted at a CoordinatorLayout. bind finds
 * the toolbar, the RecyclerView, the progress bar, and the error-state and empty-state views by ID
 * in that order, wrapping the included ones in nested bindings. All five must be present; the
 * first one missing ends binding with an exception that names its ID. Fields are final and set
 * only in the private constructor, so each binding belongs to one inflated tree.
 */
public final class DownloadsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under R.id.appBar rather than an ID matching the field name.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView list;

  /**
   * A plain ProgressBar, looked up directly rather than through a nested binding.
   */
  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ErrorStateBinding errorState;

  @NonNull
  public final EmptyStateBinding emptyState;

  private DownloadsFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull RecyclerView list, @NonNull ProgressBar progressIndicator, @NonNull ErrorStateBinding errorState, @NonNull EmptyStateBinding emptyState) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.list = list;
    this.progressIndicator = progressIndicator;
    this.errorState = errorState;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.downloads_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent is true on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadsFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Because id is set before each search, the break leaves the first missing ID for the message.
    missingId: {
      id = R.id.appBar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bindToolbar(toolbarView);
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      id = R.id.errorState;
      View errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }
      // ErrorStateBinding.bind runs before emptyState is looked up, so an error-state view lacking
      // its children throws from there, even if emptyState is also missing.
      ErrorStateBinding errorState = ErrorStateBinding.bind(errorStateView);

      id = R.id.emptyState;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new DownloadsFragmentBinding((CoordinatorLayout) rootView, toolbar, list, progressIndicator, errorState, emptyState);
    }
    // Reports the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
