package app.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * A Koin component whose container is given by [koin].
 */
interface KoinHolder : KoinComponent {
    fun koin(): Koin

    override fun getKoin(): Koin = koin()
}
