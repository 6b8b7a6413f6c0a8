// Generated from layout fragment_stories_success.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the LinearLayout root of fragment_stories_success with its icon image and a
 * MaterialButton; bind builds it only after finding both.
 */
public final class FragmentStoriesSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton button;

  private FragmentStoriesSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.icon = icon;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters may come from parent, but attaching happens only below, and only works
    // with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stories_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesSuccessBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // The icon lookup runs first; if it fails, the button is never searched and the exception
    // names icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // The cast expects the layout's root to be a LinearLayout; the views found earlier are
      // passed in lookup order.
      return new FragmentStoriesSuccessBinding((LinearLayout) rootView, icon, button);
    }
    // getResourceName expands the failing numeric id to its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
