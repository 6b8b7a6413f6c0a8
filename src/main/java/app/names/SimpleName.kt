package app.names

/** The simple (unqualified) name of a declaration. */
data class SimpleName(val value: String) {
    override fun toString(): String = value

    companion object {
        fun of(value: String): SimpleName = SimpleName(value)
    }
}
