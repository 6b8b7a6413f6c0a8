package app.window

import android.os.Build
import android.view.Window
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

/**
 * The window settings that go with showing or hiding the system bars from R onward.
 */
@RequiresApi(Build.VERSION_CODES.R)
object WindowHelper {
    /**
     * The content is laid out inside the bars again.
     */
    @JvmStatic
    fun prepareShowBars(window: Window) {
        window.setDecorFitsSystemWindows(true)
    }

    /**
     * The content is laid out behind the bars, so it fills the screen once they are hidden.
     */
    @JvmStatic
    fun prepareHideBars(window: Window) {
        window.setDecorFitsSystemWindows(false)
    }

    /**
     * Hidden bars come back for a moment on a swipe from the edge and then hide again.
     */
    @JvmStatic
    fun applyHiddenBarsBehavior(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
