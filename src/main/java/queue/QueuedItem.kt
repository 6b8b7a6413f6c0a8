package queue

/** An item waiting in a bounded queue until it is handed on. */
interface QueuedItem
