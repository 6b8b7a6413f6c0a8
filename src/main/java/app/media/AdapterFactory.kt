package app.media

/** Makes a running codec [Adapter] from a [CodecConfiguration]. */
interface AdapterFactory {
    fun createAdapter(request: CodecConfiguration): Adapter
}
