// Generated from layout layout_7f0d00ff.xml (the profile screen), as the viewBinding generator does.
package com.garreno.app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the profile screen: a CoordinatorLayout root, the app bar as a nested
 * ProfileAppBarBinding, two AppCompatButtons and a RecyclerView for menu options.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProfileAppBarBinding appBar;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final RecyclerView recyclerMenuOptions;

  /**
   * Public and unchecked, so the caller must build the ProfileAppBarBinding first and pass
   * non-null views; a null argument is only noticed when its field is used.
   */
  public ProfileFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ProfileAppBarBinding appBar, @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton, @NonNull RecyclerView recyclerMenuOptions) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.recyclerMenuOptions = recyclerMenuOptions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
