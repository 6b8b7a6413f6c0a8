package com.garreno.persistence.model

/**
 * Asks a paired TV to play a video.
 */
data class RequestPlayOnTV(
        val tvName: String?,
        val videoId: String?,
        val lessonId: String?,
        val token: String?,
        val videoHost: String?
)
