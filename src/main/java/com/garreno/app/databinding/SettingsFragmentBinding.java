// Generated from layout settings_fragment.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ToolbarBinding;
import com.garreno.app.R;

/**
 * Holds the settings_fragment views: a nested toolbar binding, the buttons container and five text
 * rows, each searched once in bind and then read as fields.
 */
public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, built in bind from the child whose id is appBar.
   */
  @NonNull
  public final ToolbarBinding appBar;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView aboutOurWork;

  @NonNull
  public final TextView aboutRateApp;

  @NonNull
  public final TextView aboutPrivacy;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final TextView aboutLibraries;

  /**
   * Private; only bind calls it, after every lookup succeeded, so none of these fields is null.
   */
  private SettingsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appBar, @NonNull LinearLayout buttonsLayout, @NonNull TextView aboutOurWork, @NonNull TextView aboutRateApp, @NonNull TextView aboutPrivacy, @NonNull TextView aboutTitle, @NonNull TextView aboutLibraries) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonsLayout = buttonsLayout;
    this.aboutOurWork = aboutOurWork;
    this.aboutRateApp = aboutRateApp;
    this.aboutPrivacy = aboutPrivacy;
    this.aboutTitle = aboutTitle;
    this.aboutLibraries = aboutLibraries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * inflating with attach false first still lets the inflater build layout params from parent
   * while this method does the adding.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Checks run in field order with appBar first; the first missing view stops the remaining
    // lookups and is the one reported.
    missingId: {
      id = R.id.appBar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // The nested binding is built as soon as the appBar child is found, before buttonsLayout and
      // the text rows are searched.
      ToolbarBinding appBar = ToolbarBinding.bindToolbar(appBarView);
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }
      id = R.id.aboutOurWork;
      TextView aboutOurWork = ViewBindings.findChildViewById(rootView, id);
      if (aboutOurWork == null) {
        break missingId;
      }
      id = R.id.aboutRateApp;
      TextView aboutRateApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutRateApp == null) {
        break missingId;
      }
      id = R.id.aboutPrivacy;
      TextView aboutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacy == null) {
        break missingId;
      }
      id = R.id.aboutTitle;
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }
      id = R.id.aboutLibraries;
      TextView aboutLibraries = ViewBindings.findChildViewById(rootView, id);
      if (aboutLibraries == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new SettingsFragmentBinding((LinearLayout) rootView, appBar, buttonsLayout, aboutOurWork, aboutRateApp, aboutPrivacy, aboutTitle, aboutLibraries);
    }
    // Reached only after a failed lookup: if appBar through aboutPrivacy are found but aboutTitle
    // is not, id still holds R.id.aboutTitle, so the message names that entry and aboutLibraries
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
