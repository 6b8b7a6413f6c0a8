package state

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * The snapshot mutation policies that state holders are created with.
 */
object MutationPolicies {
    /** A write counts as a change only when the new value is not equal to the old one. */
    @JvmField
    val DEFAULT: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
