/*
 * Shows the community feed: a pull-to-refresh list that puts a status row above the posts, plus a
 * horizontal row of tags, a create-post menu item, and error, empty and loading layouts. Lifecycle
 * callbacks build the adapters once per fragment instance and attach them to each new view. They
 * read the view model's status, events and story details and the create_post_worker job, and
 * reload the feed when one of these calls for it. A story id passed in the arguments makes
 * onResume select that story's tag rather than loading the plain feed. Most loading, paging and
 * tag state lives in the view model and base class, and this class moves it onto the views.
 */
package com.garreno.app.ui.main.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy
import androidx.core.content.ContextCompat as ContextColors
import app.community.callbacks.CommunityFragmentObserver
import app.community.callbacks.CommunityScrollListener
import app.community.callbacks.PostItemListener
import app.community.callbacks.PostViewHolder
import app.community.callbacks.PostsAdapter
import app.community.tags.CommunityTagAdapter
import app.community.tags.NestedListViewHolder
import app.ui.adapters.DiffCallback
import app.ui.adapters.MultiViewTypeAdapter
import app.ui.recycler.disableItemAnimator
import app.util2.dpToPx
import com.garreno.app.R
import com.garreno.app.api.Resource
import com.garreno.app.databinding.CommunityFragmentBinding
import com.garreno.persistence.model.CommunityRequest
import com.garreno.persistence.model.CommunityTag
import com.google.android.material.snackbar.Snackbar
import java.util.UUID

class CommunityFragment : BaseCommunityFragment(), PostItemListener, MenuProvider {
    /**
     * Built in onViewCreated only while null, so the adapters outlive a destroyed view and are
     * handed to the next one.
     */
    override var concatAdapter: ConcatAdapter? = null
    override var headerAdapter: MultiViewTypeAdapter? = null
    var tagAdapter: CommunityTagAdapter? = null

    /**
     * The cast throws if binding is null or holds another binding type, so use it only between
     * onCreateView and onDestroyView.
     */
    val communityBinding: CommunityFragmentBinding get() = binding as CommunityFragmentBinding

    fun requireBinding(): CommunityFragmentBinding = communityBinding

    /** The tags row; it exists once the view was created. */
    fun tagAdapter(): CommunityTagAdapter = tagAdapter!!

    /** Set once the "story expired" notice was shown, so it shows at most once. */
    var tagStatusShown: Boolean = false

    /** The finished create-post run that last reloaded the feed. */
    private var handledPostWorkId: UUID? = null

    /** Brings the tag at [index] into view in the tags row; -1 (no tag) does nothing. */
    fun selectTag(index: Int) {
        // Negative indexes are dropped here; scrollToTagPosition also ignores indexes past the tag
        // count.
        if (index >= 0) scrollToTagPosition(index)
    }

    /**
     * Loads the feed again (the error state's button): the tags when none were loaded yet,
     * otherwise the current tag's first page. [showLoading] shows the loading state meanwhile.
     */
    fun refreshReactions(showLoading: Boolean) {
        // Hides the errorState layout, then shows or hides the emptyState layout through
        // setLoadingVisible before the request starts.
        setEmptyViewVisible(false)
        setLoadingVisible(showLoading)
        if (viewModel.tags.isEmpty()) viewModel.load() else viewModel.fetch(CommunityRequest(0, currentTag?.id))
    }

    override fun setLoadingVisible(visible: Boolean) {
        // Loading is shown with the emptyState layout, not a separate spinner.
        communityBinding.emptyState.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onRetry() = Unit
    override fun onDataRefreshed() {}
    override fun onRefreshStarted() {}
    override fun onLoadMoreStarted() {}
    override fun onLoadMoreFinished() {}
    override fun stopRefreshing() {
        communityBinding.refresh.isRefreshing = false
    }

    override fun hideErrorView() {
        // Hides the header layout, which onViewCreated fills with the connection-failure texts.
        communityBinding.header.root.visibility = View.GONE
    }

    override fun setEmptyViewVisible(visible: Boolean) {
        // The errorState layout, not emptyState, stands for the empty view.
        communityBinding.errorState.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onRefreshFinished() {}
    override fun onItemRangeChanged(
        start: Int,
        count: Int,
        tags: Boolean
    ) {
    }

    override fun postToList(runnable: Runnable) {
        // Runs the runnable after the recycler's pending layout pass, when its view holders can be
        // found.
        communityBinding.recycler.post(runnable)
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.community_menu, menu)
        // Both menu callbacks recompute visibility, so the status observer's invalidateMenu call
        // updates the item.
        updatePostVisibility(menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        updatePostVisibility(menu)
    }

    override fun onMenuClosed(menu: Menu) {}

    fun updatePostVisibility(menu: Menu) {
        // A null status or any state other than SUCCESS counts as not loaded.
        val isLoaded = viewModel.status.value?.status == Resource.Status.SUCCESS
        // Missing configs or features, or a null can_post, hide the item, like false does.
        val canPost = sessionState.getConfigs()?.features?.can_post == true

        menu.findItem(R.id.action_create_post).isVisible = canPost && isLoaded
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Other items return false, which lets other menu providers handle them.
        return if (item.itemId == R.id.action_create_post) {
            openCreatePost()
            true
        } else false
    }

    override fun onUserVisibilityChanged(isAdded: Boolean) {
        super.onUserVisibilityChanged(isAdded)
        if (isAdded) {
            // Being shown clears the list, returns to the top and reloads tags; being hidden
            // instead fetches page 0 of the current tag, or of no tag when currentTag is null.
            viewModel.clear(arrayListOf())
            communityBinding.recycler.scrollToPosition(0)
            viewModel.load()
        } else {
            viewModel.fetch(CommunityRequest(0, currentTag?.id))
        }
    }

    override fun showSnackbar(
        message: String,
        backgroundColor: Int,
        configure: (Snackbar) -> Unit,
        anchor: View?
    ) {
        val snackbar = Snackbar.make(communityBinding.recycler, message, Snackbar.LENGTH_SHORT)
        // configure runs before the colours below, so any background or text colour it sets is
        // overwritten.
        configure.invoke(snackbar)

        snackbar.view.setBackgroundColor(ContextColors.getColor(communityBinding.recycler.context, backgroundColor))

        snackbar.setActionTextColor(ContextColors.getColor(communityBinding.recycler.context, R.color.clay))
        snackbar.setTextColor(ContextColors.getColor(communityBinding.recycler.context, R.color.clay))

        val actionView = snackbar.view.findViewById<Button?>(
            com.google.android.material.R.id.snackbar_action
        )
        // Clearing the action button's background leaves only its clay-coloured text.
        actionView?.let { it.background = null }

        anchor?.let {
            // With no anchor the snackbar keeps its default position at the bottom of the
            // recycler's container.
            snackbar.anchorView = it
        }

        snackbar.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CommunityFragmentBinding.inflate(inflater, container, false)
        // Tied to the view lifecycle and RESUMED state, so the menu is added on each resume and
        // removed when the fragment pauses or its view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // storyId is null when there are no arguments or they hold no "story_id" (a story link
        // without an id), so the feed loads.
        storyId = arguments?.takeIf { it.containsKey("story_id") }?.getInt("story_id")
        return communityBinding.root
    }

    override fun onDestroyView() {
        // Saved before super so the recycler's position is read while the binding is still set.
        saveState(communityBinding.recycler)
        super.onDestroyView()
    }

    override fun onPause() {
        saveState(communityBinding.recycler)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps the listener from being added twice when resume follows resume
        // without a stop.
        scrollListener?.let { communityBinding.recycler.removeOnScrollListener(it); communityBinding.recycler.addOnScrollListener(it) }

        // Reloads only when the view model holds no posts or the posts adapter shows none; a
        // filled list is left as it is.
        if (viewModel.posts.isEmpty() || (viewModel.posts.isNotEmpty() && postsAdapter.items.isEmpty())) {
            val story = storyId
            when {
                // Order matters: a pending story wins over loading tags, and a page-0 request of
                // the current tag runs only once tags exist.
                story != null && !storyOpened -> viewModel.selectedTag.value = story
                viewModel.tags.isEmpty() -> viewModel.load()
                else -> viewModel.request.value = CommunityRequest(0, currentTag?.id)
            }
        }
    }

    fun selectTagById(
        tagId: Int?,
        onActionCallback: (Int) -> Unit
    ) {
        // Works on a copy so the list submitted below is a new instance and the adapter diffs it
        // against the old one.
        val currentTags = tagAdapter?.currentList?.toMutableList() ?: arrayListOf()
        val updatedTags = ArrayList(currentTags).toMutableList()
        var index = -1

        // Example: ids [3, 5, 7] with 5 selected and tagId 7 give 5 deselected, 7 selected and no
        // longer new, and index 2. With no match index stays -1; with duplicates it ends on the
        // last match.
        updatedTags.forEachIndexed { tagIndex, tag ->
            if (tag.isSelected == true && tag.id != tagId) {
                // Deselect previously selected tag
                updatedTags[tagIndex] = tag.copy(isSelected = false)
            } else if (tag.id == tagId) {
                // Save the index of the selected tag and select it
                index = tagIndex
                updatedTags[tagIndex] = tag.copy(isSelected = true, isNew = false)
            }
        }

        // The callback runs after the diff is applied, so it can scroll to the row that was just
        // selected.
        tagAdapter?.submitList(updatedTags) { onActionCallback.invoke(index) }
    }

    override fun onStop() {
        scrollListener?.let { communityBinding.recycler.removeOnScrollListener(it) }
        // A null token removes every queued callback and message on the handler, so no delayed
        // step runs after stop.
        mainHandler.removeCallbacksAndMessages(null)
        pendingAction = null
        super.onStop()
    }

    override fun showItemAt(position: Int) {
        // Only a row that is currently laid out is reached; for an off-screen position the lookup
        // returns null and nothing changes.
        val layout = (communityBinding.recycler.findViewHolderForAdapterPosition(position) as? PostViewHolder)?.binding
        layout?.pollOverlay?.visibility = View.VISIBLE
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        activeFragment = this
        setupToolbar(communityBinding.toolbar.toolbar, getString(R.string.community_title))
        communityBinding.header.text2.text = getString(R.string.community_empty_title)
        communityBinding.header.text1.text = getString(R.string.failed_to_connect)

        // 120dp of bottom padding lifts the content of all three state layouts by the same amount.
        val height = (120.dpToPx())
        communityBinding.errorState.root.setPadding(0, 0, 0, height)
        communityBinding.header.root.setPadding(0, 0, 0, height)
        communityBinding.emptyState.root.setPadding(0, 0, 0, height)

        scrollListener = CommunityScrollListener(this, 0)
        communityBinding.refresh.setOnRefreshListener { viewModel.load() }

        communityBinding.emptyState.button.setOnClickListener { viewModel.load() }

        communityBinding.refresh.setColorSchemeResources(R.color.slate)

        with(communityBinding) {
            // No off-screen cache means rows scrolled away are rebound when they come back, not
            // reused as they were.
            recycler.setItemViewCacheSize(0)
            recycler.setHasFixedSize(true)
        }
        communityBinding.recycler.disableItemAnimator()

        if (concatAdapter == null) {
            postsAdapter = PostsAdapter(this, lifecycle, postsDependencies)
            postsAdapter.setHasStableIds(true)
            // PREVENT_WHEN_EMPTY holds back restoring the saved scroll state until the adapter has
            // items.
            postsAdapter.stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY

            MultiViewTypeAdapter(DiffCallback(10), 2).also { headerAdapter = it }.setHasStableIds(true)
            headerAdapter?.stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY

            CommunityTagAdapter(this).also { tagAdapter = it }.submitList(arrayListOf())
            tagAdapter?.stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
            tagAdapter?.setHasStableIds(true)

            // The header adapter's one item is the tag adapter itself.
            headerAdapter?.submitList(listOf(tagAdapter))

            // With shared view types, child adapters must not use one view type id for different
            // layouts; shared stable ids must be unique across all children.
            val config = ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .setStableIdMode(ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS)
                .build()
            // Rows are ordered statusAdapter first, then postsAdapter.
            ConcatAdapter(config).also { concatAdapter = it }.addAdapter(statusAdapter)
            concatAdapter?.addAdapter(postsAdapter)
        }

        communityBinding.recycler.adapter = concatAdapter

        observeViewModel()

        // Item view type 2 is the only row when the adapter shows an error placeholder
        if (viewModel.posts.isNotEmpty() || (postsAdapter.items.size == 1 && postsAdapter.getItemViewType(0) == 2)) {
            // Only ever hides errorState here; showing it is left to setEmptyViewVisible.
            communityBinding.errorState.root.visibility = View.GONE
        }

        communityBinding.recycler.post {
            // Posted so the tag row has been laid out before it is scrolled to the selected tag.
            val selectedIndex = tagAdapter?.currentList?.indexOfFirst { it.isSelected == true } ?: -1
            if (selectedIndex >= 0) scrollToTagPosition(selectedIndex)
        }
    }

    /**
     * Each finished create_post_worker run, whether it succeeded, failed or was cancelled, reloads
     * the feed from the top once, as if the screen had just been shown; a run already handled is
     * not handed on again when the view is made again.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.status.observe(viewLifecycleOwner) { resource ->
            requireActivity().invalidateMenu()
            if (resource?.status == Resource.Status.SUCCESS) stopRefreshing()
        }

        // Any event, whatever its content, stops the refresh indicator.
        viewModel.events.observe(viewLifecycleOwner) { stopRefreshing() }

        // A story asked for (link or push) picks its tag; a public one's feed then loads and opens
        // the story's group; a private one's tag opens on it, once: a view made again does not
        // open it again.
        viewModel.storyDetail.observe(viewLifecycleOwner) { resource ->
            if (storyOpened && resource.data?.tag?.private == true) return@observe
            // A pending story's details go to CommunityFragmentObserver; the load below starts
            // only before the story is opened, once the result stops loading and when its tag is
            // not private.
            CommunityFragmentObserver(this, 0)(resource)
            if (!storyOpened && resource.status != Resource.Status.LOADING && resource.data?.tag?.private != true) viewModel.load()
        }

        // Observe the unique 'create_post_worker' job
        workManager.getWorkInfosForUniqueWorkLiveData("create_post_worker").observe(viewLifecycleOwner) { workInfos ->
            val info = workInfos?.firstOrNull()
            // The LiveData replays its last value to a new observer, and the id kept in the
            // fragment field keeps a finished run from reloading twice after the view is
            // recreated.
            if (info != null && info.state.isFinished && info.id != handledPostWorkId) {
                handledPostWorkId = info.id
                onUserVisibilityChanged(true)
            }
        }
    }

    fun scrollToTagPosition(position: Int) {
        val adapter = concatAdapter ?: return
        // Returns when the list is empty or the position is past the last tag.
        if (adapter.itemCount == 0 || (tagAdapter?.itemCount ?: 0) <= position) return

        try {
            // Expects adapter position 0 to hold the nested tags row; any other holder casts to
            // null and nothing scrolls.
            val nestedViewHolder = communityBinding.recycler.findViewHolderForAdapterPosition(0) as? NestedListViewHolder
            val layoutManager = nestedViewHolder?.binding?.recyclerView?.layoutManager
            (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, if (position > 0) 36.dpToPx() else 0)
        } catch (e: Exception) { }
    }

    fun resetScrollPosition() {
        try {
            val originalLayoutManager = communityBinding.recycler.layoutManager as LinearLayoutManager
            // Jump close to the top first so the smooth scroll stays short
            if (originalLayoutManager.findFirstVisibleItemPosition() > 10) {
                communityBinding.recycler.scrollToPosition(10)
            }
            // Posted so the smooth scroll starts after the jump has been laid out; a non-linear
            // layout manager throws on the cast above and the catch skips the whole reset.
            communityBinding.recycler.post { communityBinding.recycler.smoothScrollToPosition(0) }
        } catch (e: Exception) { }
    }
}
