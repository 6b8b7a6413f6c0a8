/*
 * Builds a map from each dynamic range a camera supports to the ranges it may be combined with in
 * one capture request, and wraps that map as RangeProfiles in a helper. from reads the camera's
 * characteristics, and toRange turns camera2 profile constants into RangeProfile values, dropping
 * the unknown ones.
 */
package app.camera

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import app.profiles.RangeProfiles
import app.session.RangeProfile

/**
 * The dynamic ranges a camera supports, with [profiles] giving which ranges each can be combined with.
 */
class DynamicRangesHelper(@JvmField val profiles: Any) {
    companion object {
        private val SDR: RangeProfile = RangeProfile(1, 8)

        /** Reads the camera's dynamic range profiles; before Android 13 only SDR is known. */
        @JvmStatic
        fun from(characteristics: CameraCharacteristicsCompat): DynamicRangesHelper {
            val constraints: MutableMap<RangeProfile, Set<RangeProfile>> = HashMap()
            // SDR is always put and can be combined with itself, so the map is never empty, even
            // below API 33 or when the camera reports no profiles.
            constraints[SDR] = setOf(SDR)
            if (Build.VERSION.SDK_INT >= 33) {
                val available: DynamicRangeProfiles? =
                    characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES)
                if (available != null) {
                    for (profile in available.supportedProfiles) {
                        // A supported profile with no known range is skipped, and unknown profiles
                        // are dropped from its constraint set, so the map holds only values that
                        // toRange produces.
                        val range: RangeProfile = toRange(profile) ?: continue
                        constraints[range] = available.getProfileCaptureRequestConstraints(profile)
                            .mapNotNull { toRange(it) }.toSet()
                    }
                }
            }
            return DynamicRangesHelper(RangeProfiles(constraints))
        }

        /** The camera2 profile as a range, or null for one this app doesn't know. */
        private fun toRange(profile: Long): RangeProfile? = when (profile) {
            DynamicRangeProfiles.STANDARD -> SDR
            DynamicRangeProfiles.HLG10 -> RangeProfile(3, 10)
            DynamicRangeProfiles.HDR10 -> RangeProfile(4, 10)
            DynamicRangeProfiles.HDR10_PLUS -> RangeProfile(5, 10)
            // All four 10-bit Dolby Vision variants map to one equal key, so the variant that
            // comes later in supportedProfiles replaces the earlier one's constraint set.
            DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM, DynamicRangeProfiles.DOLBY_VISION_10B_HDR_OEM_PO,
            DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF, DynamicRangeProfiles.DOLBY_VISION_10B_HDR_REF_PO ->
                RangeProfile(6, 10)
            DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM, DynamicRangeProfiles.DOLBY_VISION_8B_HDR_OEM_PO,
            DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF, DynamicRangeProfiles.DOLBY_VISION_8B_HDR_REF_PO ->
                RangeProfile(6, 8)
            else -> null
        }
    }
}
