package app.repo

import com.garreno.app.api.Api

/**
 * Gives the stories and clips view models their server calls.
 */
class AppRepository(val api: Api)
