/*
 * Holds a CoordinatorLayout root, a ToolbarBinding stored under the name header, and three
 * TextViews, each set once by the constructor; getRoot returns the root.
 */
package app.databinding;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorTextTripleBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    public final ToolbarBinding header;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * The three TextView arguments are positional and share a type, so their order alone maps them
     * to firstText, secondText and thirdText.
     */
    public CoordinatorTextTripleBinding(CoordinatorLayout rootView,
            ToolbarBinding header, TextView firstText,
            TextView secondText, TextView thirdText) {
        this.rootView = rootView;
        this.header = header;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
