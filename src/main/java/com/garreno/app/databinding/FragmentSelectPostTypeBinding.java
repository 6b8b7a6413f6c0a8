// Generated from layout fragment_select_post_type.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ToolbarBinding;
import com.garreno.app.R;

/**
 * Holds the LinearLayout root of fragment_select_post_type, an app bar wrapped as ToolbarBinding,
 * and three LinearLayout sections named first, second and third; bind fills all four before the
 * private constructor runs.
 */
public final class FragmentSelectPostTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding appBar;

  /**
   * Each of the three type layouts is a LinearLayout found by its own id; bind checks them in the
   * order first, second, third.
   */
  @NonNull
  public final LinearLayout firstTypeLayout;

  @NonNull
  public final LinearLayout secondTypeLayout;

  @NonNull
  public final LinearLayout thirdTypeLayout;

  private FragmentSelectPostTypeBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appBar, @NonNull LinearLayout firstTypeLayout, @NonNull LinearLayout secondTypeLayout, @NonNull LinearLayout thirdTypeLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstTypeLayout = firstTypeLayout;
    this.secondTypeLayout = secondTypeLayout;
    this.thirdTypeLayout = thirdTypeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPostTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPostTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the flag below decides, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_select_post_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPostTypeBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // id is set before every lookup; if appBar and secondTypeLayout were both missing, the
    // exception would name appBar, since the block exits at the first failure.
    missingId: {
      id = R.id.appBar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // The app bar view is wrapped through ToolbarBinding.bindToolbar before any of the section
      // lookups.
      ToolbarBinding appBar = ToolbarBinding.bindToolbar(appBarView);
      id = R.id.firstTypeLayout;
      LinearLayout firstTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTypeLayout == null) {
        break missingId;
      }
      id = R.id.secondTypeLayout;
      LinearLayout secondTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTypeLayout == null) {
        break missingId;
      }
      id = R.id.thirdTypeLayout;
      LinearLayout thirdTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdTypeLayout == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout, the same type as the three
      // sections.
      return new FragmentSelectPostTypeBinding((LinearLayout) rootView, appBar, firstTypeLayout, secondTypeLayout, thirdTypeLayout);
    }
    // getResourceName gives the full resource name of the failing id for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
