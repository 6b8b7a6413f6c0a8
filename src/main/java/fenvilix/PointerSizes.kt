@file:JvmName("PointerSizes")

package fenvilix

import androidx.compose.ui.input.pointer.PointerInputScope

/** The scope's size packed as in IntSize (width in the upper 32 bits), for the Java callers. */
fun packedSize(scope: PointerInputScope): Long =
    (scope.size.width.toLong() shl 32) or (scope.size.height.toLong() and 0xffffffffL)
