// Stand-in for the minified name koindsl.DefinitionModule: Koin's org.koin.core.module.Module,
// whose createdAtStart flag is Module._createdAtStart.
package koindsl

import org.koin.core.module.Module

typealias DefinitionModule = Module

/** Whether the module's singletons are created when Koin starts. */
val Module.createdAtStart: Boolean
    get() = ModuleStart.createdAtStart(this)
