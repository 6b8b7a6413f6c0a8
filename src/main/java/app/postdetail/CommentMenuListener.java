/*
 * Maps a popup menu choice on a comment row to the matching CommentActionListener callback, taken
 * from the row's holder. Edit, delete, block and reply each forward the stored comment. Any other
 * item id returns false, so the menu does not treat it as consumed. A null listener on the holder
 * turns a recognised item into a no-op that still returns true.
 */
package app.postdetail;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.garreno.app.R;
import com.garreno.persistence.model.PostComment;
import com.garreno.persistence.model.User;

public final class CommentMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final CommentViewHolder2 holder;
    public final PostComment comment;

    public CommentMenuListener(CommentViewHolder2 holder, PostComment comment, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Kind 0 and every other value run the same item handling, so the kind does not change
        // which callback a menu item reaches.
        switch (kind) {
            case 0:

                CommentViewHolder2 holder = this.holder;
                PostComment comment = this.comment;
                boolean handled = true;
                if (item.getItemId() == R.id.action_edit) {
                    // The listener is read from the holder at click time, so a listener set after
                    // the menu was built is still the one called.
                    CommentActionListener listener = holder.listener;
                    if (listener != null) listener.onEditComment(comment);
                } else if (item.getItemId() == R.id.action_delete) {
                    CommentActionListener listener = holder.listener;
                    if (listener != null) {
                        User u = comment.getAppuser();
                        if (u != null) {
                            u.getId();
                        }
                        listener.onDeleteComment(comment);
                    }
                } else if (item.getItemId() == R.id.action_block) {
                    CommentActionListener listener = holder.listener;
                    if (listener != null) {
                        User u = comment.getAppuser();
                        // A missing author or a null id becomes 0; for example, a comment with no
                        // appuser calls onBlockUser(0, comment).
                        Integer id = u != null ? u.getId() : null;
                        int uid = id != null ? id : 0;
                        listener.onBlockUser(uid, comment);
                    }
                } else if (item.getItemId() == R.id.action_reply) {
                    CommentActionListener listener = holder.listener;
                    if (listener != null) {
                        holder.getBindingAdapterPosition();
                        listener.onReplyComment(comment);
                    }
                } else {
                    handled = false;
                }
                // True tells PopupMenu the click was handled; false is returned only for item ids
                // outside the four actions.
                return handled;
            default:
                CommentViewHolder2 h = this.holder;
                PostComment c = this.comment;
                boolean r = true;
                if (item.getItemId() == R.id.action_edit) {
                    CommentActionListener l = h.listener;
                    if (l != null) l.onEditComment(c);
                } else if (item.getItemId() == R.id.action_delete) {
                    CommentActionListener l = h.listener;
                    if (l != null) {
                        User u = c.getAppuser();
                        if (u != null) {
                            u.getId();
                        }
                        l.onDeleteComment(c);
                    }
                } else if (item.getItemId() == R.id.action_block) {
                    CommentActionListener l = h.listener;
                    if (l != null) {
                        User u = c.getAppuser();
                        Integer id = u != null ? u.getId() : null;
                        int uid = id != null ? id : 0;
                        l.onBlockUser(uid, c);
                    }
                } else if (item.getItemId() == R.id.action_reply) {
                    CommentActionListener l = h.listener;
                    if (l != null) {
                        int pos = h.getBindingAdapterPosition();
                        l.onReplyComment(c);
                    }
                } else {
                    r = false;
                }
                return r;
        }
    }
}
