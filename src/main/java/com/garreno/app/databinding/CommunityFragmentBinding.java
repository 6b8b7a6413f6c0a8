// Generated from layout community_fragment.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ToolbarBinding;
import com.garreno.app.R;

/**
 * Binds community_fragment: a CoordinatorLayout root with a toolbar, a header, a
 * SwipeRefreshLayout, a RecyclerView, empty and error state views and an alert TextView. Four of
 * these are held as nested bindings.
 */
public final class CommunityFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final ErrorStateBinding errorState;

  @NonNull
  public final TextView alertPostVideo;

  private CommunityFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull HeaderBinding header, @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView recycler, @NonNull EmptyStateBinding emptyState, @NonNull ErrorStateBinding errorState, @NonNull TextView alertPostVideo) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.header = header;
    this.refresh = refresh;
    this.recycler = recycler;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.alertPostVideo = alertPostVideo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation. The root is added to it on the next lines
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.community_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    missingId: {
      // The toolbar is found under the id appBar and then wrapped by ToolbarBinding.bindToolbar,
      // so the field holds a binding, not the view.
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
      // Included layouts are found as plain Views and passed to their own binding's bind, so
      // header, emptyState and errorState expose their inner views through those bindings.
      HeaderBinding header = HeaderBinding.bind(headerView);
      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      id = R.id.recycler;
      // recycler is searched from rootView, not from refresh, so it is found wherever it sits
      // below the root.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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
      // The XML id alert_post_video maps to the camel-case field alertPostVideo. This is the last
      // of the seven lookups.
      id = R.id.alert_post_video;
      TextView alertPostVideo = ViewBindings.findChildViewById(rootView, id);
      if (alertPostVideo == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeed. The cast needs a CoordinatorLayout root.
      return new CommunityFragmentBinding((CoordinatorLayout) rootView, toolbar, header, refresh, recycler, emptyState, errorState, alertPostVideo);
    }
    // Any break lands here. For example, if the header view is absent, id is R.id.header and the
    // remaining five lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
