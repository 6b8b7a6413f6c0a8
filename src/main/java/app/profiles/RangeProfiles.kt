package app.profiles

import app.session.RangeProfile

/**
 * For each supported dynamic range, the ranges it can be used together with.
 */
class RangeProfiles(private val constraints: Map<RangeProfile, Set<RangeProfile>>) {
    /** The ranges [range] combines with; empty for an unknown range. */
    fun constraintsFor(range: RangeProfile): Set<RangeProfile> = constraints[range] ?: emptySet()
}
