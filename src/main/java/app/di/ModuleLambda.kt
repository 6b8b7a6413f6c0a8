package app.di

import android.content.Context
import android.view.View
import app.compose.ComposeContext
import app.functional.Callback2
import app.instance.FactoryDefinition
import app.registry.DefinitionRegistry
import app.repo.AppRepository
import app.scope.DefaultQualifiers
import br.com.alvebex.stories.viewmodel.StoriesViewModel
import org.koin.core.definition.Kind

class ModuleLambda(val index: Int) : Callback2 {
    /**
     * index picks the body, and each body casts p1 to a different type, so a mismatched argument
     * throws ClassCastException.
     */
    override fun invoke(p1: Any): Any = when (index) {
        2 -> {
            p1 as ComposeContext
            Unit
        }
        1 -> {
            p1 as DefinitionRegistry
            val beanDefinition = org.koin.core.definition.a_2(
                DefaultQualifiers.rootScope,
                StoriesViewModel::class, null,
                DefinitionLambda(1),
                Kind.Factory, emptyList()
            )
            p1.register(FactoryDefinition(beanDefinition))
            Unit
        }
        0 -> {
            p1 as DefinitionRegistry
            val def = org.koin.core.definition.a_2(
                DefaultQualifiers.rootScope,
                AppRepository::class, null,
                DefinitionLambda(0),
                Kind.Singleton, emptyList()
            )
            val instanceFactory = org.koin.core.instance.a_2(def)
            p1.register(instanceFactory)
            // Only a root registry queues the singleton for eager creation. The StoriesViewModel
            // factory is never queued.
            if (p1.root) p1.eagerInstances.add(instanceFactory)
            Unit
        }
        else -> {
            p1 as Context
            // Any index other than 0, 1 or 2 builds a view that keeps the screen on.
            View(p1).apply { keepScreenOn = true }
        }
    }
}
