package fa

/**
 * An element visited by a filter walk that can be kept as its result.
 */
interface FilterItem
