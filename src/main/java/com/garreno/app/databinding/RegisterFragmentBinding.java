// Generated from layout register_fragment.xml, as the viewBinding generator does.
package com.garreno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ToolbarBinding;
import com.garreno.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Wraps the registration screen. It has a CoordinatorLayout root with a nested ToolbarBinding, a
 * NestedScrollView, a form, and name, e-mail, password and coupon inputs, each held as a
 * TextInputLayout plus a TextInputEditText. inflate builds the tree from
 * R.layout.register_fragment and passes it to bind. bind resolves the toolbar first through
 * ToolbarBinding.bindToolbar, then nineteen further views in a fixed order, and calls the private
 * constructor only when all are found. The first id not found is named in a NullPointerException.
 */
public final class RegisterFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the result of ToolbarBinding.bindToolbar, not a view; it comes from the app.databinding
   * package, so this class depends on that package as well as its own.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView titleView;

  /**
   * The TextInputLayout and TextInputEditText of each input are separate fields found by separate
   * ids; bind does not link them to each other.
   */
  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText nameEdt;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailEdt;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordEdt;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponSubtitle;

  @NonNull
  public final TextInputLayout couponInputLayout;

  @NonNull
  public final TextInputEditText couponEdt;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView messageView;

  /**
   * A Compose host view held like any other view; bind only checks that one exists under
   * R.id.composeView.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MaterialButton registerBtn;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; bind supplies the root, the toolbar binding and the nineteen views in lookup order.
   */
  private RegisterFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding toolbarBinding, @NonNull NestedScrollView scroll, @NonNull LinearLayout form, @NonNull ImageView userImg, @NonNull TextView titleView, @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText nameEdt, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailEdt, @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText passwordEdt, @NonNull LinearLayout couponLayout, @NonNull TextView couponSubtitle, @NonNull TextInputLayout couponInputLayout, @NonNull TextInputEditText couponEdt, @NonNull CheckBox checkBox, @NonNull TextView messageView, @NonNull ComposeView composeView, @NonNull MaterialButton registerBtn, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.scroll = scroll;
    this.form = form;
    this.userImg = userImg;
    this.titleView = titleView;
    this.nameLayout = nameLayout;
    this.nameEdt = nameEdt;
    this.emailLayout = emailLayout;
    this.emailEdt = emailEdt;
    this.passwordLayout = passwordLayout;
    this.passwordEdt = passwordEdt;
    this.couponLayout = couponLayout;
    this.couponSubtitle = couponSubtitle;
    this.couponInputLayout = couponInputLayout;
    this.couponEdt = couponEdt;
    this.checkBox = checkBox;
    this.messageView = messageView;
    this.composeView = composeView;
    this.registerBtn = registerBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent provide layout params for the root without adding it. The manual addView
    // below keeps root as the CoordinatorLayout, which bind needs for its cast. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.register_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFragmentBinding bind(@NonNull View rootView) {
    // The variable id tells which view was missing when a lookup fails.
    int id;
    // A failed lookup breaks out with id set to the view sought, so only the first absent view is
    // reported. For example, if emailEdt and registerBtn are both absent, the message names
    // emailEdt.
    missingId: {
      id = R.id.toolbarBinding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // Called as soon as the toolbar root is found and before scroll is checked, so anything
      // bindToolbar throws ends bind at this point.
      ToolbarBinding toolbarBinding = ToolbarBinding.bindToolbar(toolbarBindingView);
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }
      id = R.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }
      id = R.id.userImg;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.nameLayout;
      // TextInputLayout is a Material Components class; a different class under R.id.nameLayout
      // fails with ClassCastException on this assignment, not with the missing-view message.
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }
      id = R.id.nameEdt;
      TextInputEditText nameEdt = ViewBindings.findChildViewById(rootView, id);
      if (nameEdt == null) {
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
      id = R.id.passwordEdt;
      TextInputEditText passwordEdt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdt == null) {
        break missingId;
      }
      id = R.id.couponLayout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }
      id = R.id.couponSubtitle;
      TextView couponSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (couponSubtitle == null) {
        break missingId;
      }
      id = R.id.couponInputLayout;
      TextInputLayout couponInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponInputLayout == null) {
        break missingId;
      }
      id = R.id.couponEdt;
      // Coupon views are required like every other: a layout lacking R.id.couponEdt makes bind
      // throw.
      TextInputEditText couponEdt = ViewBindings.findChildViewById(rootView, id);
      if (couponEdt == null) {
        break missingId;
      }
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }
      id = R.id.registerBtn;
      MaterialButton registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }
      id = R.id.progressBar;
      // This is the last lookup; after it succeeds the block ends in a return, so the throw below
      // runs only after a break.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // rootView must be a CoordinatorLayout, and the cast is checked only after all twenty
      // lookups pass.
      return new RegisterFragmentBinding((CoordinatorLayout) rootView, toolbarBinding, scroll, form, userImg, titleView, nameLayout, nameEdt, emailLayout, emailEdt, passwordLayout, passwordEdt, couponLayout, couponSubtitle, couponInputLayout, couponEdt, checkBox, messageView, composeView, registerBtn, progressBar);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, so a missing
    // form view, for example, is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
