package app.media

/** What a codec is created and configured with: the one class of [app.codec.CodecConfiguration]. */
typealias CodecConfiguration = app.codec.CodecConfiguration
