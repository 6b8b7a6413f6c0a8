package app.loader

import java.io.IOException

/** A piece of loading work that can be cancelled. */
interface LoadTask {
    fun cancel()

    @Throws(IOException::class)
    fun load()
}
