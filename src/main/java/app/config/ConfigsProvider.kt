package app.config

import com.garreno.persistence.model.Configs
import org.koin.dsl.module
import session.SessionManager2

/**
 * The app's configs as last fetched from the server and kept in the session.
 */
class ConfigsProvider(private val sessionManager: SessionManager2) {
    fun currentConfigs(): Configs? = sessionManager.getConfigs()
}

/** Koin's definition of [ConfigsProvider], which the video post worker injects. */
val configsModule = module { single { ConfigsProvider(get()) } }
