// Generated from layout password_recovery_email_fragment.xml, as the viewBinding generator does.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the email step of password recovery: a back button, an email field with its
 * TextInputLayout wrapper, and a next button, all under a LinearLayout root.
 */
public final class PasswordRecoveryEmailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Looked up on its own, apart from emailEdt. bind does not check that this layout actually
   * contains that field.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailEdt;

  @NonNull
  public final MaterialButton nextBtn;

  private PasswordRecoveryEmailFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailEdt, @NonNull MaterialButton nextBtn) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailLayout = emailLayout;
    this.emailEdt = emailEdt;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRecoveryEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRecoveryEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.password_recovery_email_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRecoveryEmailFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // id is updated before each search, so after a break it names the first missing view. For
    // example, if emailEdt is absent, the message names emailEdt and nextBtn is never searched.
    missingId: {
      id = R.id.backButton;
      // The found view is cast to the declared type on assignment. A view that has the right id
      // but the wrong class therefore throws ClassCastException, not the missing-view exception.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }
      id = R.id.emailEdt;
      TextInputEditText emailEdt = ViewBindings.findChildViewById(rootView, id);
      if (emailEdt == null) {
        break missingId;
      }
      id = R.id.nextBtn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after all four lookups succeed.
      return new PasswordRecoveryEmailFragmentBinding((LinearLayout) rootView, backButton, emailLayout, emailEdt, nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Converts the numeric id of the missing view into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
