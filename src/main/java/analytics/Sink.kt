package analytics

/**
 * A listener of analytics events.
 */
interface Sink
