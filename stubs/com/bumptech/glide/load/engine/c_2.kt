// Stand-in for Glide's minified Engine (com.bumptech.glide.load.engine.c_2) as the listener of released
// resources: f keeps a released cacheable resource in its memory cache and recycles any other.
package com.bumptech.glide.load.engine

import app.resource.cache.Resource
import app.resource.cache.ResourceListener
import com.bumptech.glide.load.Key

class c_2 : ResourceListener {
    val memoryCache: HashMap<Key, Resource> = HashMap()

    /** The resource [resource] under [key] is no longer in use. */
    fun f(key: Key, resource: Resource) {
        onResourceReleased(key, resource)
    }

    override fun onResourceReleased(key: Key, resource: Resource) {
        if (resource.isCacheable) {
            memoryCache[key] = resource
        } else {
            memoryCache.remove(key)
            resource.loader.recycle()
        }
    }
}
