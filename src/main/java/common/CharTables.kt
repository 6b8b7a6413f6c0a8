package common

/** Character tables; the first commit only touches [chars], to load the class. */
object CharTables {
    @JvmField
    val chars: CharArray = CharArray(0)
}
