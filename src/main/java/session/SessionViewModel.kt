package session

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.garreno.app.api.Resource
import com.garreno.app.repository.UserRepository
import com.garreno.persistence.model.User

/**
 * Keeps the session's user in step with the server.
 */
class SessionViewModel(
        val userRepository: UserRepository,
        val sessionManager: SessionManager2
) : ViewModel() {
    /**
     * Fetches the logged user; a success is stored in the session, and each finished call is
     * published in [SessionManager2.userState].
     */
    fun refreshUser(): LiveData<Resource<User>> = userRepository.fetchCurrentUser().map { resource ->
        val user = resource.data
        if (resource.status == Resource.Status.SUCCESS && user != null) {
            sessionManager.saveUser(user)
        } else if (resource.status == Resource.Status.ERROR) {
            sessionManager.userState.value = resource
        }
        resource
    }
}
