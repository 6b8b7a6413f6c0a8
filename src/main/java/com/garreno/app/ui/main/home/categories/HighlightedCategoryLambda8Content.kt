/*
 * Draws a LessonCard for the lesson at a given index of items, passing block through; the
 * LazyItemScope argument is unused.
 */
package com.garreno.app.ui.main.home.categories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garreno.persistence.model.Lesson
import components.LessonCard

class HighlightedCategoryLambda8Content(private val block: Function1<Lesson, Unit>, private val items: ArrayList<Lesson>) {

    @Composable
    fun invoke(item: LazyItemScope, idx: Int) {
        // idx must lie within items, or the lookup throws.
        val lesson = items[idx]
        LessonCard(lesson, block)
    }
}
