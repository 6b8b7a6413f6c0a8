/*
 * Binds a comment row's views from an inflated view tree. bindItem looks up each required child by
 * id, stops at the first one that is missing and throws an exception naming it, and otherwise
 * passes the views it found to the constructor. The fields are final and set only there; getRoot
 * returns the FrameLayout the lookup started from.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garreno.app.R;
import com.garreno.app.utils.views.CommentInput;
import com.google.android.material.card.MaterialCardView;

import views.ViewFinder;
import androidx.viewbinding.ViewBinding;

public final class CommentItemBinding implements ViewBinding {

    public final ImageView avatar,
        icon;

    public final ConstraintLayout body,
        footer;

    public final TextView dateView,
        likesView,
        nameView,
        repliesView;

    public final FrameLayout frame,
        root;

    public final CommentInput commentInput;

    /**
     * Root and frame can be the same view, and bindItem passes the root FrameLayout for both. The
     * argument text goes to nameView, tvTitleHint to dateView, tvActionReaction to likesView and
     * tvActionReply to repliesView.
     */
    public CommentItemBinding(
        final FrameLayout frameLayout,
        final ImageView ivProfileIcon,
        final CommentInput etCommentInput,
        final TextView text,
        final ImageView ivCloseIcon,
        final TextView tvTitleHint,
        final ConstraintLayout clParentWrapper,
        final FrameLayout parentLayout,
        final ConstraintLayout clCommentFooter,
        final TextView tvActionReaction,
        final TextView tvActionReply
    ) {
        this.root = frameLayout;
        this.avatar = ivProfileIcon;
        this.commentInput = etCommentInput;
        this.nameView = text;
        this.icon = ivCloseIcon;
        this.dateView = tvTitleHint;
        this.body = clParentWrapper;
        this.frame = parentLayout;
        this.footer = clCommentFooter;
        this.likesView = tvActionReaction;
        this.repliesView = tvActionReply;
    }

    public static CommentItemBinding bindItem(View rootView) {
        // id always holds the id of the view being looked up next. When a lookup returns null and
        // the nesting falls through, the exception names that view; for example, a missing
        // tv_title leaves id at R.id.tv_title.
        int id = R.id.iv_profile_icon;

        // A cast throws ClassCastException when a view is found under that id but has a different
        // type; a null result passes the cast and is caught by the check that follows.
        ImageView imageView = (ImageView) ViewFinder.findById(R.id.iv_profile_icon, rootView);
        if (imageView != null) {
            id = R.id.et_comment_input;

            CommentInput commentInput = (CommentInput) ViewFinder.findById(R.id.et_comment_input, rootView);
            if (commentInput != null) {
                id = R.id.tv_title;

                TextView textView = (TextView) ViewFinder.findById(R.id.tv_title, rootView);
                if (textView != null) {
                    id = R.id.card_view;

                    // A missing card_view ends binding with the same exception as a missing view
                    // that fills a field.
                    MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findById(R.id.card_view, rootView);
                    if (materialCardView != null) {
                        id = R.id.iv_close_icon;

                        ImageView imageView2 = (ImageView) ViewFinder.findById(R.id.iv_close_icon, rootView);
                        if (imageView2 != null) {
                            id = R.id.tvTitleHint;

                            TextView textView2 = (TextView) ViewFinder.findById(R.id.tvTitleHint, rootView);
                            if (textView2 != null) {
                                id = R.id.cl_parent_wrapper;

                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findById(R.id.cl_parent_wrapper, rootView);
                                if (constraintLayout != null) {
                                    id = R.id.countView;

                                    TextView textView3 = (TextView) ViewFinder.findById(R.id.countView, rootView);
                                    if (textView3 != null) {
                                        // The root is cast only at this point, after countView is
                                        // found, and it becomes both root and frame in the result.
                                        FrameLayout frameLayout = (FrameLayout) rootView;
                                        id = R.id.cl_comment_footer;

                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findById(R.id.cl_comment_footer, rootView);
                                        if (constraintLayout2 != null) {
                                            id = R.id.tv_action_reaction;

                                            TextView textView4 = (TextView) ViewFinder.findById(R.id.tv_action_reaction, rootView);
                                            if (textView4 != null) {
                                                id = R.id.tv_action_reply;

                                                TextView textView5 = (TextView) ViewFinder.findById(R.id.tv_action_reply, rootView);
                                                if (textView5 != null) {
                                                    return new CommentItemBinding(frameLayout, imageView,
                                                            commentInput, textView, imageView2, textView2,
                                                            constraintLayout, frameLayout, constraintLayout2,
                                                            textView4, textView5);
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

        // This is reached only when some lookup returned null; getResourceName turns the stored id
        // into its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
