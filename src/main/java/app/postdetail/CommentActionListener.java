/*
 * Callbacks that a comment row uses to report user actions on a PostComment to its host, plus a
 * query asking whether moderation is allowed.
 */
package app.postdetail;

import com.garreno.persistence.model.PostComment;

public interface CommentActionListener {
    void onReplyComment(PostComment comment);

    void onEditComment(PostComment comment);

    void onDeleteComment(PostComment comment);

    /**
     * The user id comes first; the menu listener passes 0 when the comment has no author or no id.
     */
    void onBlockUser(int userId, PostComment comment);

    void onPinComment(PostComment comment);

    void onReportComment(PostComment comment);

    void onLikeComment(PostComment comment);

    boolean canModerate();
}
