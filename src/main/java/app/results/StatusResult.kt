package app.results

import com.garreno.app.api.Resource

/**
 * Outcome of a pending action, as the main screen observes it: only its status is read.
 */
data class StatusResult(val status: Resource.Status)
