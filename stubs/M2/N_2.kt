// Stands in for Media3's minified M2.N_2, the served androidx.media3.common.Player.Commands.
package M2

typealias N_2 = androidx.media3.common.Player.Commands
