/*
 * Passes a selected item to the adapter's product or lesson interaction, chosen by mode; the item
 * is cast to that type first, so an item of the other type throws ClassCastException.
 */
package app.home

import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Product

/**
 * Handles a selected item: [mode] 0 handles a [Product], any other value a [Lesson].
 */
internal class ItemSelectHandler(
    val adapter: HomeCategoryAdapter,
    val holder: ComposeViewHolder,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (mode) {
            0 -> {
                val product = item as Product
                val productInteraction = adapter.productInteraction
                // With no product interaction set, a product selection is dropped; the lesson
                // branch has no such check.
                if (productInteraction != null) {
                    holder.bindingAdapterPosition
                    productInteraction.onProductClick(product)
                }
            }
            else -> {
                val lesson = item as Lesson
                val lessonInteraction = adapter.lessonInteraction
                holder.bindingAdapterPosition
                lessonInteraction.onLessonClick(lesson)
            }
        }
    }
}
