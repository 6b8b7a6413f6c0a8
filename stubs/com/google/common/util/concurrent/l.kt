// Stands in for a shrunk Media3 lambda (placed in this package by the shrinker): supplies the
// HandlerThread of an asynchronous codec adapter, kind 2 its callback thread, kind 3 its queueing
// thread, for a track of the given type.
package com.google.common.util.concurrent

import android.os.HandlerThread
import androidx.media3.common.util.Util
import com.google.common.base.Supplier

class l(private val trackType: Int, private val kind: Int) : Supplier<HandlerThread> {
    override fun get(): HandlerThread = HandlerThread(
        (if (kind == 2) "ExoPlayer:MediaCodecAsyncAdapter:" else "ExoPlayer:MediaCodecQueueingThread:") +
            Util.getTrackTypeString(trackType)
    )
}
