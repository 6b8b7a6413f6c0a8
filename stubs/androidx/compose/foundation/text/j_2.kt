// Stands in for Compose foundation's shrunk LegacyTextFieldState handle (j_2): b() is hasFocus.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.text

class j_2(@JvmField val a: LegacyTextFieldState) {
    /** Whether the text field has focus. */
    fun b(): Boolean = a.hasFocus
}
