package app.postdetail;

import android.view.View;

import androidx.recyclerview.widget.D0_2;

/**
 * Post row holder. The constructor only passes the view up.
 */
public final class PostViewHolder extends D0_2 {
    public PostViewHolder(View itemView) {
        super(itemView);

    }
}
