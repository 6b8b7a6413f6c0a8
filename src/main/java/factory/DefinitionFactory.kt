package factory

import org.koin.core.definition.a_2

/**
 * A factory registered for one definition; a registry keys it by the definition's type and qualifiers.
 */
open class DefinitionFactory(val definition: a_2)
