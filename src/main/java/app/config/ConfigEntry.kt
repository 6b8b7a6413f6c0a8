package app.config

/** A configuration component handed to a factory. */
interface ConfigEntry
