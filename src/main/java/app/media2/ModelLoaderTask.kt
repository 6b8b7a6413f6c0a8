package app.media2

/**
 * Runs a connectivity check of [loader] (kind 2) off the receiver's thread.
 */
class ModelLoaderTask(private val loader: ModelLoader, private val kind: Int) : Runnable {
    override fun run() {
        loader.refresh()
    }
}
