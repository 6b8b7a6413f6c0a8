package signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.ui.click.ActionCallback
import com.garreno.app.api.Resource
import com.garreno.app.repository.UserRepository
import com.garreno.persistence.model.LoginRequest
import com.garreno.persistence.model.User
import validators.FieldValidator

/**
 * The login screen: checks the typed e-mail and password, then posts them to the server.
 */
class LoginViewModel(val userRepository: UserRepository) : ViewModel() {

    /** The result of the last field check: which fields failed, empty when both passed. */
    val validationState: MutableLiveData<LoginValidation> = MutableLiveData()

    private val loginRequest: MutableLiveData<LoginRequest> = MutableLiveData()

    /**
     * The login call of the last valid submit. Once it succeeds, [ActionCallback] keeps the password
     * on the device (key "password"), as the app's other screens read it back.
     */
    @Suppress("UNCHECKED_CAST")
    val loginState: LiveData<Resource<User>> = loginRequest.switchMap { request ->
        userRepository.login(request).map { resource ->
            ActionCallback(3, userRepository, request)(resource) as Resource<User>
        }
    }

    /** Checks both fields; when they pass, the login request is sent. */
    fun validate(email: String, password: String) {
        val validation = LoginValidation(
            emailValid = FieldValidator(22).invoke(email),
            passwordValid = FieldValidator(23).invoke(password),
        )
        validationState.value = validation
        if (validation.isValid) {
            loginRequest.value = LoginRequest(email.trim(), password)
        }
    }

    /** Which login fields passed their check. */
    data class LoginValidation(val emailValid: Boolean, val passwordValid: Boolean) {
        val isValid: Boolean
            get() = emailValid && passwordValid
    }
}
