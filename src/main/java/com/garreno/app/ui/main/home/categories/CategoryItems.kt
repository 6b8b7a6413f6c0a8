package com.garreno.app.ui.main.home.categories

import androidx.compose.runtime.Composable
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Product
import components.LessonCard
import components.ProductCard

/**
 * A lesson of a category row; a click hands the lesson to [onClick] when one is given.
 */
@Composable
fun LessonItem(lesson: Lesson, onClick: ((Any?) -> Any?)?) {
    LessonCard(lesson) { onClick?.invoke(it) }
}

/**
 * A product of a category row; a click hands the product to [onClick].
 */
@Composable
fun ProductItem(product: Product, onClick: (Any?) -> Any?) {
    ProductCard(product, null) { onClick(it) }
}
