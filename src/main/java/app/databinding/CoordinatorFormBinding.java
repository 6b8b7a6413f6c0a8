/*
 * Holds a form with one text field, rooted in a CoordinatorLayout: a header binding, one text
 * input with its layout, a bottom container with a frame, a label and a submit button, all fixed
 * by the constructor; getRoot returns the coordinator layout.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import com.garreno.app.databinding.HeaderBinding;

public final class CoordinatorFormBinding implements ViewBinding {

    public final LinearLayoutCompat actions;

    public final MaterialButton submitButton;

    public final FrameLayout frame;

    public final TextView labelView;

    public final CoordinatorLayout root;

    public final TextInputEditText inputField;

    public final TextInputLayout inputLayout;

    public final HeaderBinding toolbarBinding;

    /**
     * tietBankName and tilBankName become inputField and inputLayout. llBottomContainer becomes
     * actions, layoutProceed becomes frame and saveButton becomes submitButton, and the header
     * binding is stored as toolbarBinding.
     */
    public CoordinatorFormBinding(
        final CoordinatorLayout coordinatorLayout,
        final HeaderBinding headerBinding,
        final TextInputEditText tietBankName,
        final TextInputLayout tilBankName,
        final LinearLayoutCompat llBottomContainer,
        final FrameLayout layoutProceed,
        final TextView labelView,
        final MaterialButton saveButton
    ) {
        this.root = coordinatorLayout;
        this.toolbarBinding = headerBinding;
        this.inputField = tietBankName;
        this.inputLayout = tilBankName;
        this.actions = llBottomContainer;
        this.frame = layoutProceed;
        this.labelView = labelView;
        this.submitButton = saveButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
