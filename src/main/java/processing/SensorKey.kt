package processing

/**
 * An output of the camera: its own rotation and whether it is mirrored.
 */
class SensorKey(@JvmField val rotationDegrees: Int, @JvmField val mirroring: Boolean)
