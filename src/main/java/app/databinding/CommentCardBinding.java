/*
 * Holds the views of a comment card in final fields that the constructor fills once from views the
 * caller has already found; getRoot returns the outer ConstraintLayout. The header row's views
 * come through a nested CommentItemBinding rather than as separate fields here.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garreno.app.utils.views.CommentInput;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CommentCardBinding implements ViewBinding {

    public final ImageView avatar;

    public final CommentItemBinding bindingHeader;

    public final MaterialCardView card;

    public final FrameLayout frameThree,
        frameTwo,
        frame;

    public final ConstraintLayout root,
        layout;

    public final ImageView imageOne,
        imageTwo;

    public final RecyclerView list;

    public final CommentInput commentInput;

    /**
     * Arguments are not in field order, so match them by name: intersectFour becomes frame,
     * intersectThree frameTwo, intersectFive frameThree, leftImg imageOne, rightImg imageTwo and
     * clChildFooter the inner layout, while constraintLayout becomes root.
     */
    public CommentCardBinding(
        final ConstraintLayout constraintLayout,
        final ImageView ivProfileIcon,
        final CommentInput etCommentInput,
        final CommentItemBinding commentItemBinding,
        final FrameLayout intersectFour,
        final ImageView leftImg,
        final ImageView rightImg,
        final RecyclerView rvComments,
        final ConstraintLayout clChildFooter,
        final FrameLayout intersectThree,
        final MaterialCardView cardComment,
        final FrameLayout intersectFive
    ) {
        this.root = constraintLayout;
        this.avatar = ivProfileIcon;
        this.commentInput = etCommentInput;
        this.bindingHeader = commentItemBinding;
        this.frame = intersectFour;
        this.imageOne = leftImg;
        this.imageTwo = rightImg;
        this.list = rvComments;
        this.layout = clChildFooter;
        this.frameTwo = intersectThree;
        this.card = cardComment;
        this.frameThree = intersectFive;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
