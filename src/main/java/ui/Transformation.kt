/*
 * Holds a nullable formatted string and two untyped lists, compared by value.
 */
package ui

data class Transformation(
    val formatted: String?,
    val originalToTransformed: List<Any?>,
    val transformedToOriginal: List<Any?>,
)
