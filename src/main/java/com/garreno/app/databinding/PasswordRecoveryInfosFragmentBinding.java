// Generated from layout password_recovery_infos_fragment.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the information step of password recovery: email and info fields, each with a
 * TextInputLayout wrapper, a progress bar, a next button, and two TextViews named noInfosBtn and
 * contactBtn, all under a LinearLayout root.
 */
public final class PasswordRecoveryInfosFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The wrapper and its inner field are found by separate ids. bind does not check how they nest.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout infoLayout;

  @NonNull
  public final TextInputEditText infoInput;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialButton nextBtn;

  /**
   * Typed as TextView, so any TextView subclass carrying this id binds, and a click handler can be
   * set on it like on any view.
   */
  @NonNull
  public final TextView noInfosBtn;

  @NonNull
  public final TextView contactBtn;

  private PasswordRecoveryInfosFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailInput, @NonNull TextInputLayout infoLayout, @NonNull TextInputEditText infoInput, @NonNull ProgressBar loading, @NonNull MaterialButton nextBtn, @NonNull TextView noInfosBtn, @NonNull TextView contactBtn) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.infoLayout = infoLayout;
    this.infoInput = infoInput;
    this.loading = loading;
    this.nextBtn = nextBtn;
    this.noInfosBtn = noInfosBtn;
    this.contactBtn = contactBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRecoveryInfosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRecoveryInfosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is then added to it by
    // hand after inflation.
    View root = inflater.inflate(R.layout.password_recovery_infos_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRecoveryInfosFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // The nine lookups run in field order and stop at the first miss, with id left on that view.
    // For example, if loading is absent, the message names loading and nextBtn, noInfosBtn and
    // contactBtn are never searched.
    missingId: {
      id = R.id.backButton;
      // findChildViewById looks only below the root, and its result is cast to the declared type,
      // so a wrong view class throws ClassCastException here.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.infoLayout;
      TextInputLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      id = R.id.infoInput;
      TextInputEditText infoInput = ViewBindings.findChildViewById(rootView, id);
      if (infoInput == null) {
        break missingId;
      }
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.nextBtn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }
      id = R.id.noInfosBtn;
      TextView noInfosBtn = ViewBindings.findChildViewById(rootView, id);
      if (noInfosBtn == null) {
        break missingId;
      }
      id = R.id.contactBtn;
      TextView contactBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactBtn == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after all nine views are found. A root of another
      // type throws ClassCastException at this point.
      return new PasswordRecoveryInfosFragmentBinding((LinearLayout) rootView, backButton, emailLayout, emailInput, infoLayout, infoInput, loading, nextBtn, noInfosBtn, contactBtn);
    }
    // The missing id is turned into its full resource name before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
