// Stands in for Media3's minified O2.c_2, the served androidx.media3.common.text.CueGroup.
package O2

typealias c_2 = androidx.media3.common.text.CueGroup
