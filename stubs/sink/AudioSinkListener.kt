// Stand-in for Media3's shrunk audio sink listener of a renderer: renderer is the audio renderer
// it reports to.
package sink

import audio.AudioRenderer

class AudioSinkListener(@JvmField val renderer: AudioRenderer)
