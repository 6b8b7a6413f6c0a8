package app.resource.cache

import com.bumptech.glide.load.Key
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * A weak reference to an active [Resource], queued once the resource is collected. It keeps the
 * resource's [key] and, when the resource is cacheable, its content ([loader]) so that the content can
 * go to the memory cache after the resource itself is gone.
 */
class ResourceReference(
    val key: Key,
    resource: Resource,
    queue: ReferenceQueue<Resource>
) : WeakReference<Resource>(resource, queue) {
    val isCacheable: Boolean = resource.isCacheable

    var loader: Loader? = if (resource.isCacheable) resource.loader else null
}
