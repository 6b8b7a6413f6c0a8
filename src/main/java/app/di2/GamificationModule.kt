/*
 * Declares Koin modules for ranking and rules: each repository is a singleton and each view model
 * gets its repository injected through get().
 */
package app.di2

import br.com.alvebex.gamification.ranking.viewmodel.RankingViewModel
import br.com.alvebex.gamification.rules.viewModel.GamificationRulesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ranking.RankingRepository
import rules.RulesRepository

val RankingRepositoryModule = module {
    // single keeps one RankingRepository per Koin container, and get() resolves its constructor
    // dependency from whatever module provides it.
    single<RankingRepository> { RankingRepository(get()) }
}

val RankingViewModelModule = module {
    // Koin scopes view models to their owner, so each owner gets its own instance that shares the
    // singleton repository.
    viewModel { RankingViewModel(get()) }
}

val RulesRepositoryModule = module {
    single<RulesRepository> { RulesRepository(get()) }
}

val RulesViewModelModule = module {
    viewModel { GamificationRulesViewModel(get()) }
}
