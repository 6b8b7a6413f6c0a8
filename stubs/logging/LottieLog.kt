// Stand-in for Lottie's minified logger (com.airbnb.lottie.utils.Logger); the debug calls kept no
// message, so they only mark the step.
package logging

import com.airbnb.lottie.utils.Logger

object LottieLog {
    @JvmStatic
    fun debug() {
        Logger.debug("LottieFetch")
    }

    @JvmStatic
    fun warning(message: String) {
        Logger.warning(message)
    }
}
