/*
 * Holds a form rooted in a CoordinatorLayout: four text inputs, each with its TextInputLayout, a
 * ComposeView, a checkbox, three TextViews, an icon, a progress bar, a submit button, a scroll
 * view and a content layout, plus a nested ToolbarBinding. The constructor sets every field once
 * and none is reassigned; getRoot returns the coordinator layout.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {

    public final AppCompatCheckBox checkBox;

    public final ComposeView composeView;

    public final TextInputEditText confirmInput,
        emailInput,
        nameInput,
        passwordInput;

    public final TextInputLayout confirmLayout,
        emailLayout,
        nameLayout,
        passwordLayout;

    public final FrameLayout frame;

    public final ImageView icon;

    public final TextView labelView,
        messageView,
        titleView;

    public final LinearLayout content;

    public final MaterialButton submitButton;

    public final ProgressBar progress;

    public final NestedScrollView scroll;

    public final CoordinatorLayout root;

    public final ToolbarBinding toolbarBinding;

    /**
     * Each TextInputEditText arrives next to its TextInputLayout: tietEmail with tilEmail,
     * tietPassword with tilPassword, etName with tiInputUsername into nameInput and nameLayout,
     * and etConfirmPassword with inputLayoutComfirmPass into confirmInput and confirmLayout.
     */
    public FormBinding(
        final CoordinatorLayout coordinatorLayout,
        final ToolbarBinding toolbarBinding,
        final TextView textView,
        final ComposeView composeView,
        final TextInputEditText tietEmail,
        final TextInputLayout tilEmail,
        final LinearLayout linearLayout,
        final TextView textView2,
        final TextInputEditText tietPassword,
        final TextInputLayout tilPassword,
        final NestedScrollView nestedScrollView,
        final TextInputEditText etName,
        final TextInputLayout tiInputUsername,
        final TextInputEditText etConfirmPassword,
        final TextInputLayout inputLayoutComfirmPass,
        final FrameLayout layoutProceed,
        final ProgressBar progressBar,
        final MaterialButton btnLogin,
        final TextView tvFooter,
        final AppCompatCheckBox chkRemember,
        final ImageView ivProfileIcon
    ) {
        this.root = coordinatorLayout;
        this.toolbarBinding = toolbarBinding;
        // textView becomes titleView, textView2 becomes labelView and tvFooter becomes
        // messageView, so the three plain TextViews are told apart only by position.
        this.titleView = textView;
        this.composeView = composeView;
        this.emailInput = tietEmail;
        this.emailLayout = tilEmail;
        this.content = linearLayout;
        this.labelView = textView2;
        this.passwordInput = tietPassword;
        this.passwordLayout = tilPassword;
        // The nestedScrollView argument is kept as scroll and linearLayout as content.
        this.scroll = nestedScrollView;
        this.nameInput = etName;
        this.nameLayout = tiInputUsername;
        this.confirmInput = etConfirmPassword;
        this.confirmLayout = inputLayoutComfirmPass;
        // layoutProceed becomes frame, btnLogin becomes submitButton, chkRemember becomes checkBox
        // and ivProfileIcon becomes icon.
        this.frame = layoutProceed;
        this.progress = progressBar;
        this.submitButton = btnLogin;
        this.messageView = tvFooter;
        this.checkBox = chkRemember;
        this.icon = ivProfileIcon;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
