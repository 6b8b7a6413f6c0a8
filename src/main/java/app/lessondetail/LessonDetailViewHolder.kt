package app.lessondetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHighlightBinding
import app.ui.click.SwitchClickListener
import app.util2.loadImage
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.persistence.model.ItensRelated

/**
 * The related-item row of the lesson screen: image, name and description; its button opens the
 * item's link through SwitchClickListener (kind 20), from [listener].
 */
class LessonDetailViewHolder(
    val listener: LessonDetailFragment?,
    val binding: ItemHighlightBinding
) : RecyclerView.ViewHolder(binding.root) {

    /** Shows [item]; the image card is hidden when the item has no image. */
    fun bind(item: ItensRelated) {
        (binding.firstText as TextView).text = item.name
        (binding.secondText as TextView).text = item.description
        val image = item.image
        if (image.isNullOrEmpty()) {
            binding.imageCard.visibility = View.GONE
        } else {
            binding.imageCard.visibility = View.VISIBLE
            (binding.image as ImageView).loadImage(image)
        }
        binding.actionButton.setOnClickListener(SwitchClickListener(20, item, this))
    }
}
