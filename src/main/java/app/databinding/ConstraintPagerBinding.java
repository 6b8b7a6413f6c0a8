/*
 * Holds a root ConstraintLayout with a content layout, a progress bar, a button, a ViewPager2, an
 * indicator image and a nested ToolbarBinding; the constructor sets each field once and getRoot
 * returns the root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class ConstraintPagerBinding implements ViewBinding {

    public final AppCompatButton button;

    public final ImageView icon;

    public final ProgressBar progress;

    public final ConstraintLayout container,
        root;

    public final ToolbarBinding toolbarBinding;

    public final ViewPager2 pager;

    /**
     * clContent is kept as container, apart from root. btnAllowReq becomes button,
     * viewPagerPolicyImg becomes pager and pageIndicator becomes icon.
     */
    public ConstraintPagerBinding(
        final ConstraintLayout constraintLayout,
        final ToolbarBinding toolbarBinding,
        final ConstraintLayout clContent,
        final ProgressBar progressBar,
        final AppCompatButton btnAllowReq,
        final ViewPager2 viewPagerPolicyImg,
        final ImageView pageIndicator
    ) {
        this.root = constraintLayout;
        this.toolbarBinding = toolbarBinding;
        this.container = clContent;
        this.progress = progressBar;
        this.button = btnAllowReq;
        this.pager = viewPagerPolicyImg;
        this.icon = pageIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
