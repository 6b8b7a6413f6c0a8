// Stand-in for the shrunk name audio.AudioTrackConfig: Media3's served AudioSink.AudioTrackConfig.
package audio

typealias AudioTrackConfig = androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig
