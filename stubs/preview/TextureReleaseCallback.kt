// Stand-in for CameraX's minified TextureView preview callback: owner is the preview whose pending
// surface texture is dropped once released.
package preview

import android.graphics.SurfaceTexture

class TextureReleaseCallback(@JvmField val owner: Owner) {

    /** The TextureView preview: pendingTexture waits to be released. */
    class Owner {
        @JvmField
        var pendingTexture: SurfaceTexture? = null
    }
}
