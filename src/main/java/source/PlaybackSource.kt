package source

/**
 * A source of media that a player loads from.
 */
interface PlaybackSource
