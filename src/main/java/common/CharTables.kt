package common

/** Character tables. */
object CharTables {
    /** The hexadecimal digits, in order of their values. */
    @JvmField
    val chars: CharArray = "0123456789abcdef".toCharArray()
}
