/*
 * Holds a named session's position, scale, parent spans, duration, flags and enabled state as a
 * value object whose equality and hash cover every constructor field. Each instance also takes a
 * sequence number from a counter shared through the companion and guarded by its lock.
 */
package app.codec

import app.graphics.DurationValues
import app.graphics.StyleCodes
import app.units.DpUnit

public class CodecSession(
    val name: String,
    val x: Float,
    val y: Float,
    val scaleX: Float,
    val scaleY: Float,
    val parent: TextSpans,
    val duration: Long,
    val flags: Int,
    val enabled: Boolean,
)
{
    /**
     * The counter is read and incremented under the shared lock, so sessions built on different
     * threads get distinct ids. sessionId is left out of equals and hashCode, so two sessions with
     * identical fields still compare equal.
     */
    val sessionId: Int = synchronized(lock) { instanceCount++ }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CodecSession) return false
        if (name != other.name) return false
        // x, y, duration and flags are compared through helper functions rather than plain ==.
        if (!DpUnit.areEqual(x, other.x)) return false
        if (!DpUnit.areEqual(y, other.y)) return false
        if (scaleX != other.scaleX) return false
        if (scaleY != other.scaleY) return false
        if (parent != other.parent) return false
        if (!DurationValues.areEqual(duration, other.duration)) return false
        if (!StyleCodes.isSameFlags(flags, other.flags)) return false
        return enabled == other.enabled
    }

    /**
     * Mixes the field hashes in constructor order with the usual 31 multiplier; flags is added as
     * its raw int value.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + parent.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + flags
        result = 31 * result + enabled.hashCode()
        return result
    }

    public companion object {
        @JvmField
        var instanceCount = 0

        @JvmField
        val lock = MediaHelper(0)
    }

}
