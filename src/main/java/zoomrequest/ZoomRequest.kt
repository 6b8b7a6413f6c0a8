package zoomrequest

/** A requested zoom: the ratio to apply. */
class ZoomRequest(private val zoomRatio: Float) {
    fun ratio(): Float = zoomRatio
}
