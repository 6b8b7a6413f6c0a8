package app.media

/** One entry of a disk cache, under [key]. */
class CacheEntry(val key: String)
