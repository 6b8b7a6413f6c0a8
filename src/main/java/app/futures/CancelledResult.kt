package app.futures

/**
 * The result a future holds once it was cancelled; [cause] tells why, when known.
 */
class CancelledResult(@JvmField val cause: Throwable? = null)
