package app.session

import com.garreno.app.ui.stories.camera.CameraCallback
import java.util.concurrent.Executor
import model.Registry

/**
 * Takes a picture with [options], reporting to [callback] on [executor].
 */
fun interface Capturer {
    fun capture(options: Registry, executor: Executor, callback: CameraCallback)
}
