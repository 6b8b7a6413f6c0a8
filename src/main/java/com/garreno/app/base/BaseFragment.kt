/*
 * Gives the app's fragments a common base: it fetches shared services from the Koin root scope on
 * first use, wraps Navigation so a move runs only when the current destination owns the action,
 * and ties a toolbar to the NavController. The companion's static helpers take the fragment as an
 * argument and reach its lazies through the getters, while the member forms pass themselves in. A
 * main-thread Handler, the toolbar's destination listener and the binding all belong to the view,
 * and onStop and onDestroyView release them. Each view that is created also logs a Firebase
 * SCREEN_VIEW event if its class name is in the title table.
 */
package com.garreno.app.base

import Mb.a_2
import storage.KeyValueStorage
import storage.PreferencesManager
import app.base.ToolbarNavListener
import app.lesson.LessonToChooseCastMethodDirections
import app.tasks.ToChooseCastMethodDirections
import cast.CastUtils
import common.closeWithMessage
import app.access.AccessManager
import session.SessionManager2
import ui.prepareFragment
import app.util.CloseUtils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.fragment.findNavController

import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.main.MainFragment
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Product
import com.garreno.persistence.model.PurchaseContent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.transition.MaterialFadeThrough
import com.google.android.material.transition.MaterialSharedAxis
import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.registry.ScopeRegistry

/**
 * The opt-in is needed because the lazy lookups below read scopeRegistry, which Koin marks as
 * internal API.
 */
@OptIn(KoinInternalApi::class)
open class BaseFragment : Fragment(), a_2 {

    /**
     * Subclasses own this for the life of their view; onDestroyView sets it back to null so the
     * old view hierarchy is not kept.
     */
    var binding: androidx.viewbinding.ViewBinding? = null
    // Subclasses and their helpers read these four as plain properties (fragment.sessionState.x);
    // the JVM names keep the get... functions below free.
    @get:JvmName("navControllerValue")
    val navController: NavController by lazy {
        // This is resolved on first read, not at construction, because findNavController only
        // works once the fragment sits in a navigation host; reading it earlier, or from a
        // fragment outside a host, throws IllegalStateException.
        findNavController()
    }

    /**
     * The list is chosen once per instance, when the fragment object is built, from the device's
     * SDK level; callers can pass it to hasPermissions.
     */
    val requiredPermissions: Array<String> = when
    {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> { // API level 33
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        }
        // This covers levels above Q (API 29) up to 32, and the list is the same as on 33 and up.
        Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        }
        else -> {
            // On Q and below, WRITE_EXTERNAL_STORAGE is also requested.
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
        }

    }

    /**
     * Returns the Koin instance that every lazy service below comes from; all four look in its
     * root scope with no qualifier and no parameters.
     */
    override fun N(): org.koin.core.Koin {
        return D.c_2.K()
    }

    /**
     * The lookup runs once, under a lock, the first time this is read; later reads return the same
     * object.
     */
    @get:JvmName("sessionStateValue")
    val sessionState: SessionManager2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (N().scopeRegistry as ScopeRegistry).rootScope.get<SessionManager2>(SessionManager2::class, null, null) as SessionManager2
    }

    /**
     * This is held as a Lazy rather than as a delegated property, so only getAnalyticsTracker
     * unwraps it; the first call to that getter does the root-scope lookup.
     */
    private val analyticsTracker: Lazy<PreferencesManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (N().scopeRegistry as ScopeRegistry).rootScope.get<PreferencesManager>(PreferencesManager::class, null, null) as PreferencesManager
    }

    /**
     * setupToolbar sets this at most once per view, and onDestroyView removes it; while it is
     * non-null, a second setupToolbar call adds no new listener.
     */
    var navListener: ToolbarNavListener? = null

    /**
     * Checks each permission in order and stops at the first one not granted; an empty array gives
     * true. The fragment must be attached, because requireContext throws otherwise.
     */
    fun hasPermissions(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Runs posted work on the main thread. Its whole queue is dropped in onStop and onDestroyView,
     * so anything posted through runAfterDelay is lost if the fragment stops first.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    @get:JvmName("dataStoreValue")
    val dataStore: AccessManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (N().scopeRegistry as ScopeRegistry).rootScope.get<AccessManager>(AccessManager::class, null, null) as AccessManager
    }
    /**
     * A plain getter for callers that cannot use the JVM-renamed property.
     */
    fun getDataStore(): AccessManager = dataStore

    /**
     * Observes [data] for the view. A view made again is not handed the answer the view before it
     * had, so a post or lesson shows as it was left: nothing deleted comes back and nothing is
     * asked again.
     */
    fun observeNew(data: LiveData<*>, madeAgain: Boolean, observer: (Any?) -> Unit) {
        // Only a recreated view captures the value held now; on a first view `had` stays null, so
        // every value goes through.
        val had = if (madeAgain) data.value else null
        // The comparison is by identity. Null is always passed on, and so is any object that is
        // not the exact instance captured, even if it is equal to it. For example, with madeAgain
        // true and value P held, the replay of P is skipped while a new P' is delivered.
        data.observe(viewLifecycleOwner) { if (it == null || it !== had) observer(it) }
    }

    fun getAnalyticsTracker(): PreferencesManager {
        return analyticsTracker.value
    }


    companion object {
        fun runAfterDelay(fragment: BaseFragment, action: () -> Unit) {
            // Waits 300 ms on the fragment's main handler before running action.
            fragment.mainHandler.postDelayed({ action() }, 300)
        }

        /**
         * Takes one of three paths: a logged-in session gets a dialog; otherwise an active cast
         * session is handed to CastUtils; otherwise the fragment is prepared and sent to the
         * cast-method chooser. action runs only from the dialog's positive button.
         */
        fun requireAccess(fragment: BaseFragment, feature: Lesson? = null, action: () -> Unit) {

            if (fragment.getSessionState().isLoggedIn()) {

                val builderDetails = MaterialAlertDialogBuilder(fragment.requireContext())
                // The title is a string resource followed by the value the session's sessionData
                // reports as current.
                builderDetails.setTitle(fragment.getString(2132017540) + fragment.getSessionState().sessionData.current())
                // Goes through runAfterDelay, so the action is dropped if the fragment stops
                // within 300 ms of the tap.
                builderDetails.setPositiveButton(fragment.getString(2132017545)) { _, _ ->
                    runAfterDelay(fragment, action)
                }
                // Passes feature on to the chooser; it is null when the caller gave no lesson.
                builderDetails.setNeutralButton(fragment.getString(2132017339)) { _, _ ->
                    navigateSafely(fragment, fragment.getNavController(), LessonToChooseCastMethodDirections(feature, null))
                }

                builderDetails.show()

            } else {

                // A null castContext counts as not casting.
                val casting = fragment.castContext?.let { CastUtils.isCasting(it) } ?: false

                if (casting) {

                        // When the lambda runs, it ends the current cast session and passes true
                        // as stopCasting.
                        CastUtils.handleActiveCast(fragment.requireContext()) {
                            fragment.castContext?.sessionManager?.endCurrentSession(true)
                        }

                } else {

                    prepareFragment(fragment)

                    // LessonDetailFragment navigates with its own controller and passes the
                    // lesson; every other fragment navigates through its MainFragment grandparent.
                    if (fragment !is LessonDetailFragment) {


                        // If there is no MainFragment two levels up, no navigation happens,
                        // although prepareFragment has already run on this fragment.
                        fragment.getParentMainFragment()?.let { mainFragment ->
                            prepareFragment(mainFragment)
                            // Uses the MainFragment's own NavController, so the action id must
                            // exist on that controller's current destination, or navigateSafely
                            // skips it.
                            navigateSafely(fragment = mainFragment, navController = mainFragment.getNavController(),
                                navArgs = ToChooseCastMethodDirections(null, null)
                            )
                        }

                    } else {
                        navigateSafely(fragment, fragment.getNavController(), LessonToChooseCastMethodDirections(feature, null))
                    }

                }

            }

        }

        /**
         * A null key ends the call before anything is logged and leaves the activity open.
         */
        fun trackPurchase(fragment: BaseFragment, key: String?, product: Product? = null, postId: Int? = null) {
            if (key == null) return

            // product takes priority over postId when both are given; with neither, the purchase
            // is recorded as a subscription with id "0" and price 0.0.
            if (product != null) {

                // A null price is logged as 0.0; for example, a product with id 12 and no price
                // logs ("12", 0.0, "product").
                fragment.getAnalyticsTracker().logPurchase(product.id.toString(), product.price?.toDouble() ?: 0.0, "product")
                // The same content is also stored under "purchase_content", the key that every
                // branch uses.
                fragment.getPurchaseLogger().store(PurchaseContent(product.id.toString(), "product", product.price?.toDouble() ?: 0.0), "purchase_content")

            } else {
                if (postId != null) {
                    fragment.getAnalyticsTracker().logPurchase(postId.toString(), 0.0, "post")
                    fragment.getPurchaseLogger().store(PurchaseContent(postId.toString(), "post", 0.0), "purchase_content")
                } else {
                    fragment.getAnalyticsTracker().logPurchase("0", 0.0, "subscription")
                    fragment.getPurchaseLogger().store(PurchaseContent("0", "subscription", 0.0), "purchase_content")
                }
            }

            // Runs only after both records are written, and closes the host activity with key as
            // the message.
            fragment.requireActivity().closeWithMessage(key)
        }

        /**
         * JvmStatic lets Java callers call it on the class itself.
         */
        @JvmStatic
        fun navigateSafely(
            fragment: BaseFragment, navController: NavController, navArgs: androidx.navigation.NavDirections,
            navOptions: androidx.navigation.NavOptions? = null
        ) {
            val currentNode = navController.currentDestination
            // Looks the action up on the current destination; a null destination or an unknown id
            // leaves action null.
            val action = currentNode?.getAction(navArgs.actionId)

            // When action is null the call does nothing: no navigation, no exception and no
            // keyboard change. This avoids the IllegalArgumentException that navigate throws when,
            // for example, a second tap fires after the first move has already left the source
            // destination.
            action?.let {
                CloseUtils.hideKeyboard(fragment)
                // When navOptions are given they are passed through unchanged; otherwise the
                // action's own options apply.
                if (navOptions != null) {
                    navController.navigate(navArgs.actionId, navArgs.arguments, navOptions, null)
                } else {
                    navController.navigate(navArgs.actionId, navArgs.arguments, null, null)
                }

            }
        }

        /**
         * Must run after the view exists and while the fragment is in a navigation host, since it
         * calls requireActivity and getNavController; the host activity must be an
         * AppCompatActivity, or the cast throws.
         */
        fun setupToolbar(fragment: BaseFragment, toolbar: Toolbar, title: String = "", customNavigationIconRes: Int? = 2131230920, listener: (() -> Unit)? = null) {

            (fragment.requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
            val navController = fragment.getNavController()
            // The start destination of the graph is the only top-level destination
            val topLevelDestinationIds = HashSet<Int>()
            // With only the start destination as top level, every other destination shows an up
            // arrow.
            topLevelDestinationIds.add(navController.graph.findStartDestination().id)
            val appBarConfiguration = AppBarConfiguration(topLevelDestinationIds)

            NavigationUI.setupWithNavController(
                toolbar,
                navController,
                appBarConfiguration
            )

            (fragment.requireActivity() as AppCompatActivity).supportActionBar?.setTitle(title)

            // Passing null keeps NavigationUI's own icon and also skips listener, since the
            // listener is set only inside this block.
            customNavigationIconRes?.let {
                toolbar.setNavigationIcon(it)

                (fragment.requireActivity() as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(it)
                (fragment.requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

                if (listener != null) {
                    // This replaces the navigation click handler that NavigationUI installed, so
                    // the listener must handle any navigating up itself.
                    toolbar.setNavigationOnClickListener {
                        listener()
                    }
                }

            }
            
            toolbar.visibility = View.VISIBLE

            val currentDestination = fragment.getNavController().currentDestination
            // Holds the id of the destination shown now, not the graph's start, and
            // ToolbarNavListener receives that id.
            val currentGraphStartDestinationId = currentDestination?.id

            // Only the first call per view registers a listener; a null current destination
            // registers none.
            if (fragment.navListener == null && currentGraphStartDestinationId != null) {
                fragment.navListener = ToolbarNavListener(customNavigationIconRes, toolbar, currentGraphStartDestinationId, fragment).also {
                    fragment.getNavController().addOnDestinationChangedListener(it)
                }
            }


        }



    }

    fun getParentMainFragment(): MainFragment? {
        // Looks two levels up; the result is null if either parent is missing or the grandparent
        // is another type.
        val grandParent = parentFragment?.parentFragment

        return if (grandParent is MainFragment) {
            grandParent
        } else {
            null
        }
    }

    /**
     * These getters keep Kotlin-style names for the companion's helpers, which call them instead
     * of the renamed properties.
     */
    fun getNavController() = navController
    fun getSessionState(): SessionManager2 = sessionState

    /** The member forms that subclasses call; they hand on to the companion's functions. */
    fun navigateSafely(navController: NavController, navArgs: androidx.navigation.NavDirections, navOptions: androidx.navigation.NavOptions? = null) =
        navigateSafely(this, navController, navArgs, navOptions)

    /**
     * Uses the same default icon resource as the companion form, so both forms behave alike when
     * the icon is left out.
     */
    fun setupToolbar(toolbar: Toolbar, title: String = "", customNavigationIconRes: Int? = 2131230920, listener: (() -> Unit)? = null) =
        setupToolbar(this, toolbar, title, customNavigationIconRes, listener)

    fun trackPurchase(key: String?, product: Product? = null, postId: Int? = null) = trackPurchase(this, key, product, postId)

    /**
     * Resolved like the other services: from the root scope, under a lock, on first read.
     */
    @get:JvmName("purchaseLoggerValue")
    val purchaseLogger: KeyValueStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (N().scopeRegistry as ScopeRegistry).rootScope.get<KeyValueStorage>(KeyValueStorage::class, null, null) as KeyValueStorage
    }

    fun getPurchaseLogger(): KeyValueStorage = purchaseLogger

    /**
     * withResumed runs callback at once if the lifecycle is already RESUMED, and otherwise waits
     * for it; if the fragment is destroyed first, lifecycleScope cancels the wait and callback
     * never runs.
     */
    fun launchOnResumed(callback: () -> Unit) {
        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.withResumed {
                callback()
            }
        }
    }

    /**
     * Null until onCreate sets it; requireAccess treats null as no cast.
     */
    var castContext: CastContext? = null

    /**
     * Sets both enter and reenter, so the 600 ms fade plays when this fragment first appears and
     * when it comes back from the back stack; exit and return are left as they were.
     */
    fun applyFadeThroughTransitions() {
        enterTransition = MaterialFadeThrough().apply {
            duration = 600
        }
        reenterTransition = MaterialFadeThrough().apply {
            duration = 600
        }
    }


    /**
     * Slides forward on the X axis when entering and backward when returning;
     * setSharedAxisXExitTransitions sets the exit and reenter side.
     */
    fun setSharedAxisXEnterTransitions() {
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
            duration = 600
        }

        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
            duration = 600
        }
    }

    /**
     * The matching setup for the outgoing fragment: it slides forward when another fragment
     * replaces it and back when it returns.
     */
    fun setSharedAxisXExitTransitions() {
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
            duration = 600
        }

        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
            duration = 600
        }
    }

    /**
     * Same shape as the X enter pair, but along the vertical axis.
     */
    fun setSharedAxisYTransitions() {
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true).apply {
            duration = 600
        }

        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false).apply {
            duration = 600
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any view exists, so view code can read it; requireContext works here because
        // the fragment is attached by onCreate.
        castContext = CastContext.getSharedInstance(requireContext())
    }

    override fun onDestroyView() {
        // Drops pending runAfterDelay work so that it cannot touch a view that is gone.
        mainHandler.removeCallbacksAndMessages(null)
        binding = null

        // Removing the listener here lets the next view's setupToolbar register a fresh one,
        // because setupToolbar only adds one when navListener is null.
        navListener?.let {
            getNavController().removeOnDestinationChangedListener(it)
        }
        navListener = null

        super.onDestroyView()
    }
    override fun onStop() {
        // The queue is also cleared on stop, so delayed actions never run while the fragment is
        // not visible, and they are not posted again on start.
        mainHandler.removeCallbacksAndMessages(null)
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is chosen from the runtime class's simple name, so a subclass or a renamed
        // class finds no match in the table and logs nothing.
        val fragmentName = javaClass.simpleName

        // Map fragments to screen titles
        val screenName = when (fragmentName) {

            // 1) SplashFragment
            "SplashFragment" -> getString(2132018435)   // Splash screen

            // 2) Login / Register
            "LoginFragment" -> getString(2132017877)
            "AuthFragment" -> getString(2132017877)
            "RegisterFragment" -> getString(2132018315)

            // 3) Notifications
            "NotificationsFragment" -> getString(2132018201)

            // 4) Products
            "ProductDescriptionFragment" -> getString(2132018271)
            "ProductDetailFragment" -> getString(2132018273)

            // 5) Cast
            "CastTVFragment" -> getString(2132017364)

            "HomeFragment" -> getString(2132017767)
            "TermsFragment" -> getString(2132018486)
            "LessonDetailFragment" -> getString(2132017850)
            "ChangePasswordFragment" -> getString(2132017388)
            "SettingsFragment" -> getString(2132018460)
            "ProfileFragment" -> getString(2132018275)
            "PasswordRecoveryEmailFragment" -> getString(2132018225)
            "PasswordRecoveryInfosFragment" -> getString(2132018225)
            "EditProfileFragment" -> getString(2132017569)

            "CommunityFragment" -> getString(2132017454)
            "PostDetailFragmentV2" -> getString(2132018265)
            "CreatePostFragment" -> getString(2132018158)
            "PDFReaderFragment" -> getString(2132018241)
            "DownloadsFragment" -> getString(2132017555)
            "DownloadsByProduct" -> getString(2132017558)
            "FavoritesFragment" -> getString(2132018133)
            "PrivateTagPostsFragment" -> getString(2132017628)

            "QuizFragment" -> getString(2132018301)
            "EmailConfirmationFragment" -> getString(2132017577)

            "LiveFragment" -> getString(2132017868)

            "SearchFragment" -> getString(2132018372)
            "CertificatesFragment" -> getString(2132017382)
            "StoriesCameraFragment" -> getString(2132018445)
            "StoriesPreviewFragment" -> getString(2132018446)

            "AttachmentsFragment" -> getString(2132017231)

            // 9) Purchases / Subscriptions / Post creation / Notebook / Menus
            "MyPurchasesFragment" -> getString(2132018137)
            "MySubscriptionsFragment" -> getString(2132018140)
            "SubscriptionDetailFragment" -> getString(2132018452)
            "SelectPostTypeFragment" -> getString(2132018158)
            "NotebookFragment" -> getString(2132018185)
            "ReadNotebookFragment" -> getString(2132018188)
            "EditNotebookFragment" -> getString(2132017565)
            "HomeMenuFragment" -> getString(2132018017)

            else -> "" // Default if fragment not recognized
        }

        // Classes with no match map to "" and skip the event.
        if (screenName.isNotEmpty()) {
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragmentName)
            }
            // Logs the screen view each time a view is created, including when a return from the
            // back stack recreates it.
            FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }

    }

}
