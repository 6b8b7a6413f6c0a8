package com.garreno.persistence.model

/**
 * A new community post. Text/image posts fill type, path, caption, tagId, isPeak; video posts fill mediaType, mediaKey, thumbNail (landscape), description, tags, isFixed.
 */
data class CreatePostRequest(
        val type: String? = null,
        val path: String? = null,
        val caption: String? = null,
        val tagId: String? = null,
        val isPeak: Boolean? = null,
        val isAnonymous: Boolean? = null,
        val mediaType: String? = null,
        val mediaKey: String? = null,
        val thumbNail: Boolean? = null,
        val description: String? = null,
        val tags: String? = null,
        val isFixed: Boolean? = null
)
