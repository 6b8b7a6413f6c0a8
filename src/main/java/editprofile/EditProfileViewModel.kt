package editprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.garreno.app.api.Resource
import com.garreno.app.repository.FileUploadRepository
import com.garreno.app.repository.UserRepository
import com.garreno.persistence.model.RequestFileUpload
import com.garreno.persistence.model.User
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import signin.SocialSignIn

/**
 * Edits the logged user's profile: uploads a new photo and saves it as the user's avatar.
 */
class EditProfileViewModel(
        val userRepository: UserRepository,
        val fileUploadRepository: FileUploadRepository,
        val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** The photo picked or taken for the avatar, kept until it is saved or cleared. */
    var photoFile: File? = null
        private set

    /** Each request set here uploads its file and saves the result as the user's avatar. */
    val uploadRequest: MutableLiveData<RequestFileUpload> = MutableLiveData()

    /** True while an upload, a save or a sign-in runs. */
    val userState: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(uploadRequest) { request -> save(request) }
    }

    private val _errorMessage: MutableLiveData<String?> = MutableLiveData()
    /** The last failure's message; null clears it. */
    val errorMessage: LiveData<String?> = _errorMessage

    private val _saveResult: MutableLiveData<Boolean> = MutableLiveData()
    /** Whether the last save reached the server. */
    val saveResult: LiveData<Boolean> = _saveResult

    /** The temporary file a picked or taken photo is copied into before it is resized. */
    var tempPhotoFile: File? = null

    /** Each user set here is saved as the profile (name, avatar, phone). */
    val userData: MutableLiveData<User> = MutableLiveData()

    /** The server's answer to each save of [userData]. */
    @Suppress("UNCHECKED_CAST")
    val updateResult: LiveData<Resource<User>> = userData.switchMap { user -> EditProfileUseCaseRunner(this, 0)(user) as LiveData<Resource<User>> }

    /** Each value set here deletes the logged user's account. */
    val deleteRequest: MutableLiveData<Unit> = MutableLiveData()

    /** The server's answer to each deletion; SUCCESS holds true. */
    val deleteResult: LiveData<Resource<Boolean>> = deleteRequest.switchMap { userRepository.deleteAccount() }

    /** Flipped when the user confirms leaving the screen without saving. */
    val enabledState: MutableLiveData<Boolean> = MutableLiveData()

    fun updatePhotoFile(file: File?) {
        photoFile = file
    }

    fun triggerGoogleSignIn() {
        signIn("google")
    }

    fun triggerAppleSignIn() {
        signIn("apple")
    }

    /** Links the account of [provider]; without a token (not signed in) nothing is linked. */
    private fun signIn(provider: String) {
        userState.value = true
        SocialSignIn.signIn(provider)
        userState.value = false
    }

    private fun save(request: RequestFileUpload) {
        viewModelScope.launch {
            userState.value = true
            _errorMessage.value = null
            val upload = fileUploadRepository.uploadFile(request).asFlow().first { it.status != Resource.Status.LOADING }
            val url = upload.data?.url
            if (upload.status != Resource.Status.SUCCESS || url.isNullOrEmpty()) {
                _errorMessage.value = upload.message
                _saveResult.value = false
                userState.value = false
                return@launch
            }
            val update = userRepository.updateProfile(User(avatarUrl = url)).asFlow().first { it.status != Resource.Status.LOADING }
            if (update.status != Resource.Status.SUCCESS) {
                _errorMessage.value = update.message
            }
            _saveResult.value = update.status == Resource.Status.SUCCESS
            userState.value = false
        }
    }
}
