// Stand-in for the minified Koin helper registration.DefinitionIndexing: what Koin's single { }
// does with a bean definition (a SingleInstanceFactory indexed under its primary type).
@file:OptIn(KoinInternalApi::class)

package registration

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

object DefinitionIndexing {
    /** Indexes [definition] in [module] as a singleton and returns its instance factory. */
    @JvmStatic
    fun <T> indexSingle(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
        val factory = SingleInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }
}
