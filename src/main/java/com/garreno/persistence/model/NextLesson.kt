package com.garreno.persistence.model

/**
 * The lesson a product continues with, as the server sends it inside the product.
 */
data class NextLesson(
        var lesson: Lesson? = null
)
