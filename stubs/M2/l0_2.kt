// Stands in for Media3's minified M2.l0_2, the served androidx.media3.common.VideoSize.
package M2

typealias l0_2 = androidx.media3.common.VideoSize
