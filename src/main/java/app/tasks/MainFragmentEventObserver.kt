/*
 * Observer callback for MainFragment; its mode decides how the received value is cast and handled.
 * Mode 0 handles a network event, mode 1 defers a notification direction to a TaskRunnable, mode 2
 * schedules pending navigation through MainFragmentDividerTask, and other modes set the profile
 * tab icon from the user's image. Modes 1 and 2 share the fragment's mainHandler2, so each clears
 * its queue before posting and cancels what the other had queued.
 */
package app.tasks

import android.widget.ImageView
import app.ui.click.ActionCallback
import androidx.core.content.ContextCompat as ContextColors
import com.garreno.app.api.Resource as DataResult
import app.results.StatusResult
import app.utils.ImageLoadTarget
import app.util2.dpToPx
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.Glide
import com.garreno.app.R
import com.garreno.app.api.Resource
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.main.MainFragment
import app.tasks.TaskRunnable as MainFragmentDelayedTask
import com.garreno.persistence.model.NetworkEventData
import com.garreno.persistence.model.NotificationDirection
import com.garreno.persistence.model.User

class MainFragmentEventObserver(private val fragment: MainFragment, private val mode: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException for any other type. The branch acts only when
                // status is exactly 0, the content is non-null and the session is logged in; it
                // then clears downloads and opens the auth screen.
                p1 as NetworkEventData
                val status = p1.status
                if (status != null && status == 0 && p1.contentIfNotHandled != null) {
                    if (fragment.getSessionState().isLoggedIn()) {
                        val parentActivity = fragment.requireActivity()
                        val mainActivity = parentActivity as MainActivity
                        mainActivity.clearAllDownloads()
                        fragment.openAuthScreen(0)
                    }
                }
            }
            1 -> {
                p1 as NotificationDirection?
                val notificationDirection = p1
                if (notificationDirection != null) {
                    fragment.mainHandler2.removeCallbacksAndMessages(null)
                    val sessionState = fragment.getSessionState()
                    // A missing app_disabled flag counts as enabled; only an explicit true stops
                    // the post.
                    val appDisabled = sessionState.preferences.read(Boolean::class.java, "app_disabled") as Boolean?
                    if (appDisabled == null || !appDisabled) {
                        val handler2 = fragment.mainHandler2
                        handler2.removeCallbacksAndMessages(null)
                        // Because the queue is cleared before each 500 ms post, a burst of
                        // directions runs only the last one.
                        handler2.postDelayed(
                            MainFragmentDelayedTask(
                                0, notificationDirection, fragment
                            ), 500L)
                    }
                }
            }
            2 -> {
                // Example: a SUCCESS result with navigation pending cancels queued work and, 3000
                // ms later, runs divider mode 1, which navigates only if the fragment is still
                // added.
                if ((p1 as StatusResult).status == Resource.Status.SUCCESS && fragment.getSessionState().isNavigationPending()) {
                    val handler = fragment.mainHandler2
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(MainFragmentDividerTask(fragment, 1), 3000L)
                }
            }
            else -> {
                val result = p1 as DataResult<*>
                val b = fragment.getMainBinding()
                val user = result.data as User?
                var userImage = user?.image
                // A null user or image becomes empty, which selects the default icon below.
                if (userImage == null) {
                    userImage = ""
                }
                val bottomNavigation = b.bottomNavigation
                // Clearing the tint list lets the profile picture keep its own colors instead of
                // the menu tint.
                bottomNavigation.itemIconTintList = null
                val menuItem = bottomNavigation.menu.findItem(R.id.profileFragment)
                if (!userImage.isEmpty()) {
                    val context = bottomNavigation.context
                    val scaleType = ImageView.ScaleType.FIT_CENTER
                    val width = dpToPx(50)
                    val height = dpToPx(50)
                    val callback = ActionCallback(1, menuItem , bottomNavigation)
                    // The URL is trimmed before loading, and the bitmap is requested at 50 dp
                    // square with a center crop followed by a circle crop.
                    val requestBuilder = Glide.with(context).asBitmap().load(userImage.trim())
                    when (scaleType) {
                        ImageView.ScaleType.CENTER_CROP -> requestBuilder.transform(CenterCrop())
                        ImageView.ScaleType.FIT_CENTER -> requestBuilder.transform(FitCenter())
                        else -> requestBuilder.transform(CenterCrop())
                    }
                    requestBuilder.placeholder(R.drawable.ic_default_profile)
                    requestBuilder.override(width, height)
                    requestBuilder.transform(MultiTransformation(CenterCrop(), CircleCrop()))
                    // The bitmap goes to ImageLoadTarget mode 0 with an ActionCallback bound to
                    // the profile menu item and the navigation view.
                    requestBuilder.into(ImageLoadTarget(0, callback))
                } else {
                    menuItem.icon = ContextColors.getDrawable(
                        bottomNavigation.context,
                        R.drawable.user_default_min
                    )
                }
            }
        }
       // The function type returns Any, so every mode returns Unit.
       return Unit
    }
}
