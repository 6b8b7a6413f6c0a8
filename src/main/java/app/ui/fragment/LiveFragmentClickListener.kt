/*
 * Routes taps on the live screen to one of seven actions picked by the constructor's kind value,
 * reading and changing the fragment's post and setting request values on its view model. Actions
 * tied to paid content check post.action.can_access first and show the purchase dialog when access
 * is missing. The like and comments-visibility taps first update the icon, the local post or the
 * button, and then push a request value, so the screen responds before any answer comes back.
 */
package app.ui.fragment

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import app.util.CloseUtils
import com.garreno.app.api.Resource as ResourceState
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.main.community.live.LiveFragment
import com.garreno.persistence.model.CommentsPollingData
import com.garreno.persistence.model.LiveCommentsVisibilityRequest
import com.google.android.material.snackbar.Snackbar

/**
 * Click handler of the live screen; [kind] selects call-to-action, video cover,
 * share, like, picture-in-picture, chat visibility or the comments toggle.
 */
class LiveFragmentClickListener(private val fragment: LiveFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // A null post or action counts as no access, so the purchase dialog is shown
                // rather than opening a link.
                val canAccess = fragment.post?.action?.can_access == true
                if (!canAccess) {
                    fragment.showPurchaseDialog()
                } else {
                    val ctaLink = fragment.post?.call_to_action_link ?: ""
                    // Only a non-empty call-to-action link is opened, through CloseUtils with the
                    // hosting activity; an empty or missing one makes the tap do nothing.
                    if (ctaLink.isNotEmpty()) {
                        val link = fragment.post?.call_to_action_link.toString()
                        val ctx = fragment.requireActivity()
                        CloseUtils.openLink(link, ctx)
                    }
                }
            }
            1 -> {
                if (fragment.post?.action?.can_access == true) {
                    fragment.playVideo()
                } else {
                    fragment.showPurchaseDialog()
                }
            }
            2 -> {
                val navigate = fragment.viewModel
                // The share request is set before the chooser starts, using post id 0 when there
                // is no post, so it is recorded even if the chooser then fails.
                navigate.shareRequest.setValue(
                    fragment.post?.id ?: 0
                )
                val share = fragment.post?.url_share.toString()
                // Builds an ACTION_SEND intent that carries the share URL as plain text.
                val intent = Intent()
                intent.setAction("android.intent.action.SEND")
                intent.setType("text/plain")
                intent.putExtra("android.intent.extra.TEXT", "" + share)
                // If the chooser cannot start, the exception is caught and a styled long Snackbar
                // anchored on the comments list shows an error string instead of crashing the
                // screen.
                try {
                    fragment.startActivity(Intent.createChooser(intent, fragment.getString(2132018406)))
                } catch (e: Exception) {
                    e.printStackTrace()
                    val commentsList = fragment.liveBinding.commentsRecyclerView
                    val msg = fragment.getString(2132017602)
                    val bar = Snackbar.make(commentsList, msg, Snackbar.LENGTH_LONG)
                    val view = bar.view
                    view.setBackgroundColor(ContextCompat.getColor(commentsList.context, 2131100827))
                    bar.setTextColor(ContextCompat.getColor(commentsList.context, 2131100830))
                    bar.show()
                }
            }
            3 -> {
                // The icon and count change locally before the request; unliking clamps at zero,
                // e.g. 5 becomes 4, 1 becomes 0 and 0 stays 0.
                if (fragment.post?.has_like == true) {
                    fragment.liveBinding.icon.setImageResource(2131230969)
                    fragment.post?.has_like = false
                    val count = fragment.post?.likes_count ?: 0
                    fragment.post?.likes_count = if (count - 1 > 0) count - 1 else 0
                    val pid = fragment.post?.id
                    // The unlike request is only sent when the post has an id.
                    if (pid != null) {
                        fragment.viewModel.unlikeRequest.setValue(pid)
                    }
                } else {
                    fragment.liveBinding.icon.setImageResource(2131230970)
                    fragment.post?.has_like = true
                    val count = fragment.post?.likes_count ?: 0
                    // Liking adds one, e.g. 4 becomes 5; the like request below is likewise only
                    // sent when the post has an id.
                    fragment.post?.likes_count = count + 1
                    val pid = fragment.post?.id
                    if (pid != null) {
                        fragment.viewModel.likeRequest.setValue(pid)
                    }
                }
            }
            4 -> {
                // Enter PiP
                if (Build.VERSION.SDK_INT >= 24) {
                    // Picture-in-picture is attempted only on API 24 and above; the activity is
                    // cast to MainActivity and given the video frame and whether the post is
                    // portrait.
                    val activity = fragment.requireActivity() as MainActivity
                    activity.enterPictureInPicture(
                        fragment.liveBinding.frameFour,
                        fragment.post?.video_portrait == true,
                        true
                    )
                }
            }
            5 -> {
                val chatVisibilityBtn = fragment.liveBinding.chatVisibilityBtn
                // The button is hidden at once; LiveFragmentStateListener kinds 0 and 1 show it
                // again on an error, but only for a logged-in user.
                chatVisibilityBtn.setVisibility(View.GONE)
                // The current hide flag comes from the latest polling result; with no result or no
                // data it counts as shown, so the tap asks to hide.
                val pollingValue = fragment.viewModel.pollingResult.value as ResourceState<*>?
                val isHidden = (pollingValue?.data as CommentsPollingData?)?.hide == true
                if (!isHidden) {
                    val request = LiveCommentsVisibilityRequest(
                        fragment.post?.id.toString()
                    )
                    fragment.viewModel.hideCommentsRequest.setValue(request)
                } else {
                    val request = LiveCommentsVisibilityRequest(
                        fragment.post?.id.toString()
                    )
                    fragment.viewModel.showCommentsRequest.setValue(request)
                }
            }
            else -> {
                // Every kind outside 0 to 5 toggles the comments.
                fragment.toggleComments()
            }
        }
    }
}
