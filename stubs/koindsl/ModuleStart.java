// Stand-in glue for koindsl.DefinitionModule: reads Koin's Module._createdAtStart, which koin-core
// publishes for its inline functions but keeps internal to Kotlin callers.
package koindsl;

import org.koin.core.module.Module;

final class ModuleStart {
    private ModuleStart() {
    }

    static boolean createdAtStart(Module module) {
        return module.get_createdAtStart();
    }
}
