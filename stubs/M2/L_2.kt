// Stands in for Media3's minified M2.L_2, the served androidx.media3.common.PlaybackParameters.
package M2

typealias L_2 = androidx.media3.common.PlaybackParameters
