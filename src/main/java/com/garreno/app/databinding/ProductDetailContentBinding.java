// Generated from layout product_detail_content.xml, as the viewBinding generator does.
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
 * Binds the product detail screen: a CoordinatorLayout root with an app bar, a collapsing toolbar,
 * cover and no-access images, a toolbar and a recycler. Types are written fully qualified instead
 * of imported, but they are the same classes an import would give.
 */
public final class ProductDetailContentBinding implements ViewBinding {
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final android.widget.ImageView coverImage;

  /**
   * Looked up and held just like coverImage. Nothing in this class decides which of the two images
   * is shown.
   */
  @NonNull
  public final android.widget.ImageView noAccessImage;

  /**
   * A MaterialToolbar found by its own id. It is held separately from collapsingToolbar, which is
   * a CollapsingToolbarLayout.
   */
  @NonNull
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  private ProductDetailContentBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull com.google.android.material.appbar.AppBarLayout appBar, @NonNull com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, @NonNull android.widget.ImageView coverImage, @NonNull android.widget.ImageView noAccessImage, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull androidx.recyclerview.widget.RecyclerView recycler) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coverImage = coverImage;
    this.noAccessImage = noAccessImage;
    this.toolbar = toolbar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. If attachToParent is true it must be
    // non-null, because the root is added to it by hand.
    View root = inflater.inflate(R.layout.product_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailContentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // The six lookups run in field order and stop at the first miss, with id left on that view.
    // For example, if noAccessImage is absent, the message names noAccessImage, and toolbar and
    // recycler are never searched.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below the root only. Its result is cast to AppBarLayout on
      // assignment, so a view with this id but another class throws ClassCastException.
      com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.collapsingToolbar;
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = R.id.coverImage;
      android.widget.ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.noAccessImage;
      android.widget.ImageView noAccessImage = ViewBindings.findChildViewById(rootView, id);
      if (noAccessImage == null) {
        break missingId;
      }
      id = R.id.toolbar;
      com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.recycler;
      androidx.recyclerview.widget.RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      // The CoordinatorLayout cast runs only after all six views are found, so a root of another
      // type throws here rather than the missing-view exception.
      return new ProductDetailContentBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, appBar, collapsingToolbar, coverImage, noAccessImage, toolbar, recycler);
    }
    // Converts the missing view's numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
