package app.parse

/**
 * The samples that one parse produced, in order.
 */
class ParseResult(val samples: List<Any>)
