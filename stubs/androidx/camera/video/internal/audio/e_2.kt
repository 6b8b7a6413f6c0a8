// Stands in for CameraX's AudioSource under its shrunk name (a = its executor), handing on to the
// served AudioSource; g is its state, l the buffer provider it reads into (b(provider) switches to
// another one), t whether its audio is silenced.
package androidx.camera.video.internal.audio

import encoding.EncoderInput
import java.util.concurrent.Executor

/**
 * An audio source and the executor [a] its work runs on.
 */
class e_2(@JvmField val a: Executor, @JvmField val source: AudioSource) {
    @JvmField
    var g: State = State.CONFIGURED

    @JvmField
    var l: EncoderInput? = null

    @JvmField
    var t: Boolean = false

    /** Reads into [provider] from now on. */
    fun b(provider: EncoderInput) {
        l = provider
    }

    /** The states of an audio source. */
    enum class State { CONFIGURED, STARTED, RELEASED }
}
