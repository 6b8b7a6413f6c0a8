package sources

/** The sources that declarations can come from. */
object SourceInfos {
    /** No source: the declaration was read from a compiled class. */
    @JvmField
    val NONE: fa.I_2 = fa.I_2.a
}
