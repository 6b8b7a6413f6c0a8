/*
 * Lists the community posts for one tag, taken from the navigation arguments, under a collapsing
 * app bar that shows the tag's title, short description, name and image. onCreateView binds
 * refresh_list into RefreshListBinding, sets currentTag and privateStoryId, and registers this
 * fragment as a menu provider tied to the view lifecycle. onViewCreated fills the header, attaches
 * a ConcatAdapter holding headerAdapter followed by a PostsAdapter, and wires the refresh and
 * create-post actions. onResume either hides the error view or posts CommunityRequest(0, tag id)
 * to viewModel.requests. The state overrides let the base class toggle the empty, error and
 * loading views.
 */
package com.garreno.app.ui.main.community.tags

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.p1_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import views.ViewFinder as ViewLookup
import com.garreno.app.R
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.persistence.model.CommunityRequest
import com.garreno.persistence.model.CommunityTag
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialSharedAxis
import app.databinding.RefreshListBinding
import com.garreno.app.databinding.CustomButtonBinding
import com.garreno.app.databinding.EmptyStateBinding as LoadingViewBinding
import app.community.callbacks.CommunityScrollListener
import app.community.callbacks.PostItemListener
import app.community.callbacks.PostViewHolder
import app.community.callbacks.PostsAdapter
import com.garreno.app.databinding.ErrorStateBinding as EmptyStateBinding
import app.community.tags.AppBarOffsetListener
import app.community.tags.PrivateTagPostsFragmentArgs
import ui.configureRecycler
import app.util2.dpToPx
import app.util2.loadImage

class PrivateTagPostsFragment : BaseCommunityFragment(),   MenuProvider, PostItemListener {


    /**
     * This casts the inherited binding on every read, so it is usable only after onCreateView has
     * stored a RefreshListBinding.
     */
    val listBinding: RefreshListBinding
        get() = binding as RefreshListBinding

    private val navArgs by navArgs<PrivateTagPostsFragmentArgs>()
    /**
     * The adapter chain is kept on the fragment, so when the view is recreated the existing chain
     * is reattached rather than rebuilt.
     */
    override var concatAdapter: ConcatAdapter? = null

    /**
     * The tag is read from the arguments on first use and then stays fixed for the life of the
     * fragment.
     */
    val communityTag: CommunityTag by lazy { navArgs.selectedTag }
    /**
     * This comes from the expiredStory argument. When it is true, the created message is shown and
     * the first resume requests a refresh.
     */
    private val showCreatedToast: Boolean by lazy { navArgs.expiredStory }
    /**
     * This is cleared by the first onResume that sees showCreatedToast. On the first view,
     * onViewCreated runs before that resume, so the toast shows only then.
     */
    private var createdToastPending = true



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Z-axis transitions run forward on entry and backward on return, 600 ms each.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = 600
        }

        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = 600
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setupFragment runs before any view is inflated.
        setupFragment()

        val view = inflater.inflate(R.layout.refresh_list, container, false)
        // Binds the required child views; the first missing one is reported by its resource name
        var missingId = 2131361974
        val appBarView = ViewLookup.findChildView(2131361974, view)
        if (appBarView != null) {
            // appBarView must be an AppBarLayout, or this cast throws ClassCastException.
            val appBarLayout = appBarView as AppBarLayout
            // App bar children are looked up inside appBarView with their own tracker, so an error
            // names the first absent view within the app bar.
            var missingAppBarId = 2131362128
            var appBar: p1_2? = null
            // The collapsing toolbar here, and the image checked next, only have to exist. p1_2 is
            // built without either of them.
            if ((ViewLookup.findChildView(2131362128, appBarView) as CollapsingToolbarLayout?) != null) {
                missingAppBarId = 2131362175
                val coverImg = ViewLookup.findChildView(2131362175, appBarView) as AppCompatImageView?
                if (coverImg != null) {
                    missingAppBarId = 2131362177
                    if ((ViewLookup.findChildView(2131362177, appBarView) as AppCompatImageView?) != null) {
                        missingAppBarId = 2131362358
                        val secondImg = ViewLookup.findChildView(2131362358, appBarView) as AppCompatImageView?
                        if (secondImg != null) {
                            missingAppBarId = 2131363137
                            val toolbar = ViewLookup.findChildView(2131363137, appBarView) as MaterialToolbar?
                            if (toolbar != null) {
                                missingAppBarId = 2131363167
                                val shortDescText = ViewLookup.findChildView(2131363167, appBarView) as AppCompatTextView?
                                if (shortDescText != null) {
                                    missingAppBarId = 2131363168
                                    val nameText = ViewLookup.findChildView(2131363168, appBarView) as AppCompatTextView?
                                    if (nameText != null) {
                                        missingAppBarId = 2131363169
                                        val titleText = ViewLookup.findChildView(2131363169, appBarView) as AppCompatTextView?
                                        if (titleText != null) {
                                            appBar = p1_2(appBarLayout, coverImg, secondImg, toolbar, shortDescText, nameText, titleText)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // appBar stays null if any app bar lookup failed, so that failure is reported before
            // the outer lookups go on.
            if (appBar == null) {
                val resourceName = appBarView.resources.getResourceName(missingAppBarId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            missingId = 2131362279
            val loadingRoot = ViewLookup.findChildView(2131362279, view)
            if (loadingRoot != null) {
                // Included layouts are bound from the root views found for them.
                val loadingView = LoadingViewBinding.bind(loadingRoot)
                missingId = 2131362296
                val counterRoot = ViewLookup.findChildView(2131362296, view)
                if (counterRoot != null) {
                    val counterView = CustomButtonBinding.bind(counterRoot)
                    missingId = 2131362561
                    val emptyRoot = ViewLookup.findChildView(2131362561, view)
                    if (emptyRoot != null) {
                        val emptyState = EmptyStateBinding.bind(emptyRoot)
                        val rootLayout = view as CoordinatorLayout
                        missingId = 2131362912
                        val recyclerView = ViewLookup.findChildView(2131362912, view) as RecyclerView?
                        if (recyclerView != null) {
                            missingId = 2131363076
                            val refreshLayout = ViewLookup.findChildView(2131363076, view) as SwipeRefreshLayout?
                            if (refreshLayout != null) {
                                binding = RefreshListBinding(rootLayout, appBar, loadingView, counterView, emptyState,
                                    recyclerView, refreshLayout)

                                // currentTag is set here, before onViewCreated. onResume and
                                // onRefreshStateChanged later take its id for their requests.
                                currentTag = communityTag

                                (requireActivity() as MenuHost).addMenuProvider(
                                    this, viewLifecycleOwner,
                                    Lifecycle.State.RESUMED
                                )

                                privateStoryId = navArgs.privateStoryId

                                return listBinding.root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)


        owner = this@PrivateTagPostsFragment
        // The toolbar is handed to setupToolbar, and the app bar's offset listener receives this
        // fragment.
        setupToolbar(listBinding.appBar.d as MaterialToolbar)
        (listBinding.appBar.a as AppBarLayout).addOnOffsetChangedListener(AppBarOffsetListener(this@PrivateTagPostsFragment))

        (listBinding.appBar.g as AppCompatTextView).text = communityTag.title ?:""
        (listBinding.appBar.e as AppCompatTextView).text = communityTag.shortDesc ?:""
        (listBinding.appBar.f as AppCompatTextView).text = communityTag.name ?:""

        (listBinding.appBar.b as AppCompatImageView).loadImage(
            "${communityTag.image}",
            placeholderDrawable = R.drawable.telegram_backdrop
        )

         // The same 120 dp bottom padding goes on the error view, the loading view and the counter
         // view.
         listBinding.let {
            it.refreshLayout.setColorSchemeResources(R.color.accent_dark)
             it.loadingView.message.text = getString(R.string.message_community)
             it.loadingView.title.text = getString(R.string.welcome_title_community)
             it.emptyState.primary.setPadding(0,0,0,120.dpToPx())
             it.loadingView.root.setPadding(0,0,0,120.dpToPx())
             it.counterView.root.setPadding(0,0,0,120.dpToPx())

        }

        // A new scroll listener is created for each view and is registered in onResume.
        scrollListener = CommunityScrollListener(this@PrivateTagPostsFragment, 0)



            listBinding.recyclerView.let {
            // With a view cache size of 0, every row that leaves the screen goes back through the
            // pool and is rebound.
            it.setItemViewCacheSize(0)
            it.setHasFixedSize(true)
            it.configureRecycler()

            // Only the first view creation builds the adapters. Later views reuse the same
            // postsAdapter and headerAdapter.
            if (concatAdapter == null) {
                postsAdapter = PostsAdapter(this, this.lifecycle, sessionState)
                // ConcatAdapter with SHARED_STABLE_IDS requires every child adapter to have stable
                // ids, so this must be set before the adapter is added.
                postsAdapter.setHasStableIds(true)
                // PREVENT_WHEN_EMPTY holds back restoring the scroll position until the adapter
                // has items.
                postsAdapter.stateRestorationPolicy =
                    RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                // With isolateViewTypes set to false, both child adapters share view types and
                // therefore the view pool, so their type values must mean the same thing.
                concatAdapter = ConcatAdapter(
                    ConcatAdapter.Config.Builder()
                        .setIsolateViewTypes(false)
                        .setStableIdMode(ConcatAdapter.Config.StableIdMode.SHARED_STABLE_IDS)
                        .build()
                ).apply {
                    // headerAdapter must already be non-null, or the !! throws. It is added first,
                    // so its rows come before the posts.
                    addAdapter(headerAdapter!!)
                }

                concatAdapter?.addAdapter(postsAdapter)
            }

            it.adapter = concatAdapter
        }

        setupRefresh()
        // SwipeRefreshLayout keeps a single listener, so this one, set after setupRefresh, is the
        // one in effect. A swipe takes the false branch of onRefreshStateChanged, which fetches
        // again.
        listBinding.refreshLayout.setOnRefreshListener { onRefreshStateChanged(false) }

        listBinding.counterView.button.let {
            it.setOnClickListener {
                // The counter button and the action_post menu item both open post creation.
                openCreatePost()
            }
        }

        // Shown once per fragment instance while the flag is set.
        if (showCreatedToast && createdToastPending) {
            Toast.makeText(requireContext(), getString(R.string.created_course), Toast.LENGTH_LONG).show()
        }

    }

    override fun onResume() {
        super.onResume()
        // The status bar is transparent while the fragment is resumed; onStop sets it back to
        // surface_dark.
        requireActivity().window.statusBarColor = Color.TRANSPARENT
        scrollListener?.let {
            // Removing the listener before adding it keeps exactly one registration across
            // repeated resumes.
            listBinding.recyclerView.removeOnScrollListener(it)
            listBinding.recyclerView.addOnScrollListener(it)
        }

        // While the flag is set, the first resume marks the list for refresh.
        if (showCreatedToast && createdToastPending) {
            needsRefresh = true
            createdToastPending = false
        }

        // When posts is non-empty, the inner check reduces to postsAdapter.items being non-empty.
        // So the error view is hidden only when both hold posts. For example, 5 posts in the view
        // model with an empty adapter still sends a request.
        if (viewModel.posts.isNotEmpty()
            && (viewModel.posts.isEmpty() ||
                    postsAdapter.items.size != 0)
        ) {
            listBinding.emptyState.primary.visibility = View.GONE
        }else{
            // currentTag?.id is null if no tag is set, and the request then carries a null id.
            val request = CommunityRequest(0, currentTag?.id)
            viewModel.requests.postValue(request)

        }
    }

    override fun showEmptyState(show: Boolean) {

        // Despite its name, showEmptyState toggles counterView. The error view is
        // emptyState.primary, toggled in showErrorState.
        listBinding.counterView.root.visibility = if(show) View.VISIBLE else View.GONE
    }

    override fun showErrorState(show: Boolean) {
        listBinding.emptyState.primary.visibility = if(show) View.VISIBLE else View.GONE

    }

    override fun hideLoadingState() {
        listBinding.loadingView.root.visibility = View.GONE
    }

    override fun onRefreshStateChanged(isRefreshing: Boolean) {
        when(isRefreshing){
            false -> {
                // A false value starts a fresh load: the base handling runs first, then posts for
                // the current tag are fetched.
                super.onRefreshStateChanged(isRefreshing)
                viewModel.fetchPosts(CommunityRequest(0, currentTag?.id))

            }
            true -> {
                // A true value restores posts from postsAdapter.cachedId instead of fetching.
                restoreCachedPosts(postsAdapter.cachedId)

            }
        }
    }


    override fun onStop() {
        super.onStop()
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.surface_dark)
    }

    override fun postToRecycler(runnable: Runnable) {
        // The runnable is queued on the RecyclerView's message queue, so it runs later on the main
        // thread.
        listBinding.recyclerView.post(runnable)
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_main, menu)
        // The post action is visible only when the tag reports that posts can be created.
        menu.findItem(R.id.action_post).isVisible =  communityTag.canCreatePost()

    }

    override fun onPrepareMenu(menu: Menu) {

    }

    override fun onMenuClosed(menu: Menu) {

    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_post -> {
                openCreatePost()
            }
        }

                // This returns false even after action_post is handled, so the menu host treats
                // the selection as unhandled.
                return false
    }

    override fun showSnackbar(message: String, colorId: Int, show: (Snackbar) -> Unit, anchor: View?) {
        val snackbar = Snackbar.make(listBinding.recyclerView, message, Snackbar.LENGTH_SHORT)
        // The caller's show lambda receives the snackbar before the colours and anchor are applied
        // and before show() is called. colorId becomes the background, and titles_dark is used for
        // the text and action colours.
        show(snackbar)
        snackbar.view.setBackgroundColor(listBinding.recyclerView.context.getColor( colorId ))
        snackbar.setActionTextColor(listBinding.recyclerView.context.getColor(R.color.titles_dark))
        snackbar.setTextColor(listBinding.recyclerView.context.getColor(R.color.titles_dark))
        // Clearing the action button's background leaves only its text. The ?. skips this if no
        // such view is found.
        snackbar.view.findViewById<Button>(com.google.android.material.R.id.snackbar_action)?.background = null
        anchor?.let { snackbar.setAnchorView(it) }
        snackbar.show()
    }

    override fun stopRefreshing() {
        listBinding.refreshLayout.isRefreshing = false
    }

    override fun showItemOverlay(index: Int) {

        (listBinding.recyclerView.findViewHolderForAdapterPosition(index) as? PostViewHolder)?.binding?.pollOverlay?.visibility = View.VISIBLE
    }

}
