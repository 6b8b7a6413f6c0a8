/*
 * A row holder for ContentListAdapter built on the ConstraintLayout root of a LessonItemBinding.
 * It keeps the binding, the owning adapter and the LessonListener passed in with them.
 */
package app.home;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.LessonItemBinding;

public final class LessonItemViewHolder extends RecyclerView.ViewHolder {
    public final LessonItemBinding binding;
    public final LessonListener listener;
    public final ContentListAdapter owner;

    public LessonItemViewHolder(ContentListAdapter contentListAdapter, LessonListener lessonListener, LessonItemBinding lessonItemBinding) {
        super((ConstraintLayout) lessonItemBinding.root);
        this.owner = contentListAdapter;
        this.listener = lessonListener;
        this.binding = lessonItemBinding;
    }
}
