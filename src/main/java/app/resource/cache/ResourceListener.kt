package app.resource.cache

import com.bumptech.glide.load.Key

/**
 * Told when a [Resource] is no longer in use.
 */
interface ResourceListener {
    fun onResourceReleased(key: Key, resource: Resource)
}
