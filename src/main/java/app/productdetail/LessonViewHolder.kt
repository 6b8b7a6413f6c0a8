package app.productdetail

import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.databinding.ProductLessonItemBinding

/**
 * The row of one lesson of a module on the product detail screen.
 */
class LessonViewHolder(
    val lessonAdapter: LessonAdapter,
    val binding: ProductLessonItemBinding,
) : RecyclerView.ViewHolder(binding.root)
