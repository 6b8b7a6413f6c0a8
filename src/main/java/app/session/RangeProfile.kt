package app.session

/**
 * A dynamic range: [bitDepth] is its kind (0 unspecified, 1 SDR, 2 any HDR, 3 HLG, 4 HDR10,
 * 5 HDR10+, 6 Dolby Vision) and [rangeType] its bit depth (0 unspecified, 8 or 10).
 */
data class RangeProfile(val bitDepth: Int, val rangeType: Int) {
    /** True when both the kind and the bit depth are given. */
    fun isFullySpecified(): Boolean = bitDepth != 0 && bitDepth != 2 && rangeType != 0
}
