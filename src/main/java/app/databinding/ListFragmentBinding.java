/*
 * Inflates a list fragment layout and wraps it in a typed binding. inflate looks up five required
 * children in a fixed order: toolbar, header, empty state, error state and list. It wraps each of
 * the first four through its own bind method and throws NullPointerException naming the first
 * child that is absent. Only after all five are found does it call the constructor, which stores
 * them with the root cast to CoordinatorLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;
import com.garreno.app.databinding.CustomButtonBinding;
import com.garreno.app.databinding.EmptyStateBinding;
import app.media3.TaggedHolder;

public final class ListFragmentBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final ToolbarBinding toolbar;

    public final CustomButtonBinding header;

    public final EmptyStateBinding emptyState;

    public final TaggedHolder errorState;

    public final RecyclerView list;

    public ListFragmentBinding(CoordinatorLayout root,
            ToolbarBinding toolbar,
            CustomButtonBinding header,
            EmptyStateBinding emptyState,
            TaggedHolder errorState,
            RecyclerView list) {
        this.root = root;
        this.toolbar = toolbar;
        this.header = header;
        this.emptyState = emptyState;
        this.errorState = errorState;
        this.list = list;
    }

    public static ListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the tree is not added to parent; parent only supplies layout
        // parameters, and the caller attaches the root.
        View rootView = inflater.inflate(2131558483, parent, false);
        // viewId is reassigned before each lookup, so the error branch that follows can report the
        // resource name of exactly the view that was not found.
        int viewId = 2131361972;
        View toolbarView = ViewFinder.findView(viewId, rootView);
        if (toolbarView == null) {
            String missing = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missing));
        }
        // bindToolbarChecked receives a view already known to be non-null, because the null case
        // threw just above.
        ToolbarBinding toolbar = ToolbarBinding.bindToolbarChecked(toolbarView);
        viewId = 2131362279;
        View headerView = ViewFinder.findView(viewId, rootView);
        if (headerView == null) {
            String missing = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missing));
        }
        CustomButtonBinding header = CustomButtonBinding.bind(headerView);
        viewId = 2131362296;
        View emptyView = ViewFinder.findView(viewId, rootView);
        if (emptyView == null) {
            String missing = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missing));
        }
        EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyView);
        viewId = 2131362561;
        View errorView = ViewFinder.findView(viewId, rootView);
        if (errorView == null) {
            String missing = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missing));
        }
        TaggedHolder errorState = TaggedHolder.bind(errorView);
        viewId = 2131362912;
        // The list is the only child cast to a concrete widget here, so a view with this ID but
        // another class throws ClassCastException instead of reaching the null check.
        RecyclerView list = (RecyclerView) ViewFinder.findView(viewId, rootView);
        if (list == null) {
            String missing = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missing));
        }
        // The cast assumes the layout's top view is a CoordinatorLayout; any other class throws
        // ClassCastException.
        return new ListFragmentBinding((CoordinatorLayout) rootView, toolbar, header, emptyState, errorState, list);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
