package camera

/** The zoom of a camera: its ratio, between [minZoomRatio] and [maxZoomRatio]. */
class ZoomStateHolder(@JvmField val maxZoomRatio: Float, @JvmField val minZoomRatio: Float) {
    private var ratio: Float = 1.0f

    /** The current ratio. */
    val zoomRatio: Float
        get() = ratio

    /** Sets the ratio; one outside the camera's range is rejected. */
    fun setZoomRatio(zoomRatio: Float) {
        require(zoomRatio in minZoomRatio..maxZoomRatio) {
            "Requested zoomRatio $zoomRatio is not within valid range [$minZoomRatio , $maxZoomRatio]"
        }
        ratio = zoomRatio
    }
}
