package media

/**
 * The progress reached in playing a media item, as held in a composable's state.
 */
class MediaProgress
