package camera

/** Controls a camera's capture session: its capture callbacks, and the session's settings. */
interface CaptureControl {
    /** The capture callbacks added to the session. */
    val callbackRegistry: CaptureCallbackRegistry

    /** Applies the control's current settings to the capture session. */
    fun refresh()
}
