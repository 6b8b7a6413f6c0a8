package app.community.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.garreno.app.api.Resource
import com.garreno.app.repository.ApiRepository
import com.garreno.app.ui.main.community.model.SocialCommunityResponse
import com.garreno.app.ui.stories.model.StoryDetailResponse
import com.garreno.persistence.model.CommunityRequest
import com.garreno.persistence.model.CommunityTag
import com.garreno.persistence.model.Post

/**
 * The community feed: tags, stories and pages of posts, and the actions on a post (like, share,
 * hide, report). Each request holder starts a server call whose result the screen observes.
 */
class CommunityViewModel(
    val repository: ApiRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /** The posts shown, kept across view recreation. */
    val posts: ArrayList<Post> = ArrayList()

    /** The tags loaded by [load]. */
    val tags: ArrayList<CommunityTag> = ArrayList()

    /** The first page (with the stories) of a tag; setting it reloads the feed. */
    val request: MutableLiveData<CommunityRequest> = MutableLiveData()

    /** The same holder as [request], under the name the tag screen uses. */
    val requests: MutableLiveData<CommunityRequest> get() = request

    val status: LiveData<Resource<SocialCommunityResponse>> = request.switchMap { repository.fetchCommunity(it) }

    /** The next page of posts; page is the number of posts already shown. */
    val postsRequest: MutableLiveData<CommunityRequest> = MutableLiveData()

    val morePosts: LiveData<Resource<SocialCommunityResponse>> = postsRequest.switchMap { repository.fetchCommunity(it) }

    val tagsResult: MediatorLiveData<Resource<ArrayList<CommunityTag>>> = MediatorLiveData()

    /** A story id to open: its tag is looked up and selected. */
    val selectedTag: MutableLiveData<Int> = MutableLiveData()

    val storyDetail: LiveData<Resource<StoryDetailResponse>> = selectedTag.switchMap { repository.fetchStoryDetail(it) }

    /** A post changed elsewhere (post detail): it is fetched again and updated in the list. */
    val selectedPostId: MutableLiveData<Int> = MutableLiveData()

    val likePostId: MutableLiveData<Int> = MutableLiveData()
    val unlikePostId: MutableLiveData<Int> = MutableLiveData()
    val sharePostId: MutableLiveData<Int> = MutableLiveData()
    val hidePostEvent: MutableLiveData<Int> = MutableLiveData()
    val reportPostEvent: MutableLiveData<Int> = MutableLiveData()

    /**
     * A post as the server now has it, after a like, an unlike or a refetch; the post is the
     * resource's data and extraData.
     */
    val postUpdates: MediatorLiveData<Resource<Post>> = MediatorLiveData()

    /** The results of share, hide and report. */
    val events: MediatorLiveData<Resource<Any>> = MediatorLiveData()

    init {
        val withPost: (Resource<Post>) -> Unit = { resource ->
            postUpdates.value = resource.also { it.extraData = it.data }
        }
        postUpdates.addSource(likePostId.switchMap { repository.likePost(it) }, withPost)
        postUpdates.addSource(unlikePostId.switchMap { repository.unlikePost(it) }, withPost)
        postUpdates.addSource(selectedPostId.switchMap { repository.fetchPost(it) }, withPost)
        events.addSource(sharePostId.switchMap { repository.sharePost(it) }) { events.value = it }
        events.addSource(hidePostEvent.switchMap { id -> repository.hidePost(id).map { removePost(id, it) } }) { events.value = it }
        events.addSource(reportPostEvent.switchMap { id -> repository.reportPost(id).map { removePost(id, it) } }) { events.value = it }
    }

    /** A hidden or reported post leaves the list once the server has it. */
    private fun removePost(id: Int, resource: Resource<Any>): Resource<Any> {
        if (resource.status == Resource.Status.SUCCESS) posts.removeAll { it.id == id }
        return resource
    }

    /** Loads the tags, then the first page of the selected tag (or of all). */
    fun load() {
        val source = repository.fetchCommunityTags()
        tagsResult.addSource(source) { resource ->
            tagsResult.value = resource
            if (resource.status != Resource.Status.LOADING) {
                tagsResult.removeSource(source)
                resource.data?.let {
                    tags.clear()
                    tags.addAll(it)
                }
                request.value = CommunityRequest(0, tags.firstOrNull { it.isSelected == true }?.id)
            }
        }
    }

    /** Fetches the first page of [request]'s tag. */
    fun fetch(request: CommunityRequest) {
        this.request.value = request
    }

    fun fetchPosts(request: CommunityRequest) = fetch(request)

    fun loadPosts(request: CommunityRequest) = fetch(request)

    /** Replaces the posts kept with [items]. */
    fun clear(items: List<Post>) {
        posts.clear()
        posts.addAll(items)
    }

    fun registerShare(id: Int) {
        sharePostId.value = id
    }

    /** Votes for the poll result [resultId] of post [postId]; the answer is the post as it now is. */
    fun votePoll(postId: Int, resultId: Int): LiveData<Resource<Post>> = repository.votePoll(postId, resultId)
}
