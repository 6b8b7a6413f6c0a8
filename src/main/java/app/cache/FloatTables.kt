package app.cache

/** Shared float tables, made once. */
object FloatTables {
    @JvmField
    var cachedTable: FloatArray? = null
}
