// Stand-in for the minified Compose helper androidx.compose.ui.semantics.a_2 (SemanticsConfigurationKt); a() is getOrNull.
package androidx.compose.ui.semantics

object a_2 {
    @JvmStatic
    fun <T> a(config: SemanticsConfiguration, key: SemanticsPropertyKey<T>): T? = config.getOrNull(key)
}
