/*
 * Holds a screen's root ConstraintLayout together with nested header and empty-state bindings, a
 * title, a pager, two floating action buttons and a TaggedHolder, all fixed by the constructor;
 * getRoot returns the layout.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import com.garreno.app.databinding.EmptyStateBinding;
import com.garreno.app.databinding.HeaderBinding;
import app.media3.TaggedHolder;

public final class ConstraintFabBinding implements ViewBinding {

    public final TaggedHolder actions;

    public final EmptyStateBinding footer;

    public final HeaderBinding header;

    public final FloatingActionButton fab;

    public final ViewPager2 pager;

    public final TextView titleView;

    public final FloatingActionButton secondFab;

    public final ConstraintLayout root;

    /**
     * The TaggedHolder is stored as actions and the empty-state binding as footer. fabVideoFeed
     * becomes fab, fabNewThos becomes secondFab and vpAdsImages becomes pager.
     */
    public ConstraintFabBinding(
        final ConstraintLayout constraintLayout,
        final HeaderBinding headerBinding,
        final EmptyStateBinding emptyStateBinding,
        final TextView textView,
        final TaggedHolder taggedHolder,
        final FloatingActionButton fabVideoFeed,
        final ViewPager2 vpAdsImages,
        final FloatingActionButton fabNewThos
    ) {
        this.root = constraintLayout;
        this.header = headerBinding;
        this.footer = emptyStateBinding;
        this.titleView = textView;
        this.actions = taggedHolder;
        this.fab = fabVideoFeed;
        this.pager = vpAdsImages;
        this.secondFab = fabNewThos;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
