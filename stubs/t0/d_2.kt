// Stands in for Compose foundation's RoundedCornerShape under its shrunk name (t0 is
// androidx.compose.foundation.shape); the served class itself.
package t0

typealias d_2 = androidx.compose.foundation.shape.RoundedCornerShape
