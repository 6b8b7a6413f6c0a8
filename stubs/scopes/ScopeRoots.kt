// Stand-in for the minified Koin name scopes.ScopeRoots: ScopeRegistry's root scope qualifier
// ("_root_"), which koin-core keeps internal.
package scopes

import org.koin.core.qualifier.StringQualifier

object ScopeRoots {
    @JvmField
    val rootScopeQualifier: StringQualifier = StringQualifier("_root_")
}
