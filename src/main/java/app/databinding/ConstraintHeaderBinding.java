/*
 * Pairs a root ConstraintLayout with a nested header binding and one label TextView, all set once
 * by the constructor.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.garreno.app.databinding.HeaderBinding;

public final class ConstraintHeaderBinding implements ViewBinding {

    public final HeaderBinding header;

    public final TextView labelView;

    public final ConstraintLayout root;

    /**
     * The TextView argument is stored as labelView, and getRoot returns the first argument.
     */
    public ConstraintHeaderBinding(
        final ConstraintLayout constraintLayout,
        final HeaderBinding headerBinding,
        final TextView textView
    ) {
        this.root = constraintLayout;
        this.header = headerBinding;
        this.labelView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
