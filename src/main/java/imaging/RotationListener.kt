package imaging

/**
 * Told when the rotation of the device changes.
 */
interface RotationListener {
    fun onRotationChanged(arg0: RotationEvent)
}
