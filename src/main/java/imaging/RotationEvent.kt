package imaging

/**
 * The rotation of the device, in degrees (0, 90, 180 or 270).
 */
class RotationEvent(@JvmField val rotationDegrees: Int)
