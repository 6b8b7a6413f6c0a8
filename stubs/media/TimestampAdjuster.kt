// Stand-in for Media3's minified TimestampAdjuster: adjusts 90 kHz MPEG timestamps through the
// served one.
package media

class TimestampAdjuster(@JvmField val adjuster: androidx.media3.common.util.TimestampAdjuster) {
    fun adjustTimestamp(pts90Khz: Long): Long = adjuster.adjustTsTimestamp(pts90Khz)
}
