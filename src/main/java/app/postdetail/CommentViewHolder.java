/*
 * A RecyclerView holder for a comment row that only wraps the given item view and keeps no binding
 * of its own.
 */
package app.postdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public CommentViewHolder(View itemView) {
        super(itemView);

    }
}
