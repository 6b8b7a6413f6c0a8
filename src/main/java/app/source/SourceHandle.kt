package app.source

/**
 * A source whose entries a holder caches.
 */
interface SourceHandle
