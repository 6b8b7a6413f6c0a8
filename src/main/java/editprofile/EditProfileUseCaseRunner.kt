/*
 * Maps an index to one repository call of EditProfileViewModel and returns its result untyped. 0
 * updates the profile from a User, 1 uploads a RequestFileUpload, and any other index fetches the
 * current user, ignoring the payload. The caller must pass the matching payload type and cast the
 * return value itself.
 */
package editprofile

import com.garreno.persistence.model.RequestFileUpload
import com.garreno.persistence.model.User

/**
 * Repository calls for [EditProfileViewModel], selected by [index].
 */
class EditProfileUseCaseRunner(private val viewModel: EditProfileViewModel, private val index: Int) : (Any?) -> Any? {
    override fun invoke(payload: Any?): Any? {
        return when (index) {
            0 -> {
                (payload as User).let { viewModel.userRepository.updateProfile(it) }
            }
            1 -> {
                (payload as RequestFileUpload).let { viewModel.fileUploadRepository.uploadFile(it) }
            }
            else -> {
                viewModel.userRepository.fetchCurrentUser()
            }
        }
    }
}
