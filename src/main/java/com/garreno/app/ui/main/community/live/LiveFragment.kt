package com.garreno.app.ui.main.community.live

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.community.callbacks.CommunityScrollListener
import app.nav.BackPressedCallback
import app.nav.FragmentResultHandler
import app.ui.fragment.FragmentOrientationListener
import app.ui.fragment.LiveFragmentArgs
import app.ui.fragment.LiveFragmentClickListener
import app.ui.fragment.LiveFragmentObserver
import app.ui.fragment.LiveFragmentStateListener
import app.ui.fragment.LiveViewModel
import com.bumptech.glide.Glide
import com.garreno.app.R
import com.garreno.app.api.Resource
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.LiveFragmentBinding
import com.garreno.app.ui.main.product_detail.web_videoplayer.WebVideoPlayerFragment
import com.garreno.app.utils.views.LiveCommentsLinearLayoutManager
import com.garreno.persistence.model.LiveCommentsVisibilityRequest
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.PostComment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * A live: its video (web player, or the cover when the user has no access), its details, and its
 * chat, polled from the post's polling url. Comments are sent from the input below the chat; a long
 * press on a comment offers deleting it (its author), hiding it or blocking its author (the live's
 * owner). The owner can also hide the chat for everyone.
 */
class LiveFragment : BaseFragment() {

    val viewModel: LiveViewModel by koinViewModel()

    var post: Post? = null

    /** True while the chat rests near its end, so new comments scroll into view. */
    var isNearBottom: Boolean = false

    var commentsAdapter: LiveCommentsAdapter? = null

    /** The orientation this screen asked for; [FragmentOrientationListener] frees a portrait lock once the device is upright. */
    var lockedOrientation: Int? = null

    var orientationListener: FragmentOrientationListener? = null

    /** Ids of the private messages already shown. */
    val shownMessageIds: ArrayList<Int> = ArrayList()

    /** Private messages are shown only while the screen is in front. */
    var canShowMessages: Boolean = false

    var messageDialog: AlertDialog? = null

    /** Set when the chat is hidden for everyone (from the last poll). */
    var chatHiddenForAll: Boolean = false

    /** Set when onStop ended the polling loop, so onStart starts it again. */
    private var pollingStopped: Boolean = false

    val liveBinding: LiveFragmentBinding get() = binding as LiveFragmentBinding

    fun getBinding(): LiveFragmentBinding = liveBinding

    fun getLiveViewModel(): LiveViewModel = viewModel

    /** Posted work (polls, delayed back) is dropped with the view and on stop. */
    val handler: Handler get() = mainHandler

    /** True once the view is gone: there is nothing left to show a poll's result on. */
    fun isViewGone(): Boolean = view == null || binding == null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveFragmentBinding.inflate(inflater, container, false)
        lockedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        return liveBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (post == null) post = LiveFragmentArgs.fromBundle(requireArguments()).post
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(this, 3))

        val adapter = LiveCommentsAdapter { comment -> showCommentActions(comment) }
        commentsAdapter = adapter
        liveBinding.commentsRecyclerView.layoutManager = LiveCommentsLinearLayoutManager(requireContext())
        liveBinding.commentsRecyclerView.adapter = adapter
        liveBinding.commentsRecyclerView.addOnScrollListener(CommunityScrollListener(this, 1))

        liveBinding.sendButton.setOnClickListener(LiveFragmentClickListener(this, 0))
        liveBinding.videoCover.setOnClickListener(LiveFragmentClickListener(this, 1))
        liveBinding.shareButton.setOnClickListener(LiveFragmentClickListener(this, 2))
        liveBinding.icon.setOnClickListener(LiveFragmentClickListener(this, 3))
        liveBinding.pipButton.setOnClickListener(LiveFragmentClickListener(this, 4))
        liveBinding.chatVisibilityBtn.setOnClickListener(LiveFragmentClickListener(this, 5))
        liveBinding.commentsToggle.setOnClickListener(LiveFragmentClickListener(this, 6))

        val input = liveBinding.commentInput
        input.setLoggedIn(sessionState.isLoggedIn())
        input.setCommentsAllowed(post?.action?.can_access == true)
        val sendComment = FragmentResultHandler(this, 1)
        input.setOnActionListener { text, anonymous -> sendComment.invoke(text, anonymous) }
        input.setOnInputClickListener { if (post?.action?.can_access != true) showPurchaseDialog() }

        val postState = LiveFragmentStateListener(this, 2)
        viewModel.post.observe(viewLifecycleOwner) {
            postState.invoke(it)
            if (it.status == Resource.Status.SUCCESS) {
                liveBinding.sendButton.visibility = if (post?.call_to_action_title.isNullOrEmpty()) View.GONE else View.VISIBLE
                liveBinding.commentInput.setCommentsAllowed(post?.action?.can_access == true)
            }
        }
        viewModel.pollingResult.observe(viewLifecycleOwner, LiveFragmentObserver(this, 0))
        val sendState = LiveFragmentObserver(this, 1)
        viewModel.sendCommentResult.observe(viewLifecycleOwner) { sendState.onChanged(it as Resource<*>) }
        val hideState = LiveFragmentStateListener(this, 0)
        viewModel.hideCommentsResult.observe(viewLifecycleOwner) { hideState.invoke(it as Resource<*>) }
        val showState = LiveFragmentStateListener(this, 1)
        viewModel.showCommentsResult.observe(viewLifecycleOwner) { showState.invoke(it as Resource<*>) }
        viewModel.retryVideoResult.observe(viewLifecycleOwner) {
            if ((it as Resource<*>).status == Resource.Status.SUCCESS) startPlayer() else showCallError(it)
        }
        for (result in listOf(viewModel.likeResult, viewModel.unlikeResult, viewModel.hideCommentResult,
                viewModel.unhideCommentResult, viewModel.deleteCommentResult, viewModel.blockUserResult)) {
            result.observe(viewLifecycleOwner) { showCallError(it as Resource<*>) }
        }
        viewModel.shareResult.observe(viewLifecycleOwner) { }

        viewModel.postId.value = post?.id ?: 0
    }

    override fun onStart() {
        super.onStart()
        if (pollingStopped && !isViewGone() && !post?.polling_url.isNullOrEmpty()) {
            handler.post(app.ui.fragment.LiveFragmentRunnable(this, 3))
        }
        pollingStopped = false
    }

    override fun onResume() {
        super.onResume()
        canShowMessages = true
        if (orientationListener == null) {
            orientationListener = FragmentOrientationListener(this, requireContext(), FragmentOrientationListener.KIND_LIVE)
        }
        orientationListener?.enable()
    }

    override fun onPause() {
        canShowMessages = false
        orientationListener?.disable()
        super.onPause()
    }

    override fun onStop() {
        // BaseFragment drops the posted polls here.
        pollingStopped = true
        super.onStop()
    }

    override fun onDestroyView() {
        messageDialog?.dismiss()
        messageDialog = null
        commentsAdapter = null
        lockedOrientation = null
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onDestroyView()
    }

    /**
     * Landscape gives the whole screen to the video; portrait brings back the details and the chat.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isViewGone()) return
        setFullscreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /** In picture-in-picture only the video shows, and no message dialog opens. */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (isViewGone()) return
        canShowMessages = !isInPictureInPictureMode
        setFullscreen(isInPictureInPictureMode ||
                resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    private fun setFullscreen(fullscreen: Boolean) {
        liveBinding.infoPanel.visibility = if (fullscreen) View.GONE else View.VISIBLE
        liveBinding.commentsPanel.visibility = if (fullscreen) View.GONE else View.VISIBLE
        liveBinding.frameFour.layoutParams.height = if (fullscreen) ViewGroup.LayoutParams.MATCH_PARENT
            else resources.getDimensionPixelSize(R.dimen.live_video_height)
        handler.post(app.ui.fragment.LiveFragmentRunnable(this, 0))
    }

    /**
     * Back from the landscape video goes to portrait first (the lock is freed again once the device
     * is upright); otherwise it leaves the live.
     */
    fun handleBack() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lockedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            navController.popBackStack()
        }
    }

    fun hideLoading() {
        liveBinding.loadingLayout.visibility = View.GONE
    }

    /** Plays the live. Asked again while a player is on, it asks the server for the video anew. */
    fun playVideo() {
        hideLoading()
        liveBinding.videoCover.visibility = View.GONE
        val current = childFragmentManager.findFragmentByTag(PLAYER_TAG)
        if (current == null) {
            startPlayer()
        } else {
            childFragmentManager.beginTransaction().remove(current).commit()
            viewModel.retryVideoRequest.value = post?.id ?: 0
        }
    }

    private fun startPlayer() {
        if (isViewGone() || post?.action?.can_access != true) return
        val player = WebVideoPlayerFragment().apply {
            arguments = Bundle().apply { putString("url_param", post?.action?.url) }
        }
        childFragmentManager.beginTransaction().replace(liveBinding.frameFour.id, player, PLAYER_TAG).commit()
    }

    /** The cover (the live's thumb) in place of the video, for users without access. */
    fun showPlaceholder() {
        hideLoading()
        liveBinding.videoCover.visibility = View.VISIBLE
        Glide.with(this).load(post?.thumb).into(liveBinding.imageFour)
    }

    /** No access: the main screen routes the live's action (its paywall). */
    fun showPurchaseDialog() {
        getParentMainFragment()?.handleAction(post?.action)
    }

    /** Shows or hides the chat on this device only. */
    fun toggleComments() {
        val panel = liveBinding.commentsPanel
        panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** Applies the chat's visibility for everyone, as the last poll gave it. */
    fun setCommentsHidden(hidden: Boolean) {
        chatHiddenForAll = hidden
        liveBinding.commentsRecyclerView.visibility = if (hidden) View.GONE else View.VISIBLE
        liveBinding.chatVisibilityBtn.setText(if (hidden) R.string.live_chat_show else R.string.live_chat_hide)
        liveBinding.chatVisibilityBtn.visibility = if (isOwner()) View.VISIBLE else View.GONE
    }

    private fun isOwner(): Boolean =
        sessionState.isLoggedIn() && post?.appuser_id != null && post?.appuser_id == sessionState.userId()

    /** Offers the actions the user may take on [comment]: delete their own, or (the owner) hide it or block its author. */
    private fun showCommentActions(comment: PostComment) {
        if (!sessionState.isLoggedIn()) return
        val userId = sessionState.userId()
        val authorId = comment.appuser?.id
        val actions = ArrayList<Pair<Int, () -> Unit>>()
        if (authorId != null && authorId == userId) {
            actions.add(R.string.live_comment_delete to { removeComments { it == comment }; viewModel.deleteCommentRequest.value = comment.id ?: 0 })
        }
        if (isOwner()) {
            actions.add(R.string.live_comment_hide to { hideComment(comment) })
            if (authorId != null && authorId != userId) {
                actions.add(R.string.live_block_user to {
                    removeComments { it.appuser?.id == authorId }
                    viewModel.blockUserRequest.value = LiveCommentsVisibilityRequest(authorId.toString())
                })
            }
        }
        if (actions.isEmpty()) return
        MaterialAlertDialogBuilder(requireContext())
            .setItems(actions.map { getString(it.first) }.toTypedArray()) { _, which -> actions[which].second() }
            .show()
    }

    /** Hides [comment] for everyone; the snackbar's undo shows it again (the next poll brings it back). */
    private fun hideComment(comment: PostComment) {
        val id = comment.id ?: return
        removeComments { it == comment }
        viewModel.hideCommentRequest.value = id
        Snackbar.make(liveBinding.commentsRecyclerView, R.string.live_comment_hidden, Snackbar.LENGTH_LONG)
            .setAction(R.string.live_undo) { viewModel.unhideCommentRequest.value = id }
            .show()
    }

    private fun removeComments(predicate: (PostComment) -> Boolean) {
        val adapter = commentsAdapter ?: return
        adapter.submitList(adapter.currentList.filterNot(predicate))
    }

    /** A failed call is told in a snackbar with the server's message. */
    private fun showCallError(state: Resource<*>) {
        if (state.status != Resource.Status.ERROR || isViewGone()) return
        val anchor = liveBinding.commentsRecyclerView
        val bar = Snackbar.make(anchor, state.message ?: getString(2132017602), Snackbar.LENGTH_LONG)
        bar.view.setBackgroundColor(ContextCompat.getColor(anchor.context, 2131100827))
        bar.setTextColor(ContextCompat.getColor(anchor.context, 2131100830))
        bar.show()
    }

    companion object {
        const val PLAYER_TAG: String = "video_player_fragment_live"
    }
}
