/*
 * Binds an error view layout in two ways. inflate builds the view tree, checks that every required
 * child is present and then calls the first constructor. A second constructor fills the same
 * fields from a different set of widget types: a ConstraintLayout, ComposeViews and a
 * BadgeBinding. So that both constructors can fill the same slots, the fields use broad types:
 * ViewGroup for the two cards, View for the progress, close and divider slots, and Object for
 * badge. A caller must cast a field back to its concrete type, and that type depends on which
 * constructor built the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import com.garreno.app.databinding.BadgeBinding;
import views.ViewFinder;

public final class ErrorViewBinding implements ViewBinding {

    public final ViewGroup card;
    public final ViewGroup card2;
    /**
     * Declared as Object because the first constructor stores an ImageView here and the second a
     * BadgeBinding.
     */
    public final Object badge;
    public final TextView title;
    public final TextView subtitle;
    public final View progress1;
    public final View progress2;
    public final View closeButton;
    public final View divider;
    public final ImageView icon;

    /**
     * This is the constructor inflate uses; card receives the inflated root itself, and both icon
     * and badge receive ImageViews found under their own IDs.
     */
    public ErrorViewBinding(MaterialCardView card, MaterialCardView card2,
            ImageView icon, TextView title, TextView subtitle,
            ProgressBar progress1, ProgressBar progress2,
            ImageButton closeButton, View divider, ImageView badge) {
        this.card = card;
        this.card2 = card2;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.closeButton = closeButton;
        this.divider = divider;
        this.badge = badge;
    }

    public static ErrorViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // attachToRoot is false, so the inflated tree is not added to parent; parent only supplies
        // layout parameters, and the caller attaches the returned root.
        View root = inflater.inflate(2131558690, parent, false);
        // id always holds the ID about to be looked up. When a lookup returns null, control falls
        // out of the nested ifs with id naming the first absent view. For example, if the icon
        // lookup fails, id is still 2131362524 when the exception is built.
        int id = 2131362453;
        // Each result is cast to its expected widget class, so a view that exists but has another
        // class throws ClassCastException here instead of the NullPointerException below.
        MaterialCardView card2 = (MaterialCardView) ViewFinder.findView(2131362453, root);
        if (card2 != null) {
            id = 2131362524;
            ImageView icon = (ImageView) ViewFinder.findView(2131362524, root);
            if (icon != null) {
                id = 2131362525;
                TextView title = (TextView) ViewFinder.findView(2131362525, root);
                if (title != null) {
                    id = 2131362526;
                    TextView subtitle = (TextView) ViewFinder.findView(2131362526, root);
                    if (subtitle != null) {
                        id = 2131362556;
                        ProgressBar progress1 = (ProgressBar) ViewFinder.findView(2131362556, root);
                        if (progress1 != null) {
                            id = 2131362885;
                            ProgressBar progress2 = (ProgressBar) ViewFinder.findView(2131362885, root);
                            if (progress2 != null) {
                                id = 2131362920;
                                ImageButton closeButton = (ImageButton) ViewFinder.findView(2131362920, root);
                                if (closeButton != null) {
                                    id = 2131362921;
                                    // Only the presence of this FrameLayout is required, and the
                                    // LinearLayout checked further down is treated the same way.
                                    // inflate fails if either one is absent.
                                    if ((FrameLayout) ViewFinder.findView(2131362921, root) != null) {
                                        id = 2131362991;
                                        View divider = ViewFinder.findView(2131362991, root);
                                        if (divider != null) {
                                            id = 2131363070;
                                            if ((LinearLayout) ViewFinder.findView(2131363070, root) != null) {
                                                id = 2131363175;
                                                ImageView badge = (ImageView) ViewFinder.findView(2131363175, root);
                                                if (badge != null) {
                                                    // Reached only when all eleven lookups succeed. The
                                                    // root is cast to MaterialCardView to become card,
                                                    // so a layout whose top view has another class
                                                    // throws ClassCastException.
                                                    return new ErrorViewBinding((MaterialCardView) root, card2, icon,
                                                            title, subtitle, progress1, progress2,
                                                            closeButton, divider, badge);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends up here. The numeric id is turned into its resource name, so
        // the message identifies the view by name rather than by number.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Fills the same fields from a different widget set and checks nothing, so null arguments are
     * stored as given. Here card is a ConstraintLayout, and getRoot then returns that.
     */
    public ErrorViewBinding(ConstraintLayout card, ComposeView card2, BadgeBinding badge,
            TextView title, TextView subtitle, LinearLayoutCompat progress1, ComposeView progress2,
            AppCompatTextView closeButton, AppCompatTextView divider, ImageView icon) {
        this.card = card;
        this.card2 = card2;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.closeButton = closeButton;
        this.divider = divider;
        this.icon = icon;
    }

    /**
     * Returns card typed only as View, because card is a MaterialCardView or a ConstraintLayout
     * depending on which constructor built the binding.
     */
    @Override
    public View getRoot() {
        return card;
    }
}
