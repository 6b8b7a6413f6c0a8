// Stand-in for Koin's minified FactoryInstanceFactory (org.koin.core.instance.a_2): the factory that a
// registry keeps for a definition.
package org.koin.core.instance

import factory.DefinitionFactory

class a_2(definition: org.koin.core.definition.a_2) : DefinitionFactory(definition)
