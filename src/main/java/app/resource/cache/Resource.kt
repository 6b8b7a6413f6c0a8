package app.resource.cache

import com.bumptech.glide.load.Key

/**
 * A loaded resource in use: the content it wraps ([loader]), whether it may go to the memory cache
 * and be recycled, its [key], and the [listener] told when it is released.
 */
class Resource(
    val loader: Loader,
    val isCacheable: Boolean,
    val isRecyclable: Boolean,
    val key: Key,
    val listener: ResourceListener
)
