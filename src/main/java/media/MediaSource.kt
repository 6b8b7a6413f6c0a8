package media

/** The media a player shows, by its address; a new source resets what was shown for the old one. */
data class MediaSource(val url: String?)
