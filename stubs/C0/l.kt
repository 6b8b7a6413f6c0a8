// Stands in for Compose material3's SliderColors under its shrunk name (C0.l).
package C0

typealias l = androidx.compose.material3.SliderColors
