/*
 * Runs one of four actions chosen by index. Index 0 registers AppRepository as a singleton and,
 * when the registry is marked created-at-start, also queues it for eager creation. Index 1
 * registers StoriesViewModel as a factory. Index 2 only casts its argument to a composer, and any
 * other index builds a View that keeps the screen on. Both definitions use the root scope and a
 * DefinitionLambda with the same index, so ModuleLambda(0) pairs with DefinitionLambda(0) and
 * ModuleLambda(1) pairs with DefinitionLambda(1).
 */
@file:OptIn(KoinInternalApi::class)

package app.di

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer as ComposeContext
import org.koin.core.instance.FactoryInstanceFactory as FactoryDefinition
import org.koin.core.module.Module as DefinitionRegistry
import app.repo.AppRepository
import scopes.ScopeRoots
import br.com.alvebex.stories.viewmodel.StoriesViewModel
import koindsl.createdAtStart
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.Kind

class ModuleLambda(val index: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (index) {
        2 -> {
            p1 as ComposeContext
            Unit
        }
        1 -> {
            p1 as DefinitionRegistry
            val beanDefinition = org.koin.core.definition.BeanDefinition(
                ScopeRoots.rootScopeQualifier,
                StoriesViewModel::class, null,
                DefinitionLambda(1),
                Kind.Factory, emptyList()
            )
            p1.indexPrimaryType(FactoryDefinition(beanDefinition))
            Unit
        }
        0 -> {
            p1 as DefinitionRegistry
            val def = org.koin.core.definition.BeanDefinition(
                ScopeRoots.rootScopeQualifier,
                AppRepository::class, null,
                DefinitionLambda(0),
                Kind.Singleton, emptyList()
            )
            val instanceFactory = org.koin.core.instance.SingleInstanceFactory(def)
            p1.indexPrimaryType(instanceFactory)
            if (p1.createdAtStart) p1.eagerInstances.add(instanceFactory)
            Unit
        }
        else -> {
            p1 as Context
            View(p1).apply { keepScreenOn = true }
        }
    }
}
