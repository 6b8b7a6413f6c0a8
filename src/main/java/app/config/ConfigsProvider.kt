package app.config

import com.garreno.persistence.model.Configs
import session.SessionManager2

/**
 * The app's configs as last fetched from the server and kept in the session.
 */
class ConfigsProvider(private val sessionManager: SessionManager2) {
    fun currentConfigs(): Configs? = sessionManager.getConfigs()
}
