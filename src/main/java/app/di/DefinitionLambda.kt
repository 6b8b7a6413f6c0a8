/*
 * Builds one of two objects from a Koin scope: index 0 makes an AppRepository from the scope's
 * Api, and any other index makes a StoriesViewModel from the scope's AppRepository.
 */
package app.di

import org.koin.core.parameter.ParametersHolder as InstanceContext
import app.repo.AppRepository
import br.com.alvebex.stories.viewmodel.StoriesViewModel
import com.garreno.app.api.Api

class DefinitionLambda(val index: Int) : (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any {
        p1 as org.koin.core.scope.Scope
        p2 as InstanceContext
        return if (index == 0) {
            AppRepository(p1.get<Api>(Api::class, null, null))
        } else {
            StoriesViewModel(p1.get<AppRepository>(AppRepository::class, null, null))
        }
    }
}
