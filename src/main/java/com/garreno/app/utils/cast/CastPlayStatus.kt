package com.garreno.app.utils.cast

/**
 * Outcome of asking the connected Cast device to play a lesson or a post.
 */
enum class CastPlayStatus {
    /** The load request was sent to the device. */
    SUCCESS,

    /** No connected Cast session with a media client. */
    NO_SESSION,

    /** The lesson or post has no playable address. */
    NO_MEDIA
}
