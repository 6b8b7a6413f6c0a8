// Generated from layout notifications_fragment.xml, as the viewBinding generator does.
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
 * Binds the notifications screen: a toolbar, a recycler and three included sub-layouts. The
 * footer, fab and actions views are each held as their own nested binding, not as raw views.
 */
public final class NotificationsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Built by NotificationsEmptyBinding.bind on the view with id footer, so it carries that
   * layout's image, title and description.
   */
  @NonNull
  public final NotificationsEmptyBinding footer;

  @NonNull
  public final StateLayoutBinding fab;

  @NonNull
  public final CustomButtonBinding actions;

  private NotificationsFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding toolbarBinding, @NonNull RecyclerView recycler, @NonNull NotificationsEmptyBinding footer, @NonNull StateLayoutBinding fab, @NonNull CustomButtonBinding actions) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.recycler = recycler;
    this.footer = footer;
    this.fab = fab;
    this.actions = actions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. If attachToParent is true, the parent must
    // be non-null, because the view is then added to it by hand.
    View root = inflater.inflate(R.layout.notifications_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Lookups run in field order, and each nested bind runs right after its view is found. A
    // failure inside an included layout therefore surfaces before later top-level ids are checked.
    // For example, a footer that lacks its title throws naming title, even when fab is also
    // missing.
    missingId: {
      id = R.id.toolbarBinding;
      // findChildViewById searches only below rootView, so the root's own id is never matched.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarBinding = ToolbarBinding.bindToolbar(toolbarBinding);
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // footer is passed in as the root of NotificationsEmptyBinding.bind, so image, title and
      // description are searched only inside it. footer must also be a LinearLayout, or the cast
      // in that bind fails.
      NotificationsEmptyBinding binding_footer = NotificationsEmptyBinding.bind(footer);
      id = R.id.fab;
      View fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      StateLayoutBinding binding_fab = StateLayoutBinding.bind(fab);
      id = R.id.actions;
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      CustomButtonBinding binding_actions = CustomButtonBinding.bind(actions);
      // Only the CoordinatorLayout root and the recycler are kept as raw views. The other four
      // fields hold the nested bindings.
      return new NotificationsFragmentBinding((CoordinatorLayout) rootView, binding_toolbarBinding, recycler, binding_footer, binding_fab, binding_actions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
