/*
 * Builds a Handler for a given Looper that is created in async mode where possible: on API 28 and
 * later it calls Handler.createAsync through reflection, and on older versions it uses the
 * three-argument constructor with true as the last argument, falling back to a plain Handler. The
 * object's initializer runs this once for the main looper and wraps the result as a coroutine
 * dispatcher, keeping neither the result nor any failure.
 */
package app.core.android

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

@SuppressLint("DiscouragedPrivateApi")
object MainHandler {

    const val DEFAULT_FLAGS = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Wraps a handler for the main looper; any failure is swallowed
        runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(
        looper: Looper
    ): Handler =
        if (Build.VERSION.SDK_INT >= 28)
            /**
             * createAsync is static, so invoke gets null as its target; a reflection failure on
             * this path is not caught here and reaches the caller.
             */
            Handler::class.java
                .getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                .invoke(
                    null,
                    looper
                ) as Handler
        else
            // Only a missing async constructor falls back to a plain handler
            try {
                Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
            } catch (e: NoSuchMethodException) {
                null
            }
                ?.newInstance(
                    looper,
                    null,
                    true
                )
                ?: Handler(
                    looper
                )
}
