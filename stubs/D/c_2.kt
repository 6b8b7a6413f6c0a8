// Stand-in for the minified static holder D.c_2 (merged helpers); K() is Koin's GlobalContext.get(), s() CameraX's Logger.d().
package D

import androidx.camera.core.Logger
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object c_2 {
    @JvmStatic
    fun K(): Koin = GlobalContext.get()

    @JvmStatic
    fun s(tag: String, message: String) {
        Logger.d(tag, message)
    }
}
