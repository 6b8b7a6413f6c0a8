package di

import app.di.ModuleLambda
import app.repo.AppRepository
import br.com.alvebex.clips.viewmodel.ClipsViewModel
import br.com.alvebex.stories.viewmodel.StoriesViewModel
import org.koin.core.module.dsl.viewModel
import com.bumptech.glide.c_2
import org.koin.dsl.module

/** The repository of the stories screens. */
val appModule = c_2.D(ModuleLambda(0))

/** The stories viewer's view model. */
val storiesModule = c_2.D(ModuleLambda(1))

/** The repository of the clips screen. */
val clipsModule = module {
    single<AppRepository> { AppRepository(get()) }
}

/** The clips screen's view model. */
val clipsViewModelModule = module {
    viewModel { ClipsViewModel(get()) }
}
