/*
 * Hosts the app's main screen: a nested navigation graph with a bottom navigation bar, plus
 * routing of actions, deep links and cast requests to the screens they open. onViewCreated must
 * run first, since it assigns the lateinit mainNavController, wires the bar's listeners and starts
 * the LiveData observers that feed this class. Tab screens and product detail go through
 * mainNavController, while lessons, auth, web views and post screens go through navController.
 * Every destination change re-runs updateBottomNavVisibility to show or hide the bar. handleAction
 * and handleDeepLink are the two entry points, and they lead to openLessonScreen, openAuthScreen,
 * tryCastPlayback or navigateToMainTab. Shared state includes pendingProduct, which is used up on
 * the next onResume, and mainHandler2, which holds at most one delayed navigation.
 */
package com.garreno.app.ui.main

import app.tasks.ActionDialogClickListener
import app.tasks.DestinationChangeListener
import app.tasks.LayoutListener
import mainscreen.LessonCastFallback
import app.tasks.LessonDialogClickListener
import app.tasks.MainFragmentDividerTask
import app.tasks.MainFragmentEventObserver
import app.tasks.MainFragmentNavigationTask
import app.tasks.MainFragmentResultListener
import app.tasks.MainNavigationListener
import app.tasks.MainToAuthAction
import app.tasks.MainViewModel
import mainscreen.MainViewModelObserver
import mainscreen.ModeObserver
import mainscreen.PostCastFallback
import app.tasks.MainToAuthAction as ToAuthScreenAction
import app.tasks.ToEmailConfirmationDirections
import app.tasks.ToLiveDirections
import app.tasks.ToPostDetailDirections

import app.dispatch.DispatchTask

import cast.CastHelper

import dialogs.DialogUtils

import app.util.CloseUtils

import app.ui.listeners.DialogCancelListener

import session.SessionHolder

import app.tasks2.SdkTaskRunner

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.dynamicfeatures.fragment.DynamicNavHostFragment
import androidx.navigation.ui.NavigationUI

import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentMainBinding
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.getLessonDetail
import com.garreno.app.ui.main.community.CommunityFragment
import com.garreno.app.ui.main.community.live.LiveFragment
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.app.ui.main.home.HomeFragment
import com.garreno.app.ui.main.product_detail.ProductDetailFragment
import com.garreno.app.utils.cast.CastPlayStatus
import com.garreno.app.utils.webview.WebviewDirections
import com.garreno.persistence.model.Action
import com.garreno.persistence.model.HomeMenu
import app.home.ActionHomeToHomeMenu
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.Product
import com.garreno.persistence.model.RequestPlayOnTV
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialSharedAxis

import kotlin.Pair

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class MainFragment : BaseFragment() {
    /**
     * Created once in onViewCreated and reused when the view is recreated. It is detached in
     * onDestroyView so the controller never calls into a view that is gone.
     */
    var destinationListener: DestinationChangeListener? = null
    /**
     * Opened and cleared on the next onResume. It is never set in this class.
     */
    var pendingProduct: Product? = null
    /**
     * Assigned in onViewCreated. Any method that reads this or mainNavController before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mainNavHostFragment: DynamicNavHostFragment
    lateinit var mainNavController: NavController
    /**
     * Holds no popUpTo and no animations, so navigateToMainTab manages the back stack through its
     * own popBackStack calls.
     */
    val mainTabNavOptions = NavOptions.Builder().build()
    val viewModel: MainViewModel by viewModel()
    val sessionHolder: SessionHolder by inject()
    /**
     * Runs delayed navigation on the main thread. It is emptied in onStop and before each new post
     * in openPostComments, so only the latest task can fire.
     */
    val mainHandler2 = Handler(Looper.getMainLooper())
    val selectedTab: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), MainNavigationListener(this))

    companion object {
        // Returns true and opens the auth screen with code 0 for a guest. Callers treat true as
        // "stop here".
        fun redirectToLoginIfNeeded(fragment: MainFragment): Boolean {
            if (!fragment.sessionState.isLoggedIn()) {
                fragment.openAuthScreen(0)
                return true
            }
            return false
        }

        /** True when navigation must wait: a guest was sent to the login screen instead. */
        fun isNavigationBlocked(fragment: MainFragment): Boolean = redirectToLoginIfNeeded(fragment)

        // Returns false only when a guest was redirected, and true otherwise. Example: with the
        // stack home → community → postDetail and the defaults, popBackStack(community, false)
        // pops postDetail and returns true, so no new entry is created.
        fun navigateToMainTab(fragment: MainFragment, resetStack: Boolean = false, args: Bundle? = null, navigate: Boolean = false): Boolean {
            if (redirectToLoginIfNeeded(fragment)) return false
            val currentDestination = fragment.mainNavController.currentDestination
            val navOptions = fragment.mainTabNavOptions
            // The tab is fixed to the community destination whatever the caller passes.
            val tabId = R.id.communityFragment

            // When the community tab is already showing, nothing happens unless navigate is set.
            // If it is set, the entry is popped inclusively and rebuilt with args.
            if (currentDestination?.id == tabId) {
                if (navigate) {
                    fragment.mainNavController.popBackStack(tabId, true)
                    fragment.mainNavController.navigate(tabId, args, navOptions, null)
                }
            } else {
                // resetStack always navigates, even when the inclusive pop finds no community
                // entry. Without it, an existing entry is reused and a new one is made only when
                // the pop returns false.
                if (resetStack) {
                    fragment.mainNavController.popBackStack(tabId, true)
                    fragment.mainNavController.navigate(tabId, args, navOptions, null)
                } else {
                    val popped = fragment.mainNavController.popBackStack(tabId, false)
                    if (!popped) {
                        fragment.mainNavController.navigate(tabId, args, navOptions, null)
                    }
                }
            }
            return true
        }

        // The default for openExternalBrowser is true unless the lesson sets openInExternalBrowser
        // to false, and it is also true for a null lesson. A null action, a null type or an
        // unlisted type does nothing.
        fun handleAction(
            fragment: MainFragment,
            action: Action?,
            product: Product? = null,
            lesson: Lesson? = null,
            openExternalBrowser: Boolean = lesson?.openInExternalBrowser != false
        ) {
            if (action != null && action.type != null) {
                when (action.type) {
                    "PAYWALL" -> {
                        val url = action.url
                        // Passes the url and product through unchecked, either of which may be
                        // null.
                        fragment.trackPurchase(url, product)
                    }
                    "REGISTER" -> {
                        fragment.openAuthScreen(0)
                    }
                    "EXTERNAL_URL" -> {
                        // For EXTERNAL_URL, FILE and HTML, a lesson always wins over the action's
                        // url and opens the lesson screen instead.
                        if (lesson != null) {
                            fragment.openLessonScreen(lesson)
                        } else if (openExternalBrowser) {
                            val url = action.url
                            if (url != null) {
                                CloseUtils.openExternalUrl(fragment.requireActivity(), url)
                            }
                        } else {
                            // This is reached when there is no lesson and the lesson-derived flag
                            // is false, so the url loads in the in-app web view.
                            fragment.navigateSafely(fragment.navController, WebviewDirections(action.url.toString()))
                        }
                    }
                    "INTERNAL_URL" -> {
                        val url = action.url
                        // An INTERNAL_URL action is routed by the same scheme rules as a deep
                        // link.
                        fragment.handleDeepLink(url, null)
                    }
                    "EMAIL_CONFIRMATION" -> {
                        fragment.navigateSafely(fragment.navController, ToEmailConfirmationDirections(null))
                    }
                    "FILE" -> {
                        if (lesson != null) {
                            fragment.openLessonScreen(lesson)
                        } else {
                            val url = action.url
                            if (url != null) {
                                CloseUtils.openFile(url, fragment.requireActivity())
                            }
                        }
                    }
                    "HTML" -> {
                        if (lesson != null) {
                            fragment.openLessonScreen(lesson)
                        } else {
                            fragment.navigateSafely(fragment.navController, WebviewDirections(action.url.toString()))
                        }
                    }
                    "WAITING" -> {
                        // The dialog appears only when the lesson has a non-empty waiting title.
                        // Otherwise WAITING does nothing.
                        if (!lesson?.waiting_title.isNullOrEmpty()) {
                            val context = fragment.requireContext()
                            val title = lesson?.waiting_title.toString()
                            val message = lesson?.waiting_subtitle.toString()
                            val ok = fragment.getString(2132018525)
                            DialogUtils.showDialog(context, title, message, ok)
                        }
                    }
                    "QUIZ", "SOUND", "VIDEO" -> {
                        // Sound playback ends an active cast session first.
                        if (action.type == "SOUND") {
                            val castContext = fragment.castContext
                            if (castContext != null && CastHelper.isConnected(castContext)) {
                                fragment.castContext?.let { CastHelper.stopCasting(it) }
                            }
                        }
                        // VIDEO first tries casting, and the lesson opens only when
                        // tryCastPlayback returns false. QUIZ and SOUND skip that check. Example:
                        // a VIDEO action with no cast session and no connected TV gets false back,
                        // so the lesson opens. A null lesson opens nothing in any case.
                        if ((action.type != "VIDEO" || !fragment.tryCastPlayback(lesson, null)) && lesson != null) {
                            fragment.openLessonScreen(lesson)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Stored in BaseFragment's binding field, which getMainBinding casts back to
        // FragmentMainBinding.
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return getMainBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both transitions last 600 ms. openLessonScreen and openAuthScreen later replace
        // reenterTransition with a shared-axis one.
        val enter = MaterialFadeThrough().apply {
            setDuration(600L)
        }
        enterTransition = enter

        val reenter = MaterialFadeThrough().apply {
            setDuration(600L)
        }
        reenterTransition = reenter

        // Each request key gets its own listener instance, told apart by the index passed with it.
        setFragmentResultListener("request_key_login", MainFragmentResultListener(this, 0)::invoke)
        setFragmentResultListener("request_key_cast_tv", MainFragmentResultListener(this, 1)::invoke)
        setFragmentResultListener("request_key_create_post", MainFragmentResultListener(this, 2)::invoke)
        setFragmentResultListener("request_key_confirm_email", MainFragmentResultListener(this, 3)::invoke)
        setFragmentResultListener("request_key_get_lesson", MainFragmentResultListener(this, 4)::invoke)
        setFragmentResultListener("request_key_open_lesson", MainFragmentResultListener(this, 5)::invoke)
    }

    override fun onDestroyView() {
        // The bar is hidden and the destination listener removed before the view goes, so the
        // controller stops calling into this view.
        hideBottomNavigation(animate = true)
        destinationListener?.let { mainNavController.removeOnDestinationChangedListener(it) }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The loaded flag is used once: it is reset before the refresh, so one set triggers
        // exactly one refresh of the visible child. A child of any other type gets no refresh.
        if (viewModel.loaded) {
            viewModel.loaded = false
            val fragment = getCurrentChildFragment()
            when (fragment) {
                is HomeFragment -> fragment.refreshTagList()
                is ProductDetailFragment -> fragment.reloadProduct()
                is CommunityFragment -> fragment.onUserVisibilityChanged(false)
                is PostDetailFragmentV2 -> fragment.fetchPostIdForLoad()
                is LiveFragment -> fragment.getLiveViewModel().postId.value = fragment.post?.id ?: 0
            }
        }
        if (pendingProduct != null) {
            // Product detail opens only after the child refresh above, and the pending value is
            // cleared so the next resume doesn't open it again.
            openProductDetail(pendingProduct!!)
            pendingProduct = null
        }
        // Re-applies the bar state for the current destination without animation, so it matches
        // the screen on return.
        val currentDest = mainNavController.currentDestination
        if (currentDest != null) {
            updateBottomNavVisibility(currentDest, animate = false)
        }
    }

    override fun onStop() {
        // Drops any delayed navigation from openPostComments so it cannot fire while the fragment
        // is stopped.
        mainHandler2.removeCallbacksAndMessages(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the nav host fragment in the layout is of another type.
        val navHost = childFragmentManager.findFragmentById(R.id.nav_host_fragment) as DynamicNavHostFragment
        mainNavHostFragment = navHost
        mainNavController = navHost.navController
        val bottomNav = getMainBinding().bottomNavigationView

        // The listeners set at the end of this block replace the item listeners that NavigationUI
        // installs here, so taps and reselects go through MainNavigationListener.
        NavigationUI.setupWithNavController(bottomNav, mainNavController)

        val eduItem = getMainBinding().bottomNavigationView.menu.findItem(R.id.exploreFragment)
        getDataStore()
        eduItem.isVisible = true

        val shortsItem = getMainBinding().bottomNavigationView.menu.findItem(R.id.shortsFragment)
        val configs = getDataStore().configProvider.getConfigs()
        // Shorts appear only when the config flag is exactly true. Null configs, features or flag
        // all hide the item.
        val isShortsEnabled = configs?.features?.shorts?.enabled == true
        shortsItem.isVisible = isShortsEnabled
        // The bar starts 100 px down, the same offset hideBottomNavigation uses, so
        // showBottomNavigation can animate it up to 0.
        getMainBinding().bottomNavigationView.translationY = 100.0f
        getMainBinding().bottomNavigationView.setOnItemSelectedListener(MainNavigationListener(this))
        getMainBinding().bottomNavigationView.setOnItemReselectedListener(MainNavigationListener(this))

        if (destinationListener == null) {
            destinationListener = DestinationChangeListener(this)
        }
        mainNavController.addOnDestinationChangedListener(destinationListener!!)
        getMainBinding().bottomNavigationView.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this, 0))

        // These observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        sessionHolder.updates.observe(viewLifecycleOwner, ModeObserver(0, MainFragmentEventObserver(this, 0)))

        (requireActivity() as MainActivity).activityEvents.observe(viewLifecycleOwner, ModeObserver(0, MainFragmentEventObserver(this, 1)))

        getCastViewModel().transformedData.observe(viewLifecycleOwner, MainViewModelObserver(this, 0))

        (requireActivity() as MainActivity).getActivityViewModel().pendingAction.observe(viewLifecycleOwner, ModeObserver(0, MainFragmentEventObserver(this, 2)))

        sessionState.userState.observe(viewLifecycleOwner, ModeObserver(0, MainFragmentEventObserver(this, 3)))
    }

    fun getMainBinding(): FragmentMainBinding {
        return binding as FragmentMainBinding
    }

    fun showBottomNavigation(animate: Boolean) {
        // Returns early if the bar is already visible, so repeated calls neither restart the
        // animation nor re-run the start action.
        if (getMainBinding().bottomNavigationView.visibility == View.VISIBLE) return
        getMainBinding().bottomNavigationView.visibility = View.VISIBLE
        if (!animate) {
            getMainBinding().bottomNavigationView.translationY = 0.0f
            getMainBinding().bottomNavigationView.alpha = 1.0f
            getMainBinding().bottomDivider.visibility = View.VISIBLE
        } else {
            // Visibility is set before the animation starts so alpha and translation can be seen
            // moving from their current values to 1 and 0 over 200 ms.
            getMainBinding().bottomNavigationView.animate()
                .withStartAction(MainFragmentDividerTask(this, 2))
                .withEndAction(SdkTaskRunner(19))
                .alpha(1.0f)
                .translationY(0.0f)
                .setDuration(200L)
        }
    }

    fun hideBottomNavigation(animate: Boolean) {
        // Acts only on a visible bar. The animated path moves only the translation to 100 px,
        // leaving alpha unchanged.
        if (getMainBinding().bottomNavigationView.visibility == View.VISIBLE) {
            if (!animate) {
                getMainBinding().bottomNavigationView.translationY = 100.0f
                getMainBinding().bottomNavigationView.visibility = View.GONE
                getMainBinding().bottomDivider.visibility = View.GONE
            } else {
                getMainBinding().bottomNavigationView.animate()
                    .translationY(100.0f)
                    .withStartAction(MainFragmentDividerTask(this, 0))
                    .withEndAction(DispatchTask(getMainBinding().bottomNavigationView, 1))
                    .setDuration(200L)
            }
        }
    }

    /**
     * Returns the first fragment held by the nested host's child manager, and throws
     * IndexOutOfBoundsException when it holds none.
     */
    fun getCurrentChildFragment(): Fragment {
        val nestedFragments = mainNavHostFragment.childFragmentManager.fragments
        return nestedFragments[0]
    }

    fun getCastViewModel(): MainViewModel = viewModel

    /** Member form of [Companion.handleAction] for the tabs' screens. */
    fun handleAction(
        action: Action?, product: Product? = null, lesson: Lesson? = null,
        openExternalBrowser: Boolean = lesson?.openInExternalBrowser != false
    ) = handleAction(this, action, product, lesson, openExternalBrowser)

    /** Selects the bottom navigation tab at [index], as a tap on it would. */
    fun selectTab(index: Int) {
        val bottomNav = getMainBinding().bottomNavigationView
        // Position counts menu order, including items hidden in onViewCreated. Setting
        // selectedItemId fires the item-selected listener, so the selection goes through
        // MainNavigationListener.
        bottomNav.selectedItemId = bottomNav.menu.getItem(index).itemId
    }

    /** Opens search from the home screen's header. */
    fun openSearch() = mainNavController.navigate(2131361878)

    /** Opens the notifications list from the home screen's header. */
    fun openNotifications() = mainNavController.navigate(2131361880)

    /** Opens the home app menu with the given items. */
    fun showMenu(menu: HomeMenu?) = navigateSafely(mainNavController, ActionHomeToHomeMenu(menu))

    /** Switches to the profile tab, through the same login check as a tap on it. */
    fun navigateToProfileManager() {
        // Goes through the bar's item-selected listener rather than navigating directly.
        getMainBinding().bottomNavigationView.selectedItemId = R.id.profileFragment
    }

    // Top-level tabs keep the bottom navigation visible; every other screen hides it.
    fun updateBottomNavVisibility(destination: NavDestination, animate: Boolean) {
        when (destination.id) {
            // Example: reaching the community destination shows the bar and checks the
            // communityFragment2 item. Explore and clips destinations are shown, but no item is
            // checked here.
            2131362435, R.id.exploreFragment, R.id.clipsFragment, R.id.communityFragment, 2131362879 -> {
                showBottomNavigation(animate)
                // The bar checks the tab of the screen shown: the home, community and profile
                // screens stand under other ids than their tabs.
                when (destination.id) { 2131362435 -> R.id.homeFragment; R.id.communityFragment -> R.id.communityFragment2; 2131362879 -> R.id.profileFragment; else -> null }
                    ?.let { getMainBinding().bottomNavigationView.menu.findItem(it).isChecked = true }
            }
            else -> {
                // A destination labelled "ClipsFragment" keeps the bar even when its id is not in
                // the list above.
                if (destination.label == "ClipsFragment") {
                    showBottomNavigation(animate)
                } else {
                    hideBottomNavigation(animate)
                }
            }
        }
    }

    fun showCastPrompt(onPositive: () -> Unit) {
        // onPositive is handed to the dialog as its positive-button action.
        DialogUtils.showDialog(requireContext(), getString(2132017420), getString(2132017417), getString(2132017419), getString(2132017418), onPositive)
    }

    fun confirmDeleteDownload(downloadItem: DownloadItem) {
        // The positive button receives the item so the listener knows which download to act on.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(2132017554))
            .setMessage(getString(2132017553))
            .setPositiveButton(getString(2132018561), DeleteDownloadClickListener(this, downloadItem))
            .setNegativeButton(getString(2132018170), DialogCancelListener(1))
            .show()
    }

    fun areNotificationsDisabled(): Boolean {
        // The version check comes first and short-circuits, so areNotificationsEnabled is never
        // called below API 24. On those versions the result is false.
        val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.areNotificationsEnabled()
    }

    fun requestPlayOnTv(lesson: Lesson?, post: Post?) {
        // Lesson fields take precedence, and the post is read only when the lesson is null. Both a
        // video id and a host are required, or nothing is posted.
        val videoId = if (lesson != null) lesson.video_id else post?.video_id
        val videoHost = if (lesson != null) lesson.videoHost else post?.video_host
        val lessonId = lesson?.id?.toString()
        if (videoId != null && videoHost != null) {
            val tvName = sessionState.connectedTv.value.toString()
            val token = sessionState.tvToken().toString()
            val request = RequestPlayOnTV(tvName, videoId, lessonId, token, videoHost)
            // Set with value, which LiveData requires to happen on the main thread.
            getCastViewModel().liveData.value = request
        }
    }

    fun openLessonScreen(lesson: Lesson) {
        val exitSharedAxis = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
            setDuration(600L)
        }
        exitTransition = exitSharedAxis

        val reenterSharedAxis = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
            setDuration(600L)
        }
        reenterTransition = reenterSharedAxis

        // The fetch runs in lifecycleScope, so it suspends without blocking and is cancelled with
        // the fragment. When the fetch yields no data, the lesson passed in is used.
        lifecycleScope.launch {
            // A lesson known by its id alone (a push, a link, a notification row) is read from the
            // server first, so it shows as one opened from a list does.
            val shown = lesson.id?.takeIf { lesson.name == null }?.let { getLessonDetail((requireActivity() as MainActivity).viewModel, it).data } ?: lesson
            navController.navigate(R.id.lessonFragment, bundleOf(Pair("Lesson", shown.copy(null))), null, null)
        }
    }

    fun openAuthScreen(tv_code: Int) {
        val exitSharedAxis = MaterialSharedAxis(MaterialSharedAxis.Y, true).apply {
            setDuration(600L)
        }
        exitTransition = exitSharedAxis

        val reenterSharedAxis = MaterialSharedAxis(MaterialSharedAxis.Y, false).apply {
            setDuration(600L)
        }
        reenterTransition = reenterSharedAxis

        // Code 1 pops any auth screen already on the stack inclusively before opening a new one.
        // Other codes navigate with no options.
        val navOptions = if (tv_code == 1) {
            NavOptions.Builder().setPopUpTo(R.id.fragment_auth, true).build()
        } else null

        navigateSafely(navController, ToAuthScreenAction(0), navOptions)
    }

    fun openPostComments(post: Post, commentId: Int) {
        // Checks login, switches to the community tab, and opens the post 600 ms later with the
        // comment id. A previous pending open is cancelled, so rapid calls open only the last
        // post.
        if (redirectToLoginIfNeeded(this)) return
        navigateToMainTab(this)
        val args = bundleOf(Pair("post", post), Pair("comment_id", commentId))
        mainHandler2.removeCallbacksAndMessages(null)
        mainHandler2.postDelayed(MainFragmentNavigationTask(this, args, 0), 600L)
    }

    fun openProductDetail(product: Product) {
        val args = bundleOf(Pair("product", product))
        // Does nothing while product detail is already showing. Example: on product A's detail,
        // calling this with product B leaves A on screen.
        if (mainNavController.currentDestination?.id != R.id.productDetailScreen) {
            mainNavController.navigate(R.id.productDetailScreen, args, null, null)
        }
    }

    /**
     * Returns true when this method handled the item, and false so the caller opens it locally.
     * Example: with no cast session and no connected TV it returns false at once. With a TV
     * connected it shows a three-button dialog and returns true.
     */
    fun tryCastPlayback(lesson: Lesson?, post: Post?): Boolean {
        val currentFragment = getCurrentChildFragment()
        if (castContext == null || !CastHelper.isConnected(castContext!!)) {
            if (sessionState.isTvConnected()) {
                val token = sessionState.connectedTv.value as String?
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(2132017540) + token)
                    .setMessage(getString(2132017536))
                    .setPositiveButton(getString(2132017318), LessonDialogClickListener(this, lesson, post, 0))
                    .setNeutralButton(getString(2132017339), LessonDialogClickListener(this, lesson, post, 1))
                    .setNegativeButton(getString(2132017317), ActionDialogClickListener(this, currentFragment, lesson, post))
                    .show()
                return true
            }
            return false
        }
        // A cast session is present here. Items whose chromecast flag is not exactly true get a
        // prompt whose positive choice runs the fallback, and true is returned.
        if (lesson != null && lesson.isChromecastEnabled != true) {
            showCastPrompt(LessonCastFallback(this, lesson))
            return true
        }
        if (post != null && post.isChromecastEnabled != true) {
            showCastPrompt(PostCastFallback(this, currentFragment, post, 0))
            return true
        }
        // The lesson id is preferred for the event, with the post id used otherwise.
        val itemId = lesson?.id?.toString()
            ?: (post?.id.toString())
        val itemType = if (lesson != null) "lesson" else "post"
        val eventParams = Bundle().apply {
            putString("os", "android")
            putString("type", itemType)
            putString("item_id", itemId)
        }
        getAnalyticsTracker().firebaseAnalytics.logEvent("chromecast_play", eventParams)
        // Returns true only when CastHelper.play reports SUCCESS.
        val success = castContext?.let { ctx ->
            val result = CastHelper.play(ctx, requireContext(), lesson, post, sessionState.getUser()?.api_token)
            result == CastPlayStatus.SUCCESS
        } ?: false
        return success
    }

    // Links with the app's own scheme are routed inside the app; any other link opens externally.
    fun handleDeepLink(deepLink: String?, post: Post?) {
        // Null or empty input opens nothing.
        if (deepLink.isNullOrEmpty()) return
        val uri = Uri.parse(deepLink)
        // The scheme must equal the configured one case-sensitively. A different or missing scheme
        // falls through to the external opener at the end.
        if (uri.scheme.equals(sessionState.getConfigs()?.urlscheme.toString(), false)) {
            // Host checks are substring matches tried in order. A timeline or posts link without a
            // numeric last segment switches to the community tab and then keeps testing the later
            // branches.
            if (uri.host.toString().contains("timeline")) {
                val postId = uri.lastPathSegment?.let { it.toIntOrNull() }
                if (postId != null) {
                    val updatedPost = post ?: Post(postId)
                    navigateSafely(navController, ToPostDetailDirections(updatedPost, -1))
                    return
                } else {
                    navigateToMainTab(this)
                }
            }
            if (uri.host.toString().contains("posts")) {
                val postId = uri.lastPathSegment?.let { it.toIntOrNull() }
                if (postId != null) {
                    openPostComments(post ?: Post(postId), -1)
                    return
                } else {
                    navigateToMainTab(this)
                }
            }
            if (uri.host.toString().contains("story")) {
                val digitsOnly = deepLink.filter { Character.isDigit(it) }
                val storyId = digitsOnly.toIntOrNull()
                val args = Bundle()
                if (storyId != null) {
                    args.putInt("story_id", storyId)
                }
                // The stack is reset so the community tab is rebuilt with the story args, even
                // when it shows, as a story push does.
                navigateToMainTab(this, resetStack = true, args = args, navigate = true)
            }
            if (uri.host.toString().contains("live")) {
                val liveId = uri.lastPathSegment?.let { it.toIntOrNull() }
                if (liveId != null) {
                    val updatedPost = post ?: Post(liveId)
                    navigateSafely(navController, ToLiveDirections(updatedPost))
                    return
                }
            }
            if (uri.path.toString().contains("lesson")) {
                val lessonId = uri.lastPathSegment?.let { it.toIntOrNull() }
                if (lessonId != null) {
                    openLessonScreen(Lesson(id = lessonId))
                }
                return
            }
            if (uri.host.toString().contains("product")) {
                val productId = uri.lastPathSegment?.let { it.toIntOrNull() }
                if (productId != null) {
                    openProductDetail(Product(productId))
                }
                return
            }
            // A link with the app's scheme that matches no branch opens nothing.
            return
        }
        val activity = requireActivity()
        // Any link with another scheme leaves the app through the external opener.
        CloseUtils.openExternalUrl(activity, deepLink)
    }
}
