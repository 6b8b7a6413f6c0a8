// Generated from layout home_fragment.xml, as the viewBinding generator does.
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
 * Binds the home_fragment layout. The CoordinatorLayout root is paired with one RecyclerView and
 * three nested bindings, each built from a child view found by id.
 */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView homeRecyclerView;

  /**
   * This is a nested binding, not a view. It is built from the child with id empty, and its own
   * fields reach that section's views.
   */
  @NonNull
  public final EmptyStateBinding empty;

  @NonNull
  public final ErrorStateBinding error;

  @NonNull
  public final LoadingItemBinding loading;

  private HomeFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView homeRecyclerView, @NonNull EmptyStateBinding empty, @NonNull ErrorStateBinding error, @NonNull LoadingItemBinding loading) {
    this.rootView = rootView;
    this.homeRecyclerView = homeRecyclerView;
    this.empty = empty;
    this.error = error;
    this.loading = loading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets this layout's root and not the parent, then attaches by hand
    // when asked. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // The lookup order is homeRecyclerView, empty, error, loading. Each included section is bound
    // right after it is found, before the next id is searched.
    missingId: {
      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }
      id = R.id.empty;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // This method only checks that the empty view exists. Its children are resolved by
      // EmptyStateBinding.bind.
      EmptyStateBinding empty = EmptyStateBinding.bind(emptyView);
      id = R.id.error;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorStateBinding error = ErrorStateBinding.bind(errorView);
      id = R.id.loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // LoadingItemBinding.bind casts loadingView to FrameLayout and needs a progressBar child. If
      // that child is absent it throws naming progressBar, not loading.
      LoadingItemBinding loading = LoadingItemBinding.bind(loadingView);
      // rootView must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new HomeFragmentBinding((CoordinatorLayout) rootView, homeRecyclerView, empty, error, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
