package app.postdetail;

import android.view.View;

import androidx.recyclerview.widget.D0_2;

/**
 * Comment row holder. The constructor only passes the view up.
 */
public final class CommentViewHolder extends D0_2 {
    public CommentViewHolder(View itemView) {
        super(itemView);

    }
}
