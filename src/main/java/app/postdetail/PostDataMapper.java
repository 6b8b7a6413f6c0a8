package app.postdetail;

import androidx.lifecycle.LiveData;

import com.garreno.app.repository.ApiRepository;
import com.garreno.persistence.model.CommentByIDRequest;
import com.garreno.persistence.model.PostComment;
import com.garreno.persistence.model.PostCommentsRequest;

import kotlin.jvm.functions.Function1;

/**
 * Turns the value set on one of PostDetailViewModel's raw holders into the server call for it.
 * index: 0 post detail (post id), 1 and 14 a page of comments, 2 and 8 one comment, 3 like
 * comment, 4 pin comment, 5 add comment, 6 reply, 7 edit comment, 9 delete comment (id), 10 report
 * (post id), 11 hide post (id), 12 block user (user id), 13 like post (id), 15 unlike post (id),
 * 16 share post (id).
 */
public final class PostDataMapper implements Function1<Object, LiveData<Object>> {
    private final PostDetailViewModel owner;
    private final int index;

    public PostDataMapper(PostDetailViewModel owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public LiveData<Object> invoke(Object value) {
        return (LiveData<Object>) call(value);
    }

    private LiveData<?> call(Object value) {
        ApiRepository repository = owner.repository;
        switch (index) {
            case 0:
                return repository.fetchPost((Integer) value);
            case 1:
            case 14:
                return repository.fetchPostComments((PostCommentsRequest) value);
            case 2:
            case 8:
                return repository.fetchPostComment((CommentByIDRequest) value);
            case 3:
                return repository.likeComment((PostComment) value);
            case 4:
                return repository.pinComment((PostComment) value);
            case 5:
            case 6:
                // A comment and a reply (comment_reply_id set) both go to the post asked for last.
                Object postId = owner.rawData0.getValue();
                return repository.addPostComment(postId == null ? 0 : (Integer) postId, (PostComment) value);
            case 7:
                return repository.editComment((PostComment) value);
            case 9:
                return repository.deletePostComment((Integer) value);
            case 10:
                return repository.reportPost((Integer) value);
            case 11:
                return repository.hidePost((Integer) value);
            case 12:
                return repository.blockAuthor((Integer) value);
            case 13:
                return repository.likePost((Integer) value);
            case 15:
                return repository.unlikePost((Integer) value);
            default:
                return repository.sharePost((Integer) value);
        }
    }
}
