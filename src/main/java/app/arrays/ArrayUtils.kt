/*
 * Shared empty arrays, binary searches over a sorted prefix of int and long arrays, and a helper
 * that always throws IllegalArgumentException.
 */
package app.arrays

object ArrayUtils {
    val EMPTY_INTS = IntArray(0)
    val EMPTY_LONGS = LongArray(0)
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

        /**
         * Only the first limit elements are searched and they must be ascending; a miss returns
         * low.inv(), e.g. 4 in [1,3,5] ends with low 2 and returns -3.
         */
        fun binarySearchInts(limit: Int, target: Int, arr: IntArray): Int {
        var low = 0;
        var high = limit - 1
        while (low <= high) {
            // ushr keeps the midpoint non-negative even when low + high overflows Int.
            val mid = (low + high) ushr 1
            val value = arr[mid]
            when {
                value < target -> low = mid + 1
                value > target -> high = mid - 1
                else -> return mid
            }
        }; return low.inv()
    }

        fun binarySearchLongs(arr: LongArray, limit: Int, target: Long): Int {
        var lo = 0
        var hi = limit - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val value = arr[mid]
            when {
                value < target -> lo = mid + 1
                value > target -> hi = mid - 1
                else -> return mid
            }
        }
        return lo.inv()
    }

    fun throwIllegalArgument(message: String): Unit = throw IllegalArgumentException(message)

}
