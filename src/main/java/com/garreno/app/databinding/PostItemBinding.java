/*
 * Holds the views of one post card as public final fields, filled only through the public
 * constructor. Unlike the other bindings here, it does no inflating, no id lookup and no null
 * check: the caller finds each view and passes it in, and whatever is passed, null included, is
 * stored as it is. Many parameters share a type, such as ImageView or TextView, so swapped
 * arguments still compile and simply wire the wrong views. The argument order must therefore match
 * the parameter list exactly. getRoot returns the card field itself.
 */
package com.garreno.app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of a community post card (layout 2131558683); card is the root. PostsAdapter looks
 * the views up and passes them in this order.
 */
public final class PostItemBinding implements ViewBinding {
    /**
     * The root view that getRoot returns. mediaCard is a separate MaterialCardView and is not the
     * root.
     */
    public final MaterialCardView card;
    public final AppCompatButton button;
    public final TextView commentsCount;
    public final ImageView commentIcon;
    public final LinearLayout commentsButton;
    public final TextView description;
    public final TextView accessLabel;
    public final TextView lastCommentText;
    /**
     * Holds the last-comment views. Their text, time, avatar, name, level image and stamp arrive
     * as separate parameters, not as a nested binding.
     */
    public final ConstraintLayout lastCommentContainer;
    public final TextView lastCommentAgo;
    public final ImageView lastCommentAvatar;
    public final TextView lastCommentName;
    public final FrameLayout pollOverlay;
    public final ImageView levelImage;
    public final ImageView lastCommentLevelImage;
    public final TextView levelText;
    public final ImageView likeIcon;
    public final TextView likesCount;
    public final LinearLayout likeButton;
    public final TextView liveLabel;
    public final FrameLayout lockOverlay;
    public final MaterialCardView mediaCard;
    public final ImageView optionsButton;
    /**
     * Declared as AppCompatImageView rather than ImageView, so the caller must pass a view of that
     * class or a subclass of it.
     */
    public final AppCompatImageView pinnedIcon;
    public final ImageView mediaImage;
    public final RecyclerView pollList;
    public final LinearLayout actionRow;
    public final TextView postAgo;
    public final ImageView avatar;
    public final TextView userName;
    public final ImageView stamp;
    public final ImageView lastCommentStamp;
    public final FrameLayout videoButton;
    public final ImageView videoThumb;
    public final TextView viewsCount;
    public final LinearLayout viewsContainer;
    /**
     * Declared as AppCompatTextView, unlike the other counters, which are plain TextView.
     */
    public final AppCompatTextView votesCount;
    public final FrameLayout videoContainer;

    /**
     * Takes 38 views and stores each one in the field of the same name, in the same order. For
     * example, passing likesCount where commentsCount belongs compiles, because both are TextView,
     * and the two counters then swap roles.
     */
    public PostItemBinding(MaterialCardView card,
            AppCompatButton button,
            TextView commentsCount,
            ImageView commentIcon,
            LinearLayout commentsButton,
            TextView description,
            TextView accessLabel,
            TextView lastCommentText,
            ConstraintLayout lastCommentContainer,
            TextView lastCommentAgo,
            ImageView lastCommentAvatar,
            TextView lastCommentName,
            FrameLayout pollOverlay,
            ImageView levelImage,
            ImageView lastCommentLevelImage,
            TextView levelText,
            ImageView likeIcon,
            TextView likesCount,
            LinearLayout likeButton,
            TextView liveLabel,
            FrameLayout lockOverlay,
            MaterialCardView mediaCard,
            ImageView optionsButton,
            AppCompatImageView pinnedIcon,
            ImageView mediaImage,
            RecyclerView pollList,
            LinearLayout actionRow,
            TextView postAgo,
            ImageView avatar,
            TextView userName,
            ImageView stamp,
            ImageView lastCommentStamp,
            FrameLayout videoButton,
            ImageView videoThumb,
            TextView viewsCount,
            LinearLayout viewsContainer,
            AppCompatTextView votesCount,
            FrameLayout videoContainer) {
        this.card = card;
        this.button = button;
        this.commentsCount = commentsCount;
        this.commentIcon = commentIcon;
        this.commentsButton = commentsButton;
        this.description = description;
        this.accessLabel = accessLabel;
        this.lastCommentText = lastCommentText;
        this.lastCommentContainer = lastCommentContainer;
        this.lastCommentAgo = lastCommentAgo;
        this.lastCommentAvatar = lastCommentAvatar;
        this.lastCommentName = lastCommentName;
        this.pollOverlay = pollOverlay;
        this.levelImage = levelImage;
        this.lastCommentLevelImage = lastCommentLevelImage;
        this.levelText = levelText;
        this.likeIcon = likeIcon;
        this.likesCount = likesCount;
        this.likeButton = likeButton;
        this.liveLabel = liveLabel;
        this.lockOverlay = lockOverlay;
        this.mediaCard = mediaCard;
        this.optionsButton = optionsButton;
        this.pinnedIcon = pinnedIcon;
        this.mediaImage = mediaImage;
        this.pollList = pollList;
        this.actionRow = actionRow;
        this.postAgo = postAgo;
        this.avatar = avatar;
        this.userName = userName;
        this.stamp = stamp;
        this.lastCommentStamp = lastCommentStamp;
        this.videoButton = videoButton;
        this.videoThumb = videoThumb;
        this.viewsCount = viewsCount;
        this.viewsContainer = viewsContainer;
        this.votesCount = votesCount;
        this.videoContainer = videoContainer;
    }

    @Override
    public MaterialCardView getRoot() {
        // Returns card, the outermost view of the post, not the inner mediaCard.
        return card;
    }
}
