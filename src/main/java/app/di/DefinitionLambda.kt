package app.di

import app.functional.TwoArgFunction
import app.params.InstanceContext
import app.repo.AppRepository
import br.com.alvebex.stories.viewmodel.StoriesViewModel
import com.garreno.app.api.Api

class DefinitionLambda(val index: Int) : TwoArgFunction {
    override fun invoke(p1: Any, p2: Any): Any {
        p1 as org.koin.core.scope.a_2
        p2 as InstanceContext
        // Index 0 builds AppRepository from the resolved Api. Any other index builds
        // StoriesViewModel from the resolved AppRepository.
        return if (index == 0) {
            AppRepository(p1.b(null, null, Api::class) as Api)
        } else {
            StoriesViewModel(p1.b(null, null, AppRepository::class) as AppRepository)
        }
    }
}
