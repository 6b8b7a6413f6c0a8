// Generated from layout size_progress.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;

/**
 * Holds the size_progress views: the root layout, a progress bar and a size text, found once in
 * bind.
 */
public final class SizeProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root: bind passes rootView for both, because
   * ViewBindings.findChildViewById only searches the root's children and never matches the root
   * itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSize;

  private SizeProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ProgressBar progressBar, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView; passing it while inflating
    // only supplies layout params.
    View root = inflater.inflate(R.layout.size_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeProgressBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Only two lookups, progressBar then tvSize; a null from either leaves the block and that id
    // is reported.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }
      // Casting rootView twice fills both the root and container; a root that is not a
      // LinearLayout throws ClassCastException.
      return new SizeProgressBinding((LinearLayout) rootView, (LinearLayout) rootView, progressBar, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
