// Generated from layout product_detail_fragment.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;

/**
 * Holds the product detail screen as a FrameLayout root plus four included sub-layouts, each
 * wrapped in its own binding object rather than exposed as a raw view. inflate builds the tree
 * from R.layout.product_detail_fragment and passes the new root to bind. bind finds each included
 * root by id and binds it with its binding class, and it constructs the instance only once all
 * four are found; otherwise it throws, naming the first id it could not find.
 */
public final class ProductDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * content, header, loadingLayout and emptyLayout are bindings, so their inner views are reached
   * as content.x or header.y; loadingLayout and emptyLayout share one class and so expose the same
   * fields.
   */
  @NonNull
  public final ProductDetailContentBinding content;

  @NonNull
  public final ProductDetailHeaderBinding header;

  @NonNull
  public final StateLayoutBinding loadingLayout;

  @NonNull
  public final StateLayoutBinding emptyLayout;

  private ProductDetailFragmentBinding(@NonNull android.widget.FrameLayout rootView, @NonNull ProductDetailContentBinding content, @NonNull ProductDetailHeaderBinding header, @NonNull StateLayoutBinding loadingLayout, @NonNull StateLayoutBinding emptyLayout) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.loadingLayout = loadingLayout;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting parent supply layout params for
    // the XML root. Attaching is done by hand so that bind always receives the inflated root. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.product_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    missingId: {
      id = R.id.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The nested bind runs before header is looked up, so a view missing inside the content
      // layout fails there, with its own id, before any later check.
      ProductDetailContentBinding content = ProductDetailContentBinding.bind(contentView);
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      ProductDetailHeaderBinding header = ProductDetailHeaderBinding.bind(headerView);
      id = R.id.loadingLayout;
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      StateLayoutBinding loadingLayout = StateLayoutBinding.bind(loadingLayoutView);
      id = R.id.emptyLayout;
      View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      StateLayoutBinding emptyLayout = StateLayoutBinding.bind(emptyLayoutView);
      // rootView must be a FrameLayout; any other root class fails with ClassCastException after
      // all four lookups pass.
      return new ProductDetailFragmentBinding((android.widget.FrameLayout) rootView, content, header, loadingLayout, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
