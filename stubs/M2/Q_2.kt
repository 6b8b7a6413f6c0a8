// Stands in for Media3's minified M2.Q_2, the served androidx.media3.common.Player.PositionInfo.
package M2

typealias Q_2 = androidx.media3.common.Player.PositionInfo
