package app.logging

/** Logging with a tag. */
typealias Log2 = util.Log2
