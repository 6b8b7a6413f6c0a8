// Stand-in for CameraX's minified S.n_2 (VideoSpec): a the quality selector, b the frame rate range,
// c the bitrate range, d the aspect ratio; a() gives a builder (S.m_2).
package S

class n_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) {
    companion object {
        @JvmStatic
        fun a(): m_2 = m_2()
    }
}
