package analytics

/**
 * The analytics collector an event callback was made for.
 */
interface Owner
