package app.playback

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

/** Handlers for posting work. */
object OffsetPacker {
    /** An asynchronous handler on [looper] (messages are not held back by sync barriers). */
    fun mainHandler(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
