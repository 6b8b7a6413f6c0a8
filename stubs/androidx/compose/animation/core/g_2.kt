// Stands in for Compose animation's minified androidx.compose.animation.core.g_2 (a frame handed to
// app.core.wrapper.AbstractAdapter.onFrame); no member of it is called.
package androidx.compose.animation.core

class g_2
