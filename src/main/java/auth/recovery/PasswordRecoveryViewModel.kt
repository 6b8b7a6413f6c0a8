package auth.recovery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.garreno.app.api.Resource
import com.garreno.app.repository.UserRepository
import com.garreno.persistence.model.RecoveryPasswordRequest
import com.garreno.persistence.model.User

/**
 * Password recovery: each request set on [recoveryRequest] is posted to the server, and
 * [recoveryResult] gives its answer (the recovered, logged user).
 */
class PasswordRecoveryViewModel(val userRepository: UserRepository) : ViewModel() {

    val recoveryRequest: MutableLiveData<RecoveryPasswordRequest> = MutableLiveData()

    val recoveryResult: LiveData<Resource<User>> = recoveryRequest.switchMap { request ->
        userRepository.recoverPassword(request)
    }
}
