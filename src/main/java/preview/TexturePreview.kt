package preview

import app.session.PreviewSurfaceRequest
import app.session.SurfaceHandle
import com.google.common.util.concurrent.ListenableFuture
import session.ReleaseListener

/**
 * A preview shown in a TextureView: the surface request it serves ([surfaceHandle]), the release
 * of its last surface still pending, and who to tell when a surface is no longer in use.
 */
class TexturePreview {
    @JvmField
    var releaseListener: ReleaseListener? = null

    @JvmField
    var pendingReleaseFuture: ListenableFuture<*>? = null

    @JvmField
    var surfaceHandle: SurfaceHandle? = null

    /** The request the surface of the TextureView is given to. */
    @JvmField
    var surfaceRequest: PreviewSurfaceRequest? = null
}
