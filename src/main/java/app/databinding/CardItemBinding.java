/*
 * Bundles fourteen child views of a card-style item with their ConstraintLayout root, so code that
 * fills the item reads each view from a final public field instead of looking it up. The
 * constructor is the only place any field is set, and getRoot returns the ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView thumbnail;

    public final ImageView badgeIcon;

    public final FrameLayout thumbnailFrame;

    /**
     * thumbnailProgress and menuProgress are separate ProgressBar fields; they are told apart only
     * by constructor position, so swapping the two arguments still compiles but binds the wrong
     * bar.
     */
    public final ProgressBar thumbnailProgress;

    public final MaterialCardView card;

    public final FrameLayout overlayFrame;

    public final ImageView actionIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ProgressBar menuProgress;

    public final View divider;

    public final ImageView moreIcon;

    /**
     * labelText is typed AppCompatTextView rather than TextView, so AppCompat-specific methods can
     * be called on it without a cast.
     */
    public final AppCompatTextView labelText;

    public final ImageView arrowIcon;

    /**
     * Fifteen positional parameters include runs of the same type: five ImageView, two
     * FrameLayout, two ProgressBar and two TextView. Each is stored in the order received, and the
     * compiler cannot catch two same-typed arguments passed in swapped order.
     */
    public CardItemBinding(ConstraintLayout rootView, ImageView thumbnail,
            ImageView badgeIcon, FrameLayout thumbnailFrame,
            ProgressBar thumbnailProgress, MaterialCardView card,
            FrameLayout overlayFrame, ImageView actionIcon,
            TextView titleText, TextView subtitleText,
            ProgressBar menuProgress, View divider,
            ImageView moreIcon, AppCompatTextView labelText,
            ImageView arrowIcon) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.badgeIcon = badgeIcon;
        this.thumbnailFrame = thumbnailFrame;
        this.thumbnailProgress = thumbnailProgress;
        this.card = card;
        this.overlayFrame = overlayFrame;
        this.actionIcon = actionIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.menuProgress = menuProgress;
        this.divider = divider;
        this.moreIcon = moreIcon;
        this.labelText = labelText;
        this.arrowIcon = arrowIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
