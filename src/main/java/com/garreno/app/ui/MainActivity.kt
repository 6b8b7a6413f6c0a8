package com.garreno.app.ui

import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import app.ui.listeners.InstallListener
import app.ui.listeners.MainActivityCallback
import com.garreno.app.api.AuthResource
import com.garreno.app.R
import com.garreno.app.databinding.ActivityMainBinding
import com.garreno.app.ui.main.MainFragment
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.NotificationDirection
import com.garreno.persistence.model.PostsViewRequest
import com.garreno.persistence.model.User
import com.garreno.app.repository.ApiRepository
import com.garreno.app.utils.download.DownloadManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.launch
import session.SessionManager2
import session.SessionViewModel
import app.community.callbacks.KoinModuleInit
import storage.KeyValueStorage

/**
 * The launcher activity: hosts the app's NavHost (frameLayout), carries push directions to the
 * main screen and drives in-app updates, reviews and picture-in-picture.
 */
class MainActivity : BaseActivity() {

    lateinit var binding: ActivityMainBinding

    @get:JvmName("viewModelValue")
    val viewModel: MainViewModel by viewModels()

    /**
     * The controller of the NavHost in [ActivityMainBinding.frameLayout], read once the view exists.
     */
    val navController: Lazy<NavController> = lazy {
        (supportFragmentManager.findFragmentById(R.id.frameLayout) as NavHostFragment).navController
    }

    /**
     * The dialog shown for a network event; a new one is not stacked while it is showing.
     */
    var controller: AlertDialog? = null

    val requestCode: Int = UPDATE_REQUEST_CODE

    val installStateListener: InstallStateUpdatedListener = InstallListener(this)

    @get:JvmName("appUpdateManagerValue")
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    /**
     * The push direction the activity was opened with; MainFragment routes it and clears it.
     */
    val notificationDirectionEvent: MutableLiveData<NotificationDirection?> = MutableLiveData()

    val activityEvents: LiveData<NotificationDirection?>
        get() = notificationDirectionEvent

    private var adjustResize: Boolean = false

    /**
     * The app link (a VIEW intent's data) the activity was opened with; the main screen routes it
     * once it is resumed.
     */
    private var pendingLink: String? = null

    private val linkHandler = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            val link = pendingLink
            if (f is MainFragment && link != null) {
                pendingLink = null
                // Routed once the resume is done: a pop back to the main screen may still be running.
                f.view?.post { f.handleDeepLink(link, null) }
            }
        }
    }

    private val apiRepository: ApiRepository by inject()

    private val downloadManager: DownloadManager by inject()

    private val sessionViewModel: SessionViewModel by koinViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportFragmentManager.registerFragmentLifecycleCallbacks(linkHandler, true)
        if (savedInstanceState == null) {
            readNotificationDirection(intent)
            pendingLink = intent.data?.toString()
            countAppOpening()
            // Downloads of another user, or whose file is gone, are dropped at start.
            lifecycleScope.launch { checkInvalidDownloads(viewModel, applicationContext) }
        } else {
            appOpenings = savedInstanceState.getInt("app_openings")
        }
        observeSession()
        observeAppConfig()
        sendViewedPosts()
        appUpdateManager.appUpdateInfo.addOnSuccessListener { MainActivityCallback(this, 6).invoke(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("app_openings", appOpenings)
    }

    override fun onResume() {
        super.onResume()
        // An update downloaded while the app was away is offered again.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { MainActivityCallback(this, 0).invoke(it) }
    }

    /**
     * Network warnings show as a dialog; a logged user becomes the push external id, and a logout
     * removes it.
     */
    private fun observeSession() {
        val networkEvents = MainActivityCallback(this, 1)
        sessionManager2.updates.observe(this) { networkEvents.invoke(it) }
        val authEvents = MainActivityCallback(this, 5)
        sessionManager2.userLiveData.observe(this) { user: User? ->
            authEvents.invoke(
                if (user != null && !user.api_token.isNullOrEmpty()) AuthResource.authenticated(user)
                else AuthResource.logout<User>()
            )
        }
    }

    /**
     * The remote app-disabled switch sends the user to the app-disabled screen; the server's configs
     * are kept in the session and decide whether screenshots are blocked.
     */
    private fun observeAppConfig() {
        val appDisabled = MainActivityCallback(this, 3)
        appDisabledInfo.observe(this) { info -> appDisabled.invoke(info) }
        val configs = MainActivityCallback(this, 4)
        apiRepository.fetchConfigs().observe(this) { networkResult -> configs.invoke(networkResult) }
    }

    /**
     * Reports the posts viewed so far ("viewed_posts"); once the server has them the list is emptied.
     */
    private fun sendViewedPosts() {
        val viewed = keyValueStorage.getObject(PostsViewRequest::class.java, "viewed_posts")
        if (viewed == null || viewed.posts.isEmpty()) return
        val viewedPosts = MainActivityCallback(this, 2)
        apiRepository.viewPosts(viewed).observe(this) { networkResult -> viewedPosts.invoke(networkResult) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readNotificationDirection(intent)
        pendingLink = intent.data?.toString()
        // A screen covering the main one (a lesson, a post) is left, so the main screen routes the
        // push or link at once.
        if (pendingLink != null || intent.hasExtra("NotificationDirection")) navController.value.popBackStack(R.id.mainFragment, false)
    }

    override fun onDestroy() {
        controller?.dismiss()
        controller = null
        stopSensorListener()
        super.onDestroy()
    }

    fun getViewModel(): MainViewModel = viewModel

    fun getActivityViewModel(): MainViewModel = viewModel

    /**
     * The device storage, e.g. for the posts already viewed ("viewed_posts").
     */
    fun viewModel(): KeyValueStorage = keyValueStorage

    fun getSessionManager(): SessionManager2 = sessionManager2

    fun getAppUpdateManager(): AppUpdateManager = appUpdateManager

    /**
     * Downloads the lesson's file for offline use, for the logged user; returns whether the
     * download started (false without a lesson, a file, or while it is already downloading).
     * The lesson is read from the server first, with its product, when it can be had.
     */
    suspend fun startDownload(lesson: Lesson?, position: Int): Boolean {
        if (lesson == null) return false
        val current = lesson.id?.let { getLessonDetail(viewModel, it).data } ?: lesson
        return downloadManager.startDownload(current, sessionManager2.currentUser?.id)
    }

    /**
     * Removes every downloaded file, e.g. on logout or when access is lost: the running downloads
     * stop first, then the files and their rows go.
     */
    fun clearAllDownloads() {
        downloadManager.cancelAll()
        lifecycleScope.launch { deleteAllDownloads(applicationContext) }
    }

    /**
     * Asks Play for the in-app review flow once; a failed request is dropped.
     */
    fun maybeRequestReview() {
        val storage = keyValueStorage
        if (storage.getObject(Boolean::class.java, "review_requested") == true) return
        val reviewManager = ReviewManagerFactory.create(this)
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful && !isFinishing) {
                storage.save(true, "review_requested")
                reviewManager.launchReviewFlow(this, request.result)
            }
        }
    }

    /**
     * Shrinks the activity into picture-in-picture around [view], portrait 9:16 or landscape 16:9.
     * A live stream gets no source rectangle, since its view is rebuilt while it keeps playing.
     */
    fun enterPictureInPicture(view: View, portrait: Boolean, isLive: Boolean) {
        if (!isPictureInPictureSupported()) return
        val builder = PictureInPictureParams.Builder()
            .setAspectRatio(if (portrait) Rational(9, 16) else Rational(16, 9))
        if (!isLive) {
            val sourceRect = Rect()
            if (view.getGlobalVisibleRect(sourceRect)) builder.setSourceRectHint(sourceRect)
        }
        enterPictureInPictureMode(builder.build())
    }

    fun isPictureInPictureSupported(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    @get:JvmName("pictureInPictureSupported")
    val isPictureInPictureSupported: Boolean
        get() = isPictureInPictureSupported()

    /**
     * Switches the window between resizing for the keyboard (forms such as login) and the default.
     */
    fun toggleFlag() {
        adjustResize = !adjustResize
        window.setSoftInputMode(
            if (adjustResize) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED
        )
    }

    /**
     * Stores the number of app openings counted so far under "app_openings", and refreshes the
     * logged user from the server: the session's user state then carries what the profile shows.
     */
    fun syncAppOpenings() {
        keyValueStorage.save(appOpenings, "app_openings")
        sessionViewModel.refreshUser().observe(this) { KoinModuleInit(20)(it) }
    }

    /**
     * A tab change closes the keyboard.
     */
    fun onBottomNavItemSelected() {
        val focused = currentFocus ?: return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focused.windowToken, 0)
    }

    /**
     * Offers to restart into a downloaded update.
     */
    fun showRetrySnackbar() {
        Snackbar.make(binding.frameLayout, getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE)
            .setAction(getString(R.string.update_restart)) { appUpdateManager.completeUpdate() }
            .show()
    }

    /**
     * Stops listening to the in-app update install.
     */
    fun stopSensorListener() {
        if (viewModel.updateListenerRegistered) {
            appUpdateManager.unregisterListener(installStateListener)
            viewModel.updateListenerRegistered = false
        }
    }

    private var appOpenings: Int = 0

    /**
     * Counts this opening on top of the stored count; [syncAppOpenings] stores it.
     */
    private fun countAppOpening() {
        appOpenings = (keyValueStorage.getObject(Int::class.javaObjectType, "app_openings") ?: 0) + 1
    }

    private fun readNotificationDirection(intent: Intent?) {
        val direction = intent?.let {
            IntentCompat.getParcelableExtra(it, "NotificationDirection", NotificationDirection::class.java)
        }
        if (direction != null) notificationDirectionEvent.value = direction
    }

    companion object {
        /**
         * Compose stability flags of this class; reading it initialises the class.
         */
        @JvmField
        val stabilityFlags: Int = 0

        const val UPDATE_REQUEST_CODE: Int = 1001
    }
}
