package mediasession

/**
 * The media-session singleton that KoinModuleInit registers; no caller asks it for anything yet.
 */
open class MediaSessionProvider
