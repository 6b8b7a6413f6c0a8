package app.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tasks.TaskRunnable
import com.garreno.persistence.model.CommunityTag

/**
 * The end of a tag chip's press shrink: the chip [view] grows back to full size in 100 ms, then
 * the tap is handled. Kind 6 selects the public tag of a TagViewHolder (TaskRunnable 26), kind 7
 * opens the private tag of a PrivateTagViewHolder (TaskRunnable 27).
 */
class ViewRunnable(
    val view: View,
    val kind: Int,
    val holder: RecyclerView.ViewHolder,
    val tag: CommunityTag,
) : Runnable {
    override fun run() {
        val task = TaskRunnable(if (kind == 6) 26 else 27, holder, tag)
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).withEndAction(task).start()
    }
}
