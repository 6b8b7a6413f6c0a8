// Generated from layout fragment_main.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;
import com.garreno.app.utils.views.CustomBottomNavigation;

/**
 * Binds fragment_main: a LinearLayout root holding a container, the navigation host, a divider and
 * the bottom navigation, plus two alias fields that point at views already held.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CustomBottomNavigation bottomNavigation;

  /**
   * The same view as bottomNavigation, under the name MainFragment uses.
   */
  @NonNull
  public final CustomBottomNavigation bottomNavigationView;

  /**
   * The root container, under the name MainNavigationListener uses for its snackbar.
   */
  @NonNull
  public final LinearLayout frameLayout;

  /**
   * Takes only the five real views; the aliases are filled from these same arguments, so no extra
   * lookup is done and they cannot point at different objects than bottomNavigation and rootView.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull FragmentContainerView navHostFragment, @NonNull View bottomDivider, @NonNull CustomBottomNavigation bottomNavigation) {
    this.rootView = rootView;
    this.container = container;
    this.navHostFragment = navHostFragment;
    this.bottomDivider = bottomDivider;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationView = bottomNavigation;
    this.frameLayout = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    missingId: {
      // The navigation host is looked up before container, even though the constructor takes
      // container first; if both are missing, the message names nav_host_fragment.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      id = R.id.bottomNavigation;
      // findChildViewById is generic, so the result is cast at this assignment; a view of another
      // class under this id throws ClassCastException here rather than returning null.
      CustomBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      // The root must be a LinearLayout; it becomes both rootView and, through the constructor,
      // the frameLayout alias.
      return new FragmentMainBinding((LinearLayout) rootView, container, navHostFragment, bottomDivider, bottomNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
