// Generated from layout loading_item.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;

/**
 * Binds loading_item, a FrameLayout root with one ProgressBar. HomeFragmentBinding builds one of
 * these for its loading section.
 */
public final class LoadingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  private LoadingItemBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind sees the layout root and not parent, then attaches by hand.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingItemBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // The block holds only one lookup, so any missing-view failure from this bind names
    // progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The root must be a FrameLayout. When called from HomeFragmentBinding, this is the view
      // found under the loading id.
      return new LoadingItemBinding((FrameLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
