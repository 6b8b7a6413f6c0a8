/*
 * A RecyclerView holder for the post row that only wraps the given item view, with no binding or
 * state of its own.
 */
package app.postdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PostViewHolder extends RecyclerView.ViewHolder {
    public PostViewHolder(View itemView) {
        super(itemView);

    }
}
