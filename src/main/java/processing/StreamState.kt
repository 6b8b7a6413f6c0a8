package processing

/**
 * The transformation of one output stream: the rotation applied to its frames.
 */
class StreamState {
    @JvmField
    var rotationDegrees: Int = 0

    @JvmField
    var targetRotation: Int = -1

    /**
     * Sets the rotation, in [0, 360); a [targetRotation] of -1 keeps the current one.
     */
    fun updateTransformation(rotationDegrees: Int, targetRotation: Int) {
        this.rotationDegrees = rotationDegrees
        if (targetRotation != -1) this.targetRotation = targetRotation
    }
}
