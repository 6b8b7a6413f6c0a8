package app.session

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * Shared helpers.
 */
object ExifLog {
    /**
     * The app's Koin container, the one started for the application.
     */
    @JvmStatic
    fun container(): Koin = GlobalContext.get()
}
