// Stand-in for Media3's shrunk ExoPlayerImpl.ComponentListener: player is the player it serves.
package player

class ComponentListener(@JvmField val player: PlayerImpl)
