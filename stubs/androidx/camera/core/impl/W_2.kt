// Stand-in for CameraX's minified androidx.camera.core.impl.W_2 (MutableTagBundle): a is its map of
// tags by key.
package androidx.camera.core.impl

/**
 * Tags put on the captures of a session, by key.
 */
class W_2 {
    @JvmField
    val a: MutableMap<String, Any?> = LinkedHashMap()
}
