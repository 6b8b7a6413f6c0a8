// Stand-in for CameraX's minified androidx.camera.video.internal.encoder.f_2 (EncoderImpl's
// MediaCodec callback): j is its encoder, i whether the codec has been reset since.
package androidx.camera.video.internal.encoder

class f_2(@JvmField val j: g_2) {
    @JvmField
    var i: Boolean = false
}
