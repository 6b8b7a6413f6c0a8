package app.media

/** A readable view of a disk cache [entry] at the time it was taken. */
class DiskSnapshot(val entry: CacheEntry)
