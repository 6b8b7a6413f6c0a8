// Stand-in for the minified CameraX listener O.h_2: when a provided surface is released, the surface
// and its texture are released and the processor has one input fewer.
package O

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer

class h_2(private val processor: i_2, private val texture: SurfaceTexture, private val surface: Surface) : Consumer<SurfaceRequest.Result> {
    override fun accept(value: SurfaceRequest.Result) {
        texture.setOnFrameAvailableListener(null)
        texture.release()
        surface.release()
        processor.j--
    }
}
