// Stands in for Compose material3's SliderState under its shrunk name (r_2).
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

typealias r_2 = SliderState
