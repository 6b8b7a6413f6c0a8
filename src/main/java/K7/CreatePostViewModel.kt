package K7

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.garreno.app.api.Resource
import com.garreno.app.repository.ApiRepository
import com.garreno.app.repository.FileUploadRepository
import com.garreno.core.upload.FileUploadResponse
import com.garreno.persistence.model.CommunityTag
import com.garreno.persistence.model.CreatePostRequest
import com.garreno.persistence.model.RequestFileUpload
import java.io.File

/**
 * A new text or image post: the image is uploaded first (its server path goes into the request),
 * then the post is created. Video posts are sent by PostVideoCommunityWorker instead.
 */
class CreatePostViewModel(
    val apiRepository: ApiRepository,
    val fileUploadRepository: FileUploadRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /** The file a photo is taken into, kept across process death. */
    var imageFile: File? = savedStateHandle.get<String>("state.image_file")?.let { File(it) }
        private set

    fun updateImageFile(file: File?) {
        imageFile = file
        savedStateHandle["state.image_file"] = file?.absolutePath
    }

    val uploadRequest: MutableLiveData<RequestFileUpload> = MutableLiveData()
    val uploadResult: LiveData<Resource<FileUploadResponse>> = uploadRequest.switchMap { fileUploadRepository.uploadFile(it) }

    val createPostRequest: MutableLiveData<CreatePostRequest> = MutableLiveData()
    val createPostResult: LiveData<Resource<Any>> = createPostRequest.switchMap { apiRepository.createPost(it) }

    /** The tags a post can be created in, once loaded. */
    var tags: List<CommunityTag>? = null
        private set

    val tagsResult: LiveData<Resource<ArrayList<CommunityTag>>> = apiRepository.fetchCommunityTags().map { resource ->
        resource.data?.let { loaded -> tags = loaded.filter { it.canCreatePost() } }
        resource
    }
}
