/*
 * Collects the views of an email-entry screen under a FrameLayout root: two ImageViews, three
 * TextViews, an email field with its layout, two MaterialButtons, two more FrameLayouts and a
 * ComposeView. The constructor assigns each one once, and getRoot returns the FrameLayout root.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;

    public final ImageView logoImage;

    public final TextView titleText;

    /**
     * composeHost is a ComposeView, so Compose UI content can be set into this otherwise
     * View-based layout through this field.
     */
    public final ComposeView composeHost;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    /**
     * passwordFrame is a plain FrameLayout, not a text field; the class holds no separate password
     * input reference.
     */
    public final FrameLayout passwordFrame;

    public final TextView subtitleText;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final ImageView closeIcon;

    public final FrameLayout footerFrame;

    public final TextView footerText;

    /**
     * Thirteen positional parameters, with same-typed groups: three TextViews, two
     * MaterialButtons, two ImageViews, and three FrameLayouts counting the root. Each is mapped to
     * its field purely by position, so reordering arguments silently rebinds views.
     */
    public LoginBinding(FrameLayout rootView, ImageView logoImage,
            TextView titleText, ComposeView composeHost,
            TextInputEditText emailInput, TextInputLayout emailLayout,
            FrameLayout passwordFrame, TextView subtitleText,
            MaterialButton primaryButton, MaterialButton secondaryButton,
            ImageView closeIcon, FrameLayout footerFrame,
            TextView footerText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.composeHost = composeHost;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.passwordFrame = passwordFrame;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeIcon = closeIcon;
        this.footerFrame = footerFrame;
        this.footerText = footerText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
