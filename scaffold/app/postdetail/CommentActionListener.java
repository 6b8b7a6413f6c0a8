// Build scaffolding (not shipped): stands for the first-commit app/postdetail/CommentActionListener.java while it is left out.
package app.postdetail;

import com.garreno.persistence.model.PostComment;

public interface CommentActionListener {
    void onReplyComment(PostComment comment);

    void onEditComment(PostComment comment);

    void onDeleteComment(PostComment comment);

    void onBlockUser(int userId, PostComment comment);

    void onReportComment(PostComment comment);

    void onLikeComment(PostComment comment);
}
