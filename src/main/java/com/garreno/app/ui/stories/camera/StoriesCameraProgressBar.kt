package com.garreno.app.ui.stories.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.garreno.app.R

/**
 * The ring around the capture button: a faint track that fills clockwise from the top as progress
 * grows to max. max is the longest recording in milliseconds, so progress is the time recorded.
 */
class StoriesCameraProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {
    private val strokeWidthPx: Float = 6 * resources.displayMetrics.density
    private val trackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.white), 0x66)
    }
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.red)
    }
    private val bounds: RectF = RectF()

    init {
        isIndeterminate = false
        max = MAX_RECORDING_MS
    }

    override fun onDraw(canvas: Canvas) {
        val inset = strokeWidthPx / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawOval(bounds, trackPaint)
        canvas.drawArc(bounds, -90f, 360f * progress / max, false, progressPaint)
    }

    companion object {
        /** Stories are at most a minute long. */
        const val MAX_RECORDING_MS: Int = 60_000
    }
}
