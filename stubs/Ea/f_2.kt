// Stand-in for kotlin-reflect's minified Name (Ea.f_2): an identifier in Kotlin metadata; b() is asString.
package Ea

data class f_2(val identifier: String) {
    /** The identifier as text. */
    fun b(): String = identifier
}
