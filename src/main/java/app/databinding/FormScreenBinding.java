/*
 * Typed holder for a form screen's views: an email field and a password field, each with its
 * TextInputLayout, plus a container frame, a submit button and a nested ToolbarBinding. The
 * constructor stores its eight arguments without checks, and getRoot returns the CoordinatorLayout
 * passed as root.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FormScreenBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /**
     * Held as a ToolbarBinding, not as a widget; ListFragmentBinding shows one being built from a
     * found view with ToolbarBinding.bindToolbarChecked.
     */
    public final ToolbarBinding toolbar;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final FrameLayout container;
    public final MaterialButton submitButton;
    public FormScreenBinding(CoordinatorLayout root, ToolbarBinding toolbar,
            TextInputEditText emailInput, TextInputLayout emailLayout,
            TextInputEditText passwordInput, TextInputLayout passwordLayout, FrameLayout container,
            MaterialButton submitButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.container = container;
        this.submitButton = submitButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
