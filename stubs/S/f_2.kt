// Stand-in for CameraX's minified S.f_2 (MediaSpec): a the video spec, b the audio spec, c the output format.
package S

class f_2(
    @JvmField val a: n_2,
    @JvmField val b: c_2,
    @JvmField val c: Int
)
