// Stands in for Media3's minified M2.b0_2, the served androidx.media3.common.Timeline.
package M2

typealias b0_2 = androidx.media3.common.Timeline
