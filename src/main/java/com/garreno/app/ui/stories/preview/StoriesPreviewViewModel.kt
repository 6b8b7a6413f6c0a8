package com.garreno.app.ui.stories.preview

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.garreno.app.api.Api
import com.garreno.app.api.Resource
import com.garreno.persistence.model.CommunityTag
import java.io.File
import kotlinx.coroutines.launch

/**
 * The story preview: resizes the picked image or trims the picked video and loads the tags a story
 * can be published under (StoriesPreviewClickListener publishes it).
 */
class StoriesPreviewViewModel(application: Application, private val api: Api) : AndroidViewModel(application) {

    val imageResult: MutableLiveData<Resource<Uri>> = MutableLiveData()
    val videoResult: MutableLiveData<Resource<Uri>> = MutableLiveData()

    /** The resized image, once ready. */
    val uploadedImageUri: LiveData<String?> = imageResult.map { result ->
        if (result.status == Resource.Status.SUCCESS) result.data?.toString() else null
    }

    /** The trimmed video, once ready. */
    val uploadedVideoUri: LiveData<String?> = videoResult.map { result ->
        if (result.status == Resource.Status.SUCCESS) result.data?.toString() else null
    }

    /** True sends the preview back to the camera. */
    val actionResult: MutableLiveData<Boolean?> = MutableLiveData()

    /** Each change reloads the tags. */
    val refresh: MutableLiveData<Boolean> = MutableLiveData()

    /** The tags a story can be published under, null until loaded. */
    var tags: ArrayList<CommunityTag>? = null

    /** Each load of the community's tags; its observer keeps those the user may use in [tags]. */
    val tagsResult: MutableLiveData<Resource<ArrayList<CommunityTag>>> = MutableLiveData()

    private val refreshObserver: Observer<Boolean> = Observer { loadTags() }

    init {
        refresh.observeForever(refreshObserver)
    }

    private fun loadTags() {
        viewModelScope.launch {
            val response = try {
                api.getCommunityTags()
            } catch (e: Exception) {
                null
            }
            tagsResult.value = if (response?.isSuccessful == true) Resource.success(response.body()) else Resource.error(response?.message())
        }
    }

    fun processImage(input: File, outputPath: String) {
        viewModelScope.launch { processImage(this@StoriesPreviewViewModel, input, outputPath) }
    }

    fun processVideo(input: File, outputPath: String) {
        viewModelScope.launch { processVideo(this@StoriesPreviewViewModel, input, outputPath) }
    }

    override fun onCleared() {
        refresh.removeObserver(refreshObserver)
        super.onCleared()
    }
}
