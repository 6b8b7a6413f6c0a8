package app.cache

/** A bitmap kept in the memory cache with its extras. */
typealias CachedValue = coil.memory.MemoryCache.Value
