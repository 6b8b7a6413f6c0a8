/*
 * Typed holder for the views of one status row. It holds text views for the title, level, date,
 * caption, count and reply, and image views for the avatar, badge, like, options and verified
 * icon. It also holds a footer, a container and a divider. The constructor copies its fifteen
 * arguments into the fields without checks, and getRoot returns the ConstraintLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemStatusBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final ImageView commentUserAvatar;
    public final ImageView levelBadge;
    public final TextView levelTxt;
    /**
     * likeBtn and optionsBtn are ImageViews and replyBtn is a TextView, not Buttons, so clicks are
     * wired through View.setOnClickListener.
     */
    public final ImageView likeBtn;
    public final LinearLayoutCompat container;
    public final TextView date;
    public final ImageView optionsBtn;
    public final LinearLayout footer;
    public final TextView replyBtn;
    /**
     * The divider is held as a plain View, so only View methods such as setVisibility apply
     * without a cast.
     */
    public final View divider;
    public final TextView caption;
    public final TextView count;
    public final ImageView verifiedIcon;
    public ItemStatusBinding(ConstraintLayout root, TextView title, ImageView commentUserAvatar,
            ImageView levelBadge, TextView levelTxt, ImageView likeBtn, LinearLayoutCompat container,
            TextView date, ImageView optionsBtn, LinearLayout footer, TextView replyBtn, View divider,
            TextView caption, TextView count, ImageView verifiedIcon) {
        this.root = root;
        this.title = title;
        this.commentUserAvatar = commentUserAvatar;
        this.levelBadge = levelBadge;
        this.levelTxt = levelTxt;
        this.likeBtn = likeBtn;
        this.container = container;
        this.date = date;
        this.optionsBtn = optionsBtn;
        this.footer = footer;
        this.replyBtn = replyBtn;
        this.divider = divider;
        this.caption = caption;
        this.count = count;
        this.verifiedIcon = verifiedIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
