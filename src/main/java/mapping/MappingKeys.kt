package mapping

import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Keys under which definitions are registered.
 */
object MappingKeys {
    /** Koin's index key for [clazz] with [qualifier] in the scope [scopeQualifier]. */
    @JvmStatic
    fun indexKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
        org.koin.core.definition.indexKey(clazz, qualifier, scopeQualifier)
}
