// Stands in for Media3's minified M2.I_2, the served androidx.media3.common.MediaMetadata.
package M2

typealias I_2 = androidx.media3.common.MediaMetadata
