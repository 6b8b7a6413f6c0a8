// Generated from layout login_fragment.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garreno.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the login screen: a FrameLayout root holding a NestedScrollView, an inner LinearLayout, an
 * ImageView, two TextInputLayout and TextInputEditText pairs, a TextView and two MaterialButtons,
 * all found by id.
 */
public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The scroll view is looked up by id like the other children. It is not the root.
   */
  @NonNull
  public final NestedScrollView loginScroll;

  @NonNull
  public final LinearLayout inner;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextInputLayout emailLayout;

  /**
   * Looked up from rootView, not from emailLayout, so bind only needs it somewhere below the root.
   */
  @NonNull
  public final TextInputEditText emailEdt;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * The password field is also found straight from the root, apart from passwordLayout.
   */
  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final MaterialButton registerBtn;

  /**
   * Eleven positional parameters with repeated types (two TextInputLayouts, two
   * TextInputEditTexts, two MaterialButtons). Swapping same-typed arguments in bind would compile
   * but mix up the email and password or login and register fields.
   */
  private LoginFragmentBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView loginScroll, @NonNull LinearLayout inner, @NonNull ImageView backButton, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailEdt, @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText password, @NonNull TextView forgotPassword, @NonNull MaterialButton loginBtn, @NonNull MaterialButton registerBtn) {
    this.rootView = rootView;
    this.loginScroll = loginScroll;
    this.inner = inner;
    this.backButton = backButton;
    this.emailLayout = emailLayout;
    this.emailEdt = emailEdt;
    this.passwordLayout = passwordLayout;
    this.password = password;
    this.forgotPassword = forgotPassword;
    this.loginBtn = loginBtn;
    this.registerBtn = registerBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives this layout's root, then attaches by hand. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // Ten lookups run from loginScroll to registerBtn. The first absent view ends the block, so
    // later absent views go unreported.
    missingId: {
      id = R.id.loginScroll;
      NestedScrollView loginScroll = ViewBindings.findChildViewById(rootView, id);
      if (loginScroll == null) {
        break missingId;
      }
      id = R.id.inner;
      LinearLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }
      id = R.id.backButton;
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
      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      id = R.id.password;
      // The generic result is cast to TextInputEditText. A plain EditText or other view under this
      // id throws ClassCastException.
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }
      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }
      id = R.id.loginBtn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }
      id = R.id.registerBtn;
      // registerBtn is the last lookup, so it is reported only when every earlier view was found.
      MaterialButton registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LoginFragmentBinding((FrameLayout) rootView, loginScroll, inner, backButton, emailLayout, emailEdt, passwordLayout, password, forgotPassword, loginBtn, registerBtn);
    }
    // For example, with no forgotPassword view the message ends in
    // com.garreno.app:id/forgotPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
