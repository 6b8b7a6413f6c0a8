/*
 * Wraps a MediaCodec that runs in asynchronous mode, with a callback thread and a BufferEnqueuer.
 * configure must run before use: it starts the callback thread, registers callbacks on it,
 * configures the codec, starts the enqueuer and then starts the codec. release tears all of this
 * down, and only its first call does anything.
 */
package app.codec

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import app.media.Adapter

/**
 * Runs [codec] in asynchronous mode: its callbacks arrive on [callbackThread] and input goes
 * through [enqueuer].
 */
class AsyncCodecAdapter(
    @JvmField val codec: MediaCodec,
    private val callbackThread: HandlerThread,
    @JvmField val enqueuer: BufferEnqueuer
) : Adapter {
    private var released: Boolean = false

    fun release() {
        if (released) return
        // The flag is set before any teardown, so a later call returns at once even if this one
        // throws.
        released = true
        try {
            enqueuer.shutdown()
            codec.stop()
        } catch (e: IllegalStateException) {
            // the codec was never started
        } finally {
            // The finally block quits the callback thread and frees the codec even when stop
            // throws.
            callbackThread.quitSafely()
            codec.release()
        }
    }

    companion object {
        /** Configures and starts [adapter]'s codec, with [flags] as MediaCodec configure flags. */
        @JvmStatic
        fun configure(
            adapter: AsyncCodecAdapter,
            mediaFormat: MediaFormat,
            surface: Surface?,
            crypto: MediaCrypto?,
            flags: Int
        ) {
            adapter.callbackThread.start()
            // MediaCodec needs its callback set before configure for asynchronous mode, and each
            // callback here ignores its event.
            adapter.codec.setCallback(object : MediaCodec.Callback() {
                override fun onInputBufferAvailable(codec: MediaCodec, index: Int) {}
                override fun onOutputBufferAvailable(codec: MediaCodec, index: Int, info: MediaCodec.BufferInfo) {}
                override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {}
                override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) {}
            }, Handler(adapter.callbackThread.looper))
            adapter.codec.configure(mediaFormat, surface, crypto, flags)
            adapter.enqueuer.start()
            adapter.codec.start()
        }
    }
}
