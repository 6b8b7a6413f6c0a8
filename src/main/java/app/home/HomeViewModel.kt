package app.home

import android.os.Bundle
import androidx.lifecycle.H_2
import androidx.lifecycle.I_2
import androidx.lifecycle.V_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.g_2
import app.util.BundleUtils
import com.garreno.app.repository.ContentRepository
import com.garreno.persistence.model.Home
import com.garreno.persistence.model.HomeTag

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
        scrollState = savedStateHandle.b(SCROLL_STATE) ?: LinkedHashMap()
        savedStateHandle.c(scrollState, SCROLL_STATE)
        scrollStateBundle =
            savedStateHandle.b("state.scroll_state_bundle") ?: BundleUtils.emptyBundle()
        savedStateHandle.c(scrollStateBundle, "state.scroll_state_bundle")
        home = savedStateHandle.b("state.home")
        savedStateHandle.c(home, "state.home")
        appBarType = savedStateHandle.b("state.home.appbartype")
        savedStateHandle.c(appBarType, "state.home.appbartype")
        // Going through selectTag gives the field, the stored entry and selectedTagLiveData the
        // same restored value, null included.
        selectTag(savedStateHandle.b(SELECTED_TAG))
        // Each list passes through filterTags, so a null list becomes an empty list rather than
        // null.
        tags = g_2.s(tagsLiveData) { input -> filterTags(input) }
    }

    /**
     * The field is assigned first, so anything reading selectedTag when the live data changes sees
     * the new tag.
     */
    fun selectTag(selectedTag: HomeTag?) {
        this.selectedTag = selectedTag
        savedStateHandle.c(selectedTag, SELECTED_TAG)
        selectedTagLiveData.l(this.selectedTag)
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
