/*
 * Gathers a ConstraintLayout root with a HeaderBinding, a TaggedHolder, a TextInputEditText and a
 * TextInputLayout, each assigned once in the constructor; getRoot returns the root.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.media3.TaggedHolder;
import com.garreno.app.databinding.HeaderBinding;

public final class FormBinding2 implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final HeaderBinding header;

    public final TaggedHolder footer;

    /**
     * Entered text is read through inputField; inputLayout is kept as a separate reference to the
     * TextInputLayout, so both must be passed in.
     */
    public final TextInputEditText inputField;

    public final TextInputLayout inputLayout;

    public FormBinding2(ConstraintLayout rootView, HeaderBinding header,
            TaggedHolder footer, TextInputEditText inputField,
            TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.header = header;
        this.footer = footer;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
