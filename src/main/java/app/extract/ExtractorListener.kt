package app.extract

/** Told when an extractor's pending output must be dropped. */
interface ExtractorListener {
    fun flush()
}
