package app.resource.cache

/**
 * The loaded content that a [Resource] wraps: Glide's resource, which can be recycled.
 */
typealias Loader = com.bumptech.glide.load.engine.Resource<*>
