/*
 * Holds the views of a comments screen in final fields that the constructor sets once from views
 * found by the caller; getRoot returns the outer ConstraintLayout. Nothing here looks views up or
 * changes them, so every field reads exactly as it was passed in.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garreno.app.utils.views.CommentInput;

import androidx.viewbinding.ViewBinding;

public final class CommentsBinding implements ViewBinding {

    public final ImageView avatar;

    public final AppCompatButton sendButton;

    public final TextView countView,
        nameView,
        textTwo,
        textView;

    public final CommentInput commentInput;

    public final FrameLayout frameFour,
        frameOne,
        frameThree,
        frameTwo;

    public final ImageView icon,
        imageFour,
        imageOne,
        imageThree,
        imageTwo;

    public final ConstraintLayout layoutView,
        root;

    public final RecyclerView listView;

    /**
     * Arguments are not in field order, so pair them by name: intersect becomes frameOne,
     * differenceFrame frameTwo, intersectThree frameThree and intersectFour frameFour, even though
     * intersectFour comes before intersectThree in the list. tvTitleHint goes to textView,
     * badgeItems to textTwo, ivItemArrowDown to imageThree and badgeItemsImg to imageFour.
     */
    public CommentsBinding(
        final ConstraintLayout constraintLayout,
        final AppCompatButton btnSend,
        final ImageView ivProfileIcon,
        final TextView text,
        final CommentInput etCommentInput,
        final ImageView ivCloseIcon,
        final TextView tvTitleHint,
        final TextView tvCommentCount,
        final FrameLayout intersect,
        final FrameLayout differenceFrame,
        final ImageView intersectImg,
        final ImageView differenceImg,
        final RecyclerView rvComments,
        final ConstraintLayout clChildFooter,
        final ImageView ivItemArrowDown,
        final FrameLayout intersectFour,
        final ImageView badgeItemsImg,
        final TextView badgeItems,
        final FrameLayout intersectThree
    ) {
        this.root = constraintLayout;
        this.sendButton = btnSend;
        this.avatar = ivProfileIcon;
        this.nameView = text;
        this.commentInput = etCommentInput;
        this.icon = ivCloseIcon;
        this.textView = tvTitleHint;
        this.countView = tvCommentCount;
        this.frameOne = intersect;
        this.frameTwo = differenceFrame;
        this.imageOne = intersectImg;
        this.imageTwo = differenceImg;
        this.listView = rvComments;
        this.layoutView = clChildFooter;
        this.imageThree = ivItemArrowDown;
        this.frameThree = intersectThree;
        this.imageFour = badgeItemsImg;
        this.textTwo = badgeItems;
        this.frameFour = intersectFour;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
