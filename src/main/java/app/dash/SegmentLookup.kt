package app.dash

import app.manifest.UriRange

/** Finds the segments of a period of a DASH representation. */
interface SegmentLookup {
    fun firstSegmentNum(): Long

    fun firstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long

    fun segmentNum(timeUs: Long, periodDurationUs: Long): Long

    fun timeUs(segmentNum: Long): Long

    fun durationUs(segmentNum: Long, periodDurationUs: Long): Long

    fun segmentUri(segmentNum: Long): UriRange?

    fun segmentCount(periodDurationUs: Long): Long

    fun availableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long

    fun nextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long

    /** Whether the segments are listed explicitly rather than computed. */
    fun isExplicit(): Boolean
}
