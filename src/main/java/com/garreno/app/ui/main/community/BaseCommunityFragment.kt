package com.garreno.app.ui.main.community

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.community.callbacks.CommunityBroadcastReceiver
import app.community.callbacks.CommunityResourceObserver
import app.community.callbacks.CommunityViewModel
import app.community.callbacks.PostItemListener
import app.community.callbacks.PostsAdapter
import app.nav.StoriesPreviewSupplier
import app.tasks.MainFragmentResultListener
import app.tasks.TaskRunnable
import app.ui.adapters.DiffCallback
import app.ui.adapters.MultiViewTypeAdapter
import com.garreno.app.R
import com.garreno.app.api.Resource
import com.garreno.app.base.BaseFragment
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.product_detail.web_videoplayer.WebVideoPlayerFragment
import com.garreno.app.ui.stories.model.Stories
import com.garreno.persistence.model.CommunityRequest
import com.garreno.persistence.model.CommunityTag
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.ReportedPosts
import com.google.android.material.snackbar.Snackbar
import navigation.StoriesArgs
import session.SessionManager
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * The community feed shared by the community tab and a private tag's screen: pages of posts, the
 * stories row, the selected tag, and what a post card asks of its screen (open, play, report).
 * Subclasses own the layout and override the view hooks.
 */
open class BaseCommunityFragment : BaseFragment(), PostItemListener {

    val viewModel: CommunityViewModel by koinViewModel()

    fun viewModel(): CommunityViewModel = viewModel
    fun getCommunityViewModel(): CommunityViewModel = viewModel

    /** The view model, or null before the fragment is attached. */
    val model: CommunityViewModel? get() = if (isAdded) viewModel else null

    /** The list state, as observers and post actions see it. */
    val itemListener: PostItemListener get() = this

    lateinit var postsAdapter: PostsAdapter
    val postsDependencies: SessionManager get() = sessionState

    /**
     * The stories row; [statusAdapter] holds it above the posts (its one item is the stories adapter,
     * which the tag row's comparison, variant 10, can't cast: variant 2 compares no fields).
     */
    val storiesAdapter: StoriesAdapter = StoriesAdapter(this)
    val statusAdapter: MultiViewTypeAdapter = MultiViewTypeAdapter(DiffCallback(2), 2).apply { setHasStableIds(true) }
    open var headerAdapter: MultiViewTypeAdapter? = null
    open var concatAdapter: ConcatAdapter? = null
    var scrollListener: RecyclerView.OnScrollListener? = null

    /** The tag whose posts are shown; null shows every tag. */
    var currentTag: CommunityTag? = null
    var selectedTag: CommunityTag?
        get() = currentTag
        set(value) { currentTag = value }

    /** A tag to select once the tags arrive (a story preview asks for it), -1 when none. */
    var pendingTagId: Int = -1

    /** The id of a public tag chosen for a new post, -1 when none. */
    var tagId: Int = -1

    /** A story to open once the first page arrives (deep link or private tag). */
    var storyId: Int? = null
    var privateStoryId: Int? = null
    val storyIdToOpen: Int? get() = storyId ?: privateStoryId
    var storyOpened: Boolean = false

    var hasMorePosts: Boolean = true
    var loadingFlag: Boolean = false
    var hasLoaded: Boolean = false
    var needsRefresh: Boolean = false
    var shouldOpenTag: Boolean = true
    var pendingAction: Any? = null
    var activeFragment: BaseCommunityFragment? = null
    var owner: Any? = null

    /** A new page may be asked for when this offset was not asked for yet and no page is loading. */
    val canLoadMore: Boolean
        get() = viewModel.morePosts.value?.status != Resource.Status.LOADING &&
            viewModel.postsRequest.value?.page != postsAdapter.getPostCount()

    /** The inline player, kept and reused across posts. */
    var videoPlayerFragment: WebVideoPlayerFragment? = null

    val workManager: WorkManager by lazy { WorkManager.getInstance(requireContext()) }
    val handler get() = mainHandler
    val uiHandler get() = mainHandler
    val contentView: View get() = requireView()

    @get:JvmName("parentMainFragmentOrNull")
    val parentMainFragment: MainFragment? get() = getParentMainFragment()

    /** Whether the page being observed continues the list (true) or replaces it. */
    private var appendPosts: Boolean = false
    private var listState: Parcelable? = null

    /** Marks a story seen, or drops a deleted one, in the stories row, as the stories viewer tells. */
    private val storiesReceiver: CommunityBroadcastReceiver = CommunityBroadcastReceiver(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For the screen's whole life: the viewer runs in its own activity, while this one is stopped.
        (StoriesPreviewSupplier(this, 3).invoke() as LocalBroadcastManager)
            .registerReceiver(storiesReceiver, IntentFilter("STORY_HAS_BEEN_UPDATED"))
    }

    override fun onDestroy() {
        (StoriesPreviewSupplier(this, 3).invoke() as LocalBroadcastManager).unregisterReceiver(storiesReceiver)
        super.onDestroy()
    }

    open fun setupFragment() {
        owner = this
        // A post created from here answers in this screen's fragment manager; the main screen's
        // handler of that answer (the new post's tag, a reload) runs once this screen is back.
        parentFragmentManager.setFragmentResultListener("request_key_create_post", this) { key, bundle ->
            findMainFragment()?.let { MainFragmentResultListener(it, 2).invoke(key, bundle) }
        }
        if (headerAdapter == null) headerAdapter = statusAdapter
    }

    /**
     * Sends each load of the view model to [CommunityResourceObserver]; the tags load is observed
     * too, so that it runs and then asks for the first page. Loaded tags go to the community's tag
     * row, whose header is then put above the posts (TaskRunnable kind 14).
     */
    open fun observeViewModel() {
        viewModel.tagsResult.observe(viewLifecycleOwner) { resource ->
            val tags = resource.data
            if (this is CommunityFragment && resource.status == Resource.Status.SUCCESS && tags != null) {
                tagAdapter?.submitList(ArrayList(tags), TaskRunnable(14, StoriesPreviewSupplier(this, 4), this))
            }
        }
        val firstPage = CommunityResourceObserver(this, 1)
        viewModel.status.observe(viewLifecycleOwner) { appendPosts = false; firstPage.onChanged(it) }
        val nextPage = CommunityResourceObserver(this, 2)
        viewModel.morePosts.observe(viewLifecycleOwner) { appendPosts = true; nextPage.onChanged(it) }
        viewModel.postUpdates.observe(viewLifecycleOwner, CommunityResourceObserver(this, 0))
        viewModel.events.observe(viewLifecycleOwner, Observer { resource ->
            if (resource.status == Resource.Status.SUCCESS) submitPosts(null)
        })
    }

    fun setupRefresh() = observeViewModel()

    open fun onUserVisibilityChanged(isAdded: Boolean) {
        needsRefresh = false
    }

    /**
     * Shows a page of posts: the first page replaces the list, a later one is appended. Posts and
     * authors the user reported are left out. null shows the kept posts again.
     */
    fun submitPosts(posts: List<Post>?) {
        if (posts != null) {
            if (appendPosts) {
                viewModel.posts.addAll(posts.filter { post -> viewModel.posts.none { it.id == post.id } })
            } else {
                viewModel.clear(posts)
            }
            hasMorePosts = posts.isNotEmpty()
        }
        val reportedPosts = purchaseLogger.read(ReportedPosts::class.java, "reported_posts")?.ids ?: arrayListOf()
        val reportedUsers = purchaseLogger.read(ReportedPosts::class.java, "reported_users")?.ids ?: arrayListOf()
        viewModel.posts.removeAll { it.id in reportedPosts || it.appuser_id in reportedUsers }
        loadingFlag = false
        postsAdapter.items.clear()
        postsAdapter.items.addAll(viewModel.posts)
        postsAdapter.notifyDataSetChanged()
        showEmptyState(viewModel.posts.isEmpty())
        (view?.findViewById<RecyclerView>(R.id.recycler) ?: view?.findViewById(2131362912))?.layoutManager?.let { manager ->
            listState?.let { manager.onRestoreInstanceState(it) }
            listState = null
        }
    }

    /** Keeps the scroll position of [list] for the next time posts are shown. */
    fun saveState(list: RecyclerView?) {
        listState = list?.layoutManager?.onSaveInstanceState()
    }

    /** Asks for the first page of the selected tag again. */
    fun fetchPosts(position: Int?) {
        position?.let { resetVideoItem(it) }
        viewModel.fetchPosts(CommunityRequest(0, if (tagId != -1) tagId else currentTag?.id))
    }

    /** Shows the kept posts again, stopping the video playing at [position]. */
    fun restoreCachedPosts(position: Int?) {
        position?.let { resetVideoItem(it) }
        submitPosts(null)
    }

    /** Opens the stories player at the group [index]. */
    fun openStories(index: Int, stories: Array<out Stories?>) {
        val groups = stories.filterNotNull().toTypedArray()
        val intent = Intent().setClassName(requireContext(), "br.com.alvebex.stories.StoriesActivity")
        intent.putExtras(StoriesArgs(index, groups).toBundle())
        startActivity(intent)
    }

    /** Opens a private tag's own screen (PrivateTagPostsFragmentArgs), which opens the story [storyToOpen]. */
    fun openTag(tag: CommunityTag, expiredStory: Boolean, storyToOpen: Int? = privateStoryId) {
        navController.navigate(
            R.id.privateTagPostsFragment,
            bundleOf("selectedTag" to tag, "expiredStory" to expiredStory, "privateStoryId" to (storyToOpen ?: -1))
        )
    }

    /** Opens the private tag of the story asked for (link or push) on that story, once. */
    fun openPrivateTag(tag: CommunityTag, expiredStory: Boolean) {
        storyOpened = true
        openTag(tag, expiredStory, storyId)
    }

    /** Opens the post type choice (SelectPostTypeFragmentArgs) in the current tag; a visitor is sent to sign in first. */
    fun openCreatePost() {
        val main = findMainFragment()
        if (main != null && MainFragment.redirectToLoginIfNeeded(main)) return
        if (main == null && !sessionState.isLoggedIn()) return
        navController.navigate(2131362117, bundleOf("uri" to null, "selectedTag" to currentTag, "isPrivate" to (currentTag?.private == true)))
    }

    /** A locked post or one whose action is not played here: the main screen routes its action. */
    fun onPostAction(post: Post) {
        val main = findMainFragment() ?: return
        MainFragment.handleAction(main, post.action)
    }

    fun findMainFragment(): MainFragment? = getParentMainFragment()

    fun messageHost(): PostItemListener = this

    /** Stops the inline video of the post at [position] and shows its card again. */
    fun resetVideoItem(position: Int) {
        childFragmentManager.findFragmentByTag("video_player_fragment_community")?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        if (postsAdapter.cachedId == position) postsAdapter.cachedId = null
        if (position in 0 until postsAdapter.itemCount) postsAdapter.notifyItemChanged(position)
    }

    fun onItemScrolledOut(position: Int) = resetVideoItem(position)

    open fun onRefreshStateChanged(isRefreshing: Boolean) {
        if (!isRefreshing) {
            hasMorePosts = true
            loadingFlag = false
        }
    }

    // The view hooks; each subclass overrides those its layout has.
    open fun setLoadingVisible(visible: Boolean) {
        if (!visible) hideLoadingState()
    }
    open fun hideLoadingState() {}
    open fun onRetry() = fetchPosts(null)
    open fun onDataRefreshed() {}
    open fun onRefreshStarted() {}
    open fun onRefreshFinished() {}
    open fun onLoadMoreStarted() = postsAdapter.showLoading()
    open fun onLoadMoreFinished() = postsAdapter.removeLoadingItems()
    open fun stopRefreshing() {}
    open fun hideErrorView() = showErrorState(false)
    open fun setEmptyViewVisible(visible: Boolean) = showErrorState(visible)
    open fun showErrorState(show: Boolean) {}
    open fun showEmptyState(show: Boolean) {}
    open fun onItemRangeChanged(start: Int, count: Int, tags: Boolean) = postsAdapter.notifyItemRangeChanged(start, count)
    open fun postToList(runnable: Runnable) = postToRecycler(runnable)
    open fun postToRecycler(runnable: Runnable) {
        view?.post(runnable)
    }
    open fun showItemAt(position: Int) = showItemOverlay(position)
    open fun showItemOverlay(index: Int) {
        postsAdapter.notifyItemChanged(index)
    }

    override fun setLoading(visible: Boolean) = setLoadingVisible(visible)

    override fun setErrorVisible(visible: Boolean) = setEmptyViewVisible(visible)

    override fun refresh() {
        stopRefreshing()
        onDataRefreshed()
    }

    override fun clearItems() {
        viewModel.posts.clear()
        postsAdapter.items.clear()
        postsAdapter.notifyDataSetChanged()
    }

    override fun addCallback(callback: Runnable) = postToList(callback)

    override fun showSnackbar(message: String, backgroundColor: Int, configure: (Snackbar) -> Unit, anchor: View?) {
        val snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT)
        configure(snackbar)
        snackbar.view.setBackgroundColor(requireContext().getColor(backgroundColor))
        anchor?.let { snackbar.anchorView = it }
        snackbar.show()
    }
}
