/*
 * Shows the notifications held by HomeViewModel in a recycler, with footer text for an empty list
 * and a snackbar on each resume while notifications are disabled. getNotificationsBinding casts
 * the shared binding field, so onCreateView must fill it before anything else reads the views.
 * Lists flow from notificationsLiveData into the adapter. A selected post id comes back through
 * productSelected and becomes a deep link that the parent main fragment opens. Both the snackbar
 * action and the actions button open the system notification settings for this app.
 */
package com.garreno.app.ui.main.notifications

import app.ui.adapters.MultiViewTypeAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.NotificationsFragmentBinding
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.dpToPx
import app.util2.hideSystemBarsForFragment
import app.home.HomeViewModel

class NotificationsFragment : BaseFragment() {
    // ViewModel
    val viewModel: HomeViewModel by viewModel()

    /**
     * Built on the first resume that finds notifications disabled and kept in this field, so later
     * resumes show the same snackbar again instead of stacking new ones.
     */
    private var snackbar: Snackbar? = null
    /**
     * Valid only after onCreateView has set binding to a NotificationsFragmentBinding; before that
     * the cast fails.
     */
    fun getNotificationsBinding() = binding as NotificationsFragmentBinding
    /**
     * Created with the fragment rather than the view, so it outlives each view and is attached to
     * the new recycler in onViewCreated.
     */
    val adapter = MultiViewTypeAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotificationsFragmentBinding.inflate(inflater, container, false)
        return getNotificationsBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideSystemBarsForFragment()
    }
    override fun onResume() {
        super.onResume()
        // Nothing happens when there is no parent main fragment or notifications are enabled; a
        // snackbar that is already showing is not dismissed here.
        if (getParentMainFragment()?.areNotificationsDisabled() == true) {
            if (snackbar == null) {
                val recycler = getNotificationsBinding().recycler
                val message = getString(R.string.notification_disabled)
                val bottomNavigation = getParentMainFragment()?.getMainBinding()?.bottomNavigation
                val actionText = getString(R.string.activate)
                val newSnackbar = Snackbar.make(recycler, message, Snackbar.LENGTH_INDEFINITE)
                // If the activate string is empty, the snackbar shows only its message and has no
                // action.
                if (actionText.isNotEmpty()) {
                    // The action opens this app's notification settings page and passes the
                    // package name under both the platform extra and "app_package".
                    newSnackbar.setAction(actionText) {
                        val intent = Intent().apply {
                            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                            putExtra("app_package", requireContext().packageName)
                        }
                        startActivity(intent)
                    }
                }
                newSnackbar.view.setBackgroundColor(
                    ContextCompat.getColor(recycler.context, R.color.snackbar_background)
                )
                newSnackbar.setActionTextColor(ContextCompat.getColor(recycler.context, R.color.snackbar_text))
                newSnackbar.setTextColor(ContextCompat.getColor(recycler.context, R.color.snackbar_text))
                // Clears the action button's own background so the snackbar colour shows behind
                // the action text.
                newSnackbar.view.findViewById<Button>(MaterialR.id.snackbar_action)?.background = null
                if (bottomNavigation != null) {
                    // Anchoring places the snackbar above the bottom navigation instead of over
                    // it.
                    newSnackbar.anchorView = bottomNavigation
                }
                newSnackbar.show()
                snackbar = newSnackbar
            }
            else{
                // A LENGTH_INDEFINITE snackbar stays until it is dismissed, so calling show again
                // brings back one that was swiped away in the meantime.
                snackbar?.show()
            }
        }

    }
    fun hideEmptyState() {
        val layout = getNotificationsBinding().fab.layout
        layout.clearAnimation()
        // Waits 300 ms, fades out over 600 ms, then sets GONE so the hidden layout takes no space
        // or touches. The layout is kept: by then the binding may be released with the view.
        layout.animate().alpha(0f)
            .setStartDelay(300)
            .setDuration(600)
            .withEndAction {
                layout.visibility = View.GONE
            }
            .start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = getNotificationsBinding().toolbarBinding.toolbar
        setupToolbar(toolbar, title = getString(R.string.title_notification))

        getNotificationsBinding().footer.title.text = getString(R.string.no_notification_found)
        getNotificationsBinding().footer.description.text = getString(R.string.notification_desc)
        getNotificationsBinding().footer.image.setImageResource(R.drawable.no_notification)

        // The fab, footer and actions layouts all get the same 120 dp bottom padding.
        getNotificationsBinding().fab.layout.setPadding(0, 0, 0, dpToPx(120))
        getNotificationsBinding().footer.layout.setPadding(0, 0, 0, dpToPx(120))
        getNotificationsBinding().actions.layout.setPadding(0, 0, 0, dpToPx(120))

        getNotificationsBinding().recycler.adapter = adapter
        // Unlike the snackbar action, this intent also passes the app's uid under "app_uid".
        getNotificationsBinding().actions.button.setOnClickListener {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                putExtra("app_package", requireContext().packageName)
                putExtra("app_uid", requireContext().applicationInfo.uid)
            }

            startActivity(intent)
        }
        viewModel.notificationsLiveData.observe(viewLifecycleOwner) { notifications ->
            adapter.isEmpty(notifications.isNullOrEmpty())
            adapter.submitList(notifications)
        }
        viewModel.unReadObservable.observe(viewLifecycleOwner) { }
        // Every error, whatever it contains, fades the fab layout out through hideEmptyState.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            hideEmptyState()
        }
        // A tapped live or timeline row leaves its post's id here: that row's link opens the live or
        // the post from the main screen. The id is cleared first, so the view made again on the way
        // back does not open it a second time.
        viewModel.productSelected.observe(viewLifecycleOwner) { postId ->
            if (postId == null) return@observe
            viewModel.productSelected.value = null
            // The first notification url whose host contains "live" or "timeline" and whose last
            // path segment equals the id is chosen. For id 42, a timeline url ending in "/42"
            // matches. If no url matches, link is null and is still passed to handleDeepLink.
            val link = viewModel.notificationsLiveData.value?.map { it.url.toString() }?.firstOrNull { url ->
                Uri.parse(url).run { (host.orEmpty().contains("live") || host.orEmpty().contains("timeline")) && lastPathSegment == postId.toString() }
            }
            getParentMainFragment()?.handleDeepLink(link, null)
        }
        val refreshing = viewModel.refreshingLiveData
        // Writes the current value back, turning null into false; setting it notifies
        // refreshingLiveData's observers again for the new view.
        refreshing.value = refreshing.value == true

    }
}
