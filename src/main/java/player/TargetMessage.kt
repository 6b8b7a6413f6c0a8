// Stand-in for the shrunk name player.TargetMessage: Media3's served PlayerMessage.
package player

typealias TargetMessage = androidx.media3.exoplayer.PlayerMessage
