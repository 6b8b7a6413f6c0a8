// Stands in for Media3's minified M2.f_2, the served androidx.media3.common.AudioAttributes.
package M2

typealias f_2 = androidx.media3.common.AudioAttributes
