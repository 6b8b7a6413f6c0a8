// Stands in for Compose foundation's minified androidx.compose.foundation.layout.a_2, the holder of
// Arrangement's internal placement helpers (placeLeftOrTop as b, placeRightOrBottom as c), which
// can't be called from outside Compose.
package androidx.compose.foundation.layout

object a_2 {
    /** Packs [size] from the start: each child starts where the previous one ends. */
    @JvmStatic
    fun b(size: IntArray, outPosition: IntArray, reverseInput: Boolean) {
        var current = 0
        for (index in if (reverseInput) size.indices.reversed() else size.indices) {
            outPosition[index] = current
            current += size[index]
        }
    }

    /** Packs [size] against the end of [totalSize]. */
    @JvmStatic
    fun c(totalSize: Int, size: IntArray, outPosition: IntArray, reverseInput: Boolean) {
        var current = totalSize - size.sum()
        for (index in if (reverseInput) size.indices.reversed() else size.indices) {
            outPosition[index] = current
            current += size[index]
        }
    }
}
