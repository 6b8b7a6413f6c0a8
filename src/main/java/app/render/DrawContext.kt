package app.render

import androidx.compose.ui.graphics.Canvas

/** The canvas a draw scope draws on and the size of the area, packed as width and height. */
interface DrawContext {
    fun canvas(): Canvas

    fun size(): Long

    fun setSize(size: Long)
}
