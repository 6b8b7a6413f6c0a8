package viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garreno.app.R
import com.garreno.app.api.Resource
import com.garreno.app.repository.UserRepository
import com.garreno.app.ui.main.change_password.ChangePasswordRequest
import com.garreno.app.ui.main.change_password.ChangePasswordState
import com.garreno.persistence.model.User
import kotlinx.coroutines.launch

/**
 * Checks the new password and its confirmation, then sends them to the server.
 */
class ChangePasswordViewModel(
        private val userRepository: UserRepository,
        application: Application
) : AndroidViewModel(application) {

    private val _state: MutableLiveData<ChangePasswordState> = MutableLiveData()
    val state: LiveData<ChangePasswordState> = _state

    /** A user carrying only the new password; each value set is sent as a password change. */
    val userUpdate: MutableLiveData<User> = object : MutableLiveData<User>() {
        override fun setValue(value: User?) {
            super.setValue(value)
            val password = value?.password ?: ""
            submit(password, password)
        }
    }

    /**
     * An empty field or a confirmation that differs gives ValidationError and no call; otherwise
     * Loading, then Data with the success message or Error with the server's message.
     */
    fun submit(newPassword: String, confirmPassword: String) {
        val app = getApplication<Application>()
        val passwordError: String? =
                if (newPassword.isEmpty()) app.getString(R.string.global_requiredValidationError) else null
        val confirmError: String? = when {
            confirmPassword.isEmpty() -> app.getString(R.string.global_requiredValidationError)
            confirmPassword != newPassword -> app.getString(R.string.password_mismatch)
            else -> null
        }
        if (passwordError != null || confirmError != null) {
            _state.value = ChangePasswordState.ValidationError(passwordError, confirmError)
            return
        }
        _state.value = ChangePasswordState.Loading
        viewModelScope.launch {
            val result = userRepository.changePassword(ChangePasswordRequest(newPassword, confirmPassword))
            _state.value = if (result.status == Resource.Status.SUCCESS) {
                ChangePasswordState.Data(app.getString(R.string.password_changed))
            } else {
                ChangePasswordState.Error(result.message?.takeIf { it.isNotEmpty() } ?: app.getString(R.string.unexpectedError))
            }
        }
    }
}
