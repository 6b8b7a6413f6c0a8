package emailconfirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.garreno.app.api.Resource
import com.garreno.app.repository.UserRepository
import com.garreno.persistence.model.User

/**
 * E-mail confirmation: [confirmFunc] is the user's "this is my e-mail" check, and each
 * [confirm] posts the confirmation, answered in [confirmResult].
 */
class EmailConfirmationViewModel(val userRepository: UserRepository) : ViewModel() {

    val confirmFunc: MutableLiveData<Boolean> = MutableLiveData(false)

    private val confirmRequest: MutableLiveData<Unit> = MutableLiveData()

    val confirmResult: LiveData<Resource<User>> = confirmRequest.switchMap {
        userRepository.confirmEmail()
    }

    fun confirm() {
        confirmRequest.value = Unit
    }
}
