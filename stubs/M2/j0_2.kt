// Stands in for Media3's minified M2.j0_2, the served androidx.media3.common.Tracks.
package M2

typealias j0_2 = androidx.media3.common.Tracks
