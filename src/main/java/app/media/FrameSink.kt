package app.media

/**
 * Takes frames until closed. Once [closeRequested] is set, [closeIfIdle] releases it as soon as no
 * frame is in flight.
 */
class FrameSink(private val onClose: Runnable) {
    @JvmField
    var closeRequested: Boolean = false

    @JvmField
    var framesInFlight: Int = 0

    @JvmField
    var closed: Boolean = false

    fun closeIfIdle() {
        if (closeRequested && framesInFlight == 0 && !closed) {
            closed = true
            onClose.run()
        }
    }
}
