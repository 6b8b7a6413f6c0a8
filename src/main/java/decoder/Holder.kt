package decoder

import androidx.media3.common.Player

/**
 * Holds the [player] whose state is sent to listeners.
 */
class Holder(@JvmField val player: Player)
