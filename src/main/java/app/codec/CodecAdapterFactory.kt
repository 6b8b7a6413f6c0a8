package app.codec

/**
 * Creates codec adapters: the one interface of [app.media.AdapterFactory].
 */
typealias CodecAdapterFactory = app.media.AdapterFactory
