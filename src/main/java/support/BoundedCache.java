package support;

import com.bumptech.glide.util.LruCache;

/**
 * A least-recently-used cache bounded in size; subclasses hear of each evicted entry.
 */
public class BoundedCache extends LruCache<Object, Object> {
    public BoundedCache(long size) {
        super(size);
    }

    /**
     * Called for every entry the cache drops to stay within its size.
     */
    public void onEvicted(Object key, Object value) {
    }

    @Override
    protected void onItemEvicted(Object key, Object value) {
        onEvicted(key, value);
    }
}
