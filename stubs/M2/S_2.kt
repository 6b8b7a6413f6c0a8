// Stands in for Media3's minified M2.S_2, the served androidx.media3.common.Player.
package M2

typealias S_2 = androidx.media3.common.Player
