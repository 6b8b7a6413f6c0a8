package di

import app.repo.AppRepository
import br.com.alvebex.clips.viewmodel.ClipsViewModel
import br.com.alvebex.stories.viewmodel.StoriesViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The repository of the stories screens. */
val appModule = module {
    single<AppRepository> { AppRepository(get()) }
}

/** The stories viewer's view model. */
val storiesModule = module {
    viewModel { StoriesViewModel(get()) }
}

/** The repository of the clips screen. */
val clipsModule = module {
    single<AppRepository> { AppRepository(get()) }
}

/** The clips screen's view model. */
val clipsViewModelModule = module {
    viewModel { ClipsViewModel(get()) }
}
