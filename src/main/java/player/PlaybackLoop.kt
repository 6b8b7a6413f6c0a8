// Stand-in for Media3's shrunk internal playback loop (ExoPlayerImplInternal), which delivers
// player messages to their targets.
package player

class PlaybackLoop
