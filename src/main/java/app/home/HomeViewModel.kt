package app.home

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.LiveData as H_2
import androidx.lifecycle.MutableLiveData as I_2
import androidx.lifecycle.SavedStateHandle as V_2
import androidx.lifecycle.ViewModel as c0_2
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.util.BundleUtils
import com.garreno.app.api.Resource
import com.garreno.app.repository.ContentRepository
import com.garreno.app.repository.apiLiveData
import com.garreno.app.ui.main.home.HomeViewModelFilterCategoriesByTag2
import com.garreno.persistence.model.HomeCategory
import com.garreno.persistence.model.Home
import com.garreno.persistence.model.HomeTag
import com.garreno.persistence.model.Notification

class HomeViewModel(
    val repository: ContentRepository,
    val savedStateHandle: V_2
) : c0_2() {
    var text: String? = null
    var selectedTag: HomeTag? = null
    val tagsLiveData: I_2<ArrayList<HomeTag>?> = I_2()
    var scrollStateBundle: Bundle
    val selectedTagLiveData: I_2<HomeTag?>
    val scrollState: MutableMap<Any?, Any?>
    var home: Home?
    var appBarType: String?
    val tags: H_2<List<HomeTag>>

    /**
     * When a key has nothing stored, scrollState and scrollStateBundle start empty, while home and
     * appBarType stay null.
     */
    init {
        LinkedHashMap<Any?, Any?>()
        scrollStateBundle = BundleUtils.emptyBundle()
        selectedTagLiveData = I_2(null)
        scrollState = savedStateHandle.get(SCROLL_STATE) ?: LinkedHashMap()
        savedStateHandle.set(SCROLL_STATE, scrollState)
        scrollStateBundle =
            savedStateHandle.get("state.scroll_state_bundle") ?: BundleUtils.emptyBundle()
        savedStateHandle.set("state.scroll_state_bundle", scrollStateBundle)
        home = savedStateHandle.get("state.home")
        savedStateHandle.set("state.home", home)
        appBarType = savedStateHandle.get("state.home.appbartype")
        savedStateHandle.set("state.home.appbartype", appBarType)
        // Going through selectTag gives the field, the stored entry and selectedTagLiveData the
        // same restored value, null included.
        selectTag(savedStateHandle.get(SELECTED_TAG))
        // Each list passes through filterTags, so a null list becomes an empty list rather than
        // null.
        tags = tagsLiveData.map { input -> filterTags(input) }
    }

    /**
     * Each new value loads the home from the server once: a reload, or the session's user (signed in,
     * another one or none), whose access the home shows.
     */
    private val reloadTrigger: MediatorLiveData<Any?> =
        MediatorLiveData<Any?>().apply { addSource(repository.sessionManager.userLiveData) { value = it } }

    /** The last server answer for the home: LOADING, then SUCCESS with the home or ERROR. */
    val homeResource: H_2<Resource<Home>> = reloadTrigger.switchMap { apiLiveData { repository.api.getHome() } }

    /** Each home the server gives. */
    val loadHome: H_2<Home?> = homeResource.switchMap { resource ->
        I_2<Home?>().also { if (resource.status == Resource.Status.SUCCESS) it.value = resource.data }
    }

    /** Set again to bind the current home anew (after the selected tag changed). */
    val tagRefresh: I_2<Boolean> = I_2()

    /** The post id of a live or timeline notification that was tapped; null again once it is opened. */
    val productSelected: I_2<Int?> = I_2()

    /** The current home, each time tagRefresh is set. */
    val updateHome: H_2<Home?> = tagRefresh.map { home }

    /** The scroll positions kept for the rows of the home. */
    val savedState: Bundle
        get() = scrollStateBundle

    /** The URL of the background image last shown (blurred) behind the home. */
    var query: String = ""

    /** A background drawable waiting to be shown once the current fade ends. */
    var pendingBackground: Drawable? = null

    /** Loads the home from the server again; [reason] is not used. */
    fun reload(reason: Any?) {
        reloadTrigger.value = reason
    }

    fun retry() {
        reload(null)
    }

    /** The categories of [home] that the selected tag shows, in the tag's order. */
    suspend fun filterCategoriesByTag(home: Home?): List<HomeCategory> =
        HomeViewModelFilterCategoriesByTag2(home, this).invokeSuspend()

    /**
     * The field is assigned first, so anything reading selectedTag when the live data changes sees
     * the new tag.
     */
    fun selectTag(selectedTag: HomeTag?) {
        this.selectedTag = selectedTag
        savedStateHandle.set(SELECTED_TAG, selectedTag)
        selectedTagLiveData.value = this.selectedTag
    }

    /**
     * Each value set loads the notifications from the server again; setting the current value
     * again (as the notifications screen does when its view is made) reloads them.
     */
    val refreshingLiveData: I_2<Boolean> = I_2()

    /** The last server answer for the notifications: LOADING, then SUCCESS or ERROR. */
    private val notificationsResource: H_2<Resource<ArrayList<Notification>>> =
        refreshingLiveData.switchMap { repository.fetchNotifications() }

    /** The notifications of each successful load. */
    val notificationsLiveData: H_2<List<Notification>?> = notificationsResource.switchMap { resource ->
        I_2<List<Notification>?>().also { if (resource.status == Resource.Status.SUCCESS) it.value = resource.data }
    }

    /** How many of the loaded notifications are not read yet. */
    val unReadObservable: H_2<Int> = notificationsLiveData.map { list -> list?.count { it.read_at == null } ?: 0 }

    /** The message of each failed load. */
    val errorLiveData: H_2<String?> = notificationsResource.switchMap { resource ->
        I_2<String?>().also { if (resource.status == Resource.Status.ERROR) it.value = resource.message }
    }

    companion object {
        /**
         * Each key is used for both the read and the write of its entry, so both uses must stay
         * identical.
         */
        private const val SCROLL_STATE: String = "state.scroll_state"
        private const val SELECTED_TAG: String = "state.home.selected_tag"

        // Keeps only tags that have a type other than "default".
        @JvmStatic
        fun filterTags(list: ArrayList<HomeTag>?): List<HomeTag> =
            list?.filter { it.type != null && it.type != "default" } ?: emptyList()
    }
}
