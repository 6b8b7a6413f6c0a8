package app.media

/** A configured, started media codec that playback feeds. */
interface Adapter
