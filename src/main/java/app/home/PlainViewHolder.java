/*
 * A row holder that wraps the given view and adds nothing else.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {
    public PlainViewHolder(View view) {
        super(view);
    }
}
