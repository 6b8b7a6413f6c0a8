package com.garreno.app.ui.auth.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.garreno.app.api.Resource
import com.garreno.app.repository.FileUploadRepository
import com.garreno.app.repository.UserRepository
import com.garreno.core.upload.FileUploadResponse
import com.garreno.persistence.model.RegisterRequest
import com.garreno.persistence.model.RegisterResponse
import com.garreno.persistence.model.RequestFileUpload
import java.io.File

/**
 * The register screen: uploads the chosen profile photo and posts the register form.
 */
class RegisterViewModel(
    val userRepository: UserRepository,
    val fileUploadRepository: FileUploadRepository,
) : ViewModel() {

    /** The chosen profile photo, sent with the form. */
    var selectedFile: File? = null

    /** The file a camera shot is written into. */
    var photoFile: File? = null

    /** Messages for the screen: their style and text. */
    val sessionCodeData: MutableLiveData<Pair<ErrorState, String>> = MutableLiveData()

    /** Each request set here uploads a profile photo on its own. */
    val uploadRequest: MutableLiveData<RequestFileUpload> = MutableLiveData()

    /** The stored photo of the last upload, or null when it failed; loading is not passed on. */
    val uploadLiveData: LiveData<FileUploadResponse?> = uploadRequest.switchMap { request ->
        val result = MediatorLiveData<FileUploadResponse?>()
        result.addSource(fileUploadRepository.uploadFile(request)) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> result.value = resource.data
                Resource.Status.ERROR -> result.value = null
                Resource.Status.LOADING -> Unit
            }
        }
        result
    }

    private val registerForm: MutableLiveData<RegisterRequest> = MutableLiveData()

    /**
     * The answer to the last form: null while it runs. With a chosen photo, the photo is uploaded
     * first (folder "profile") and the form carries its URL; a failed upload fails the form.
     */
    val registerLiveData: LiveData<RegisterResponse?> = registerForm.switchMap { form ->
        val file = selectedFile
        if (file == null || !file.exists()) {
            post(form)
        } else {
            fileUploadRepository.uploadFile(RequestFileUpload(path = "profile", bodyPart = file, name = "profile"))
                .switchMap { upload ->
                    when (upload.status) {
                        Resource.Status.SUCCESS -> post(form.copy(image = upload.data?.url))
                        Resource.Status.ERROR -> MutableLiveData(RegisterResponse(false, upload.message))
                        Resource.Status.LOADING -> MutableLiveData(null)
                    }
                }
        }
    }

    /** Sends the register form. */
    fun register(form: RegisterRequest) {
        registerForm.value = form
    }

    private fun post(form: RegisterRequest): LiveData<RegisterResponse?> =
        userRepository.register(form).map { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> resource.data ?: RegisterResponse(true, null)
                Resource.Status.ERROR -> RegisterResponse(false, resource.message)
                Resource.Status.LOADING -> null
            }
        }
}
