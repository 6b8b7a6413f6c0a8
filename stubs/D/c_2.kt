// Stand-in for the minified static holder D.c_2 (merged helpers); K() is Koin's GlobalContext.get().
package D

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object c_2 {
    @JvmStatic
    fun K(): Koin = GlobalContext.get()
}
