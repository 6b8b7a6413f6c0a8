// Stand-in for CameraX's minified S.m_2 (VideoSpec builder): a the quality selector, b the frame
// rate range, c the bitrate range, d the aspect ratio; a() builds the spec.
package S

class m_2 {
    @JvmField
    var a: Any? = null

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    fun a(): n_2 = n_2(a, b, c, d)
}
