/*
 * Shows one community post with its comment thread and an embedded video player, and passes every
 * comment action to PostDetailViewModel. The post arrives through navigation arguments in onCreate
 * and is drawn at once if its type is known; it is replaced by the server copy when mappedData0
 * delivers. onResume sends the post and first-page requests unless the view model is already
 * marked loaded. Actions are sent by setting the view model's rawData inputs, and results come
 * back through mappedData observers that rebuild the comment adapter's list with insertComment,
 * removeComment and submitComments. Rotation, fullscreen, picture-in-picture and system bars all
 * act on one player child fragment looked up by the tag "video_player_fragment_post".
 */
package com.garreno.app.ui.main.community.post_detail_v2

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.Format
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.PostDetailFragmentV2Binding
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.main.exoplayer_video.ExoPlayerVideoFragment
import com.garreno.app.ui.main.exoplayer_video.hideController
import com.garreno.app.ui.main.exoplayer_video.player
import com.garreno.app.ui.main.product_detail.web_videoplayer.WebVideoPlayerFragment
import com.garreno.app.ui.main.product_detail.web_videoplayer.hideController
import com.garreno.app.ui.main.product_detail.web_videoplayer.showController
import com.garreno.app.ui.main.community.post_detail_v2.PostCommentsAdapter as PostCommentAdapter
import com.garreno.persistence.model.BottomSheetDialogOption
import com.garreno.persistence.model.BottomSheetDialogRequest
import com.garreno.persistence.model.CommentByIDRequest
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.PostComment
import com.garreno.persistence.model.PostCommentsHeader
import com.garreno.persistence.model.PostCommentsRequest
import com.garreno.persistence.model.ReportedComments
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.transition.MaterialSharedAxis
import com.google.firebase.crashlytics.FirebaseCrashlytics
import adapters.PostItemBindingAdapter as CommentsHeaderAdapter
import app.util2.image
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.fragment.FragmentOrientationListener as PlayerOrientationListener
import player.VideoControlsListener
import player.VideoPlayerListener
import app.ui.multiadapter.MultiTypeAdapter as PostDetailAdapter
import app.community.callbacks.CommunityScrollListener as CommentsScrollListener
import users.UserAdapter
import player.VideoFragmentFactory as VideoFragments
import app.postdetail.PostDetailFragmentArgs as PostDetailFragmentV2Args
import app.postdetail.PostDetailObserver
import app.postdetail.PostDetailViewModel
import com.garreno.app.api.Resource

/**
 * Takes callbacks from the player controls and from the post and comment rows; the player-state
 * callbacks have empty bodies.
 */
class PostDetailFragmentV2 : BaseFragment(), VideoPlayerListener, CommentItemListener,
    PostItemListener, VideoControlsListener {


    /**
     * Created in onViewCreated, attached in onResume and detached in onStop; onResume removes it
     * before adding it so it is never registered twice.
     */
    var scrollListener: CommentsScrollListener? = null

    /**
     * Made and enabled in onResume only while null, then disabled and cleared in onStop, so each
     * start gets a new listener.
     */
    var orientationListener: PlayerOrientationListener? = null

    /**
     * Set to full-user rotation in onCreateView, to portrait by onOrientationUnlocked and to null
     * in onDestroyView.
     */
    var lockedOrientation: Int? = null

    /**
     * Written only by enterFullscreen and exitFullscreen; handleBackPress and
     * onOrientationUnlocked read it to decide whether to leave fullscreen first.
     */
    var isFullScreen = false

    /**
     * Unlike the other adapters it is not rebuilt when the view is made again, so the listed
     * comments outlive the view.
     */
    var commentAdapter: PostCommentAdapter? = null

    var concatAdapter: ConcatAdapter? = null

    var postAdapter: PostDetailAdapter? = null

    var userAdapter: UserAdapter? = null

    /**
     * Starts as the navigation argument and is replaced by each post the server returns;
     * handleBackPress writes comments_count and has_comment into it before handing it back.
     */
    var post: Post? = null

    var headerAdapter: CommentsHeaderAdapter? = null

    /**
     * While non-null, the next send from an input edits this comment instead of posting a new one.
     * The edit dialog sets it and resetCommentInput clears it.
     */
    val pendingCommentEdit = MutableLiveData<PostComment?>(null)

    /**
     * The comment being answered; while set, the next new comment is sent as a reply.
     */
    val replyTarget = MutableLiveData<PostComment?>(null)

    /**
     * Each value posted here makes the comment adapter rebind every row; onViewCreated and avatar
     * taps post the session user id.
     */
    val userState = MutableLiveData<Int?>(null)

    /**
     * Ignores the text it receives and resets the reply header.
     */
    val inputListener: (String) -> Unit = { _ -> resetCommentInput() }

    /**
     * Sends what a comment input holds: the comment being edited with its new text, or a new
     * comment, answering the reply target's top-level comment when there is one.
     */
    val commentObserver: (String, Boolean) -> Unit = { text, _ ->
        val edited = pendingCommentEdit.value
        if (edited != null) {
            // The copy keeps every field of the edited comment, its id included, and swaps in only
            // the new text.
            postViewModel.rawData7.value = edited.copy(comment = text)
        } else {
            val target = replyTarget.value
            // Replies stay one level deep. Answering reply 42, whose comment_reply_id is 7, gives
            // comment_reply_id 7. Answering top-level comment 7, which has no comment_reply_id,
            // also gives 7. With no target the value is null, so the comment is top-level.
            postViewModel.rawData5.value = PostComment(comment = text, postId = post?.id, comment_reply_id = target?.comment_reply_id ?: target?.id)
        }
    }

    /**
     * Casts the base fragment's binding, set in onCreateView, to this layout's type.
     */
    val postBinding: PostDetailFragmentV2Binding
        get() = binding as PostDetailFragmentV2Binding

    /**
     * Read once in onCreate for the post and the target comment id.
     */
    val args: PostDetailFragmentV2Args by navArgs()

    /**
     * These three main-looper handlers are emptied in onStop, so no queued callback runs after the
     * fragment stops.
     */
    val animationHandler = Handler(Looper.getMainLooper())

    val mainHandler4 = Handler(Looper.getMainLooper())

    /**
     * -1 means no target. onResume requests the comment on its own only when the value is above 0.
     */
    var targetCommentId = -1

    val hideUiHandler = Handler(Looper.getMainLooper())

    val postViewModel: PostDetailViewModel by viewModel()


    /**
     * On API 24 and up, asks MainActivity to enter picture-in-picture with the frame that holds
     * the player, using the post's portrait flag for the shape. On older versions it does nothing.
     */
    override fun updatePipAspect() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (requireActivity() as MainActivity).enterPictureInPicture(
                postBinding.frameThree,
                post?.video_portrait == true,
                false,
            )
        }
    }

    /**
     * Works on a copy of the adapter's list, because a ListAdapter ignores a resubmitted list that
     * is the same instance. A reply is removed by putting a new parent object, with its own reply
     * list, into the parent's slot, so the differ sees the parent as changed.
     */
    fun removeComment(comment: PostComment) {
        val currentList =
            ArrayList(commentAdapter?.currentList?.toMutableList() ?: arrayListOf()).toMutableList()
        // A null comment_reply_id marks a top-level comment, which is removed from the outer list
        // by equality.
        if (comment.comment_reply_id == null) {
            currentList.remove(comment)
        } else {
            currentList.forEachIndexed { index, parent ->
                if (parent != null && parent.id == comment.comment_reply_id) {
                    // A fresh ArrayList keeps the parent row that is still on screen from being
                    // changed in place.
                    val replies = if (!parent.copy().reply.isNullOrEmpty()) {
                        parent.copy().reply?.let { ArrayList(it) }
                    } else {
                        ArrayList()
                    }
                    val updated = parent.copy(reply = replies?.let { ArrayList(it) })
                    if (updated.reply == null) {
                        updated.reply = ArrayList()
                    }
                    // Matches the reply by PostComment equality. If the fields differ from the
                    // listed copy, nothing is removed.
                    updated.reply?.remove(comment)
                    currentList[index] = updated
                }
            }
        }
        commentAdapter?.submitList(currentList) { }
    }

    /**
     * Confirming only closes the dialog and rebinds the row at position; this method sends no
     * request.
     */
    override fun onBlockUser(position: Int, comment: PostComment) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.post_block_user_dialog_title))
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                commentAdapter?.notifyItemChanged(position)
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }.show()
    }

    /**
     * On confirm, the id goes to rawData9 and the row is dropped at once without waiting for the
     * server. The mappedData9 observer then reloads the post.
     */
    override fun onDeleteComment(item: PostComment) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.title_delete))
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                postViewModel.rawData9.value = item.id
                removeComment(item)
            }.setNegativeButton(getString(R.string.cancel)) { _, _ -> }.show()
    }

    /**
     * Confirming stores the comment as the pending edit, and the observer on pendingCommentEdit
     * opens the keyboard. The dialog can't be cancelled, so only its buttons close it.
     */
    override fun onEditComment(item: PostComment) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.edit_comment))
            .setMessage(getString(R.string.alert_for_edit))
            .setPositiveButton(getString(R.string.ok)) { _, _ -> pendingCommentEdit.postValue(item) }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }.setCancelable(false).create()
            .show()
    }

    /**
     * Everything before the null check runs even with no post, so back handling and the bottom
     * input always work. The rest needs a post.
     */
    fun setupPostViews(post: Post?) {
        // Registered with viewLifecycleOwner, so the callback goes away with the view and a view
        // made again adds a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackPress()
        }

        postBinding.bindingHeader.closeButton.setOnClickListener { resetCommentInput() }

        postBinding.commentInput.setListener(inputListener)
        // The text is cleared before it is passed on. The anonymous flag is passed through, but
        // commentObserver ignores it.
        postBinding.commentInput.addObserver { text, anonymous -> postBinding.commentInput.clearText(); commentObserver(text, anonymous) }
        // Tapping the bottom input goes through onRetry: with access it opens the reply header,
        // and without access it hands the post's action to the main fragment.
        postBinding.commentInput.setOnInputClickListener { onRetry() }
        postBinding.commentInput.reset()

        post ?: return

        postBinding.maskExclusive.setOnClickListener {
            onRetry()
        }

        // An empty listener makes the header clickable, so taps on it stop there instead of
        // reaching the views behind it.
        postBinding.bindingHeader.root.setOnClickListener { }

        postBinding.bindingHeader.avatar.setOnClickListener {
            userState.postValue(getSessionState().getUserId())
        }

        // The header input sends straight to commentObserver and skips the clearText step of the
        // bottom input. resetCommentInput clears it instead.
        postBinding.bindingHeader.commentInput.addObserver(commentObserver)
    }

    /**
     * Mask and video-area visibility come from the parameter, while the rest reads the post field;
     * both callers pass that field. With isConfigChange true no player is made, so onViewCreated
     * only lays out the views and the mappedData0 observer, passing false, creates the player.
     */
    fun updateVideoPlayer(it: Post?, isConfigChange: Boolean) {
        it ?: return

        // A video the user can't access shows the mask view over the video area.
        postBinding.maskExclusive.visibility =
            if (it.action?.can_access != true && it.type == "VIDEO") View.VISIBLE else View.GONE

        postBinding.topVideoLayout.visibility = if (it.type == "VIDEO") View.VISIBLE else View.GONE

        // This check is case-sensitive, while onConfigurationChanged ignores case.
        if (post?.type.equals("VIDEO", ignoreCase = false)) {
            // Video posts may rotate by sensor within the user's rotation setting.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER

            if (post?.action?.can_access == true) {
                postBinding.imageTwo.visibility = View.GONE
                postBinding.maskExclusive.visibility = View.GONE
                postBinding.topVideoLayout.visibility = View.VISIBLE

                if (!isConfigChange) {
                    val current = post
                    // The tag check keeps a single player; a child fragment the manager restored
                    // is kept and not replaced.
                    if (current != null && current.action?.can_access == true &&
                        childFragmentManager.findFragmentByTag("video_player_fragment_post") == null
                    ) {
                        // An HLS address gives the ExoPlayer fragment playing that stream.
                        // Otherwise the web player gets the action url under "url_param".
                        val fragment = if (!current.hls.isNullOrEmpty()) {
                            VideoFragments.newExoPlayerFragment(
                                Uri.parse(current.hls.toString()),
                                player = current,
                            )
                        } else {
                            WebVideoPlayerFragment().apply {
                                arguments = Bundle().apply {
                                    putString("url_param", current.action?.url)
                                }
                            }
                        }

                        // The player goes into frameThree under the tag that picture-in-picture,
                        // onDestroyView and onPlayerError look up.
                        childFragmentManager
                            .beginTransaction()
                            .replace(
                                postBinding.frameThree.id,
                                fragment,
                                "video_player_fragment_post"
                            ).commit()
                    }
                }
            } else {
                // Without access, the post thumbnail fills the mask view with center crop, and
                // tapping the mask goes to onRetry.
                postBinding.topVideoLayout.visibility = View.VISIBLE
                postBinding.maskExclusive.visibility = View.VISIBLE
                postBinding.imageTwo.visibility = View.VISIBLE
                postBinding.maskExclusive.scaleType = ImageView.ScaleType.CENTER_CROP
                postBinding.maskExclusive.image(post?.thumb.toString(), placeholder = R.drawable.background_r16)
            }

        } else {
            // Non-video posts give orientation back to the activity's default.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Clearing any running animation first stops an earlier fade from setting alpha back to 0 or
     * hiding the view.
     */
    fun showLoading() {
        postBinding.loadingLayout.clearAnimation()
        postBinding.loadingLayout.alpha = 1f
        postBinding.loadingLayout.visibility = View.VISIBLE
    }

    /**
     * Waits 300 ms, fades out over 600 ms and only then sets GONE; onStop cancels the animation,
     * and with it the end action.
     */
    fun hideLoadingAnimated() {
        postBinding.loadingLayout.clearAnimation()

        postBinding.loadingLayout
            .animate()
            .alpha(0f)
            .setStartDelay(300)
            .setDuration(600)
            .withEndAction { postBinding.loadingLayout.visibility = View.GONE }
            .start()
    }

    override fun onRetry() {
        if (post?.action?.can_access == true) {
            showCommentKeyboard()
        } else {
            openPostInMain(
                post = post ?: Post()
            )
        }
    }

    /**
     * Hands the post's action to the parent main fragment. If there is no parent, nothing happens.
     */
    fun openPostInMain(post: Post) {
        val action = post.action
        getParentMainFragment()?.handleAction(action)
    }

    /**
     * Shows the reply header, clicks and focuses its edit text, then asks the input method to show
     * the keyboard. The !! throws if the header input has no binding.
     */
    fun showCommentKeyboard() {
        postBinding.bindingHeader.root.visibility = View.VISIBLE

        val et = postBinding.bindingHeader.commentInput.binding!!.commentEditText
        et.performClick()

        et.requestFocus()
        val imm = requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard as if the user had not requested it explicitly.
        imm.showSoftInput(
            postBinding.bindingHeader.commentInput.getEditText(),
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    override fun onPlayerReady() {

    }

    override fun onVideoEnded() {

    }

    /**
     * The request key matches a listener registered in onCreate whose body is empty.
     */
    override fun showVideoHelpDialog() {
        val dialogRequest = BottomSheetDialogRequest(
            id = 2,
            title = getString(R.string.community_player_help_title),
            message = getString(R.string.community_player_help_message),
            options = helpOptions,
            requestKey = "request_key_video_help",
        )

        val action =
            PostDetailFragmentV2Directions.actionGlobalBottomsheetFragment(
                bottomSheetDialogRequest = dialogRequest
            )
        navigateSafely(getNavController(), action)
    }

    /**
     * Rotation reaches this callback only when the activity handles the configuration change
     * itself instead of being recreated. Only video posts react: landscape goes fullscreen and
     * portrait restores the layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (post?.type.equals("VIDEO", ignoreCase = true)) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                hideSystemBars()
                enterFullscreen()
            } else {
                showSystemBars()
                exitFullscreen()
            }
        }
    }

    /**
     * Hides every root child except the video layout, removes the card margins and then sizes the
     * video for the current orientation.
     */
    fun enterFullscreen() {
        // Setting up the video layout for full screen
        isFullScreen = true
        postBinding.frameOne.visibility = View.GONE
        // Update visibility of other views to hide them during full screen
        postBinding.rootLayout.children.forEach {
            if (it.id != R.id.top_video_layout) {
                it.visibility = View.GONE
                it.invalidate()
            }
        }
        postBinding.videoCard.updateLayoutParams<FrameLayout.LayoutParams> {
            topMargin = 0
            leftMargin = 0
            rightMargin = 0
        }
        // In landscape the height fills the parent and the width comes from the 16:9 ratio. A 1080
        // px tall screen gives a 1920 px wide, centred video; constrainedWidth keeps it within the
        // parent.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            postBinding.topVideoLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = 0 // match_constraint
                height = ViewGroup.LayoutParams.MATCH_PARENT
                dimensionRatio = "16:9"
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                horizontalBias = 0.5f // posisikan di tengah horizontal
                verticalBias = 0.5f // posisikan di tengah vertikal
                constrainedWidth = true
            }
        } else {
            // In portrait the ratio is removed and the video fills the whole parent.
            postBinding.topVideoLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                dimensionRatio = null // hapus dimensionRatio
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                horizontalBias = 0.5f
                verticalBias = 0.5f
                constrainedWidth = true
            }
        }
        // Posting lets the bars be hidden after the layout changes above are queued.
        postBinding.topVideoLayout.post {
            hideSystemBars()
        }
    }

    /**
     * In picture-in-picture it returns before changing anything, so the small window keeps showing
     * only the video.
     */
    fun exitFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val isInPipMode = requireActivity().isInPictureInPictureMode()
            if (isInPipMode) return
        }
        isFullScreen = false
        postBinding.frameOne.visibility = View.VISIBLE
        // Show all other views to restore the regular layout
        postBinding.rootLayout.children.forEach {
            // Skipped views keep the visibility enterFullscreen gave them; the loading layout and
            // reply header are otherwise shown only by showLoading and showCommentKeyboard.
            if (it.id != R.id.top_video_layout && it.id != R.id.nested_scroll_view && it.id != R.id.loading_layout && it.id != R.id.binding_header) {
                it.visibility = View.VISIBLE
                it.invalidate()
            }
        }

        // Restore default margins of the video container
        postBinding.videoCard.updateLayoutParams<FrameLayout.LayoutParams> {
            // getDimension gives pixels as a float, and toInt drops the fraction.
            topMargin = resources.getDimension(R.dimen.layout_margin).toInt()
            leftMargin = resources.getDimension(R.dimen.layout_margin).toInt()
            rightMargin = resources.getDimension(R.dimen.layout_margin).toInt()
        }

        // Restore the layout parameters for the top video layout
        postBinding.topVideoLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // -1 clears the bottom constraint, and 0 is the parent id. With height 0 and the 16:9
            // ratio, the height follows the width: a 1080 px width gives about 608 px.
            bottomToBottom = -1 // Reset constraint
            topToTop = 0 // Align to parent top
            dimensionRatio = "16:9" // Retain aspect ratio
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = 0 // Match constraint height
        }
    }

    /**
     * On API 30 and up, content fits inside the system bars again and both bars are shown. Older
     * versions clear only the five hide flags by ANDing with their inverse and keep every other
     * flag.
     */
    fun showSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
            val insetsController = requireActivity().window.insetsController
            insetsController?.show(
                android.view.WindowInsets.Type.statusBars() or
                        android.view.WindowInsets.Type.navigationBars()
            )
        } else {
            val decorView: View = requireActivity().window.decorView
            var uiOptions = decorView.systemUiVisibility
            uiOptions = uiOptions and
                    (View.SYSTEM_UI_FLAG_FULLSCREEN  // hide status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  // hide navigation bars
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE).inv()
            decorView.systemUiVisibility = uiOptions
        }
    }

    /**
     * On API 30 and up, content is drawn behind the bars, which are hidden and come back briefly
     * on a swipe. Older versions OR in the same five flags that showSystemBars clears.
     */
    fun hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
            val insetsController = requireActivity().window.insetsController
            if (insetsController != null) {
                insetsController.hide(
                    android.view.WindowInsets.Type.statusBars() or
                            android.view.WindowInsets.Type.navigationBars()
                )
                insetsController.systemBarsBehavior =
                    BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            val decorView: View = requireActivity().window.decorView
            val uiOptions: Int = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE)
            decorView.systemUiVisibility = decorView.systemUiVisibility or uiOptions
        }
    }

    /**
     * Forces portrait and, if fullscreen is on, restores the bars and the regular layout;
     * handleBackPress uses it to leave fullscreen.
     */
    override fun onOrientationUnlocked() {
        lockedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requireActivity().requestedOrientation = lockedOrientation as Int
        if (isFullScreen) {
            showSystemBars()
            exitFullscreen()
        }
    }

    /**
     * The enter transition waits until startPostponedEnterTransition at the end of onViewCreated.
     * The arguments are read once for each fragment instance, so a view made again keeps any post
     * loaded since.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply {
            duration = 600
        }

        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = 600
        }

        postponeEnterTransition()

        targetCommentId = args.commentId

        post = args.post

        // Results for the quality, speed and help sheets are received here, and all three handlers
        // do nothing.
        setFragmentResultListener("request_key_video_quality") { _, _ -> }

        setFragmentResultListener("request_key_video_speed") { _, _ -> }

        setFragmentResultListener("request_key_video_help") { _, _ -> }

    }

    /**
     * Lazy because getString needs an attached context; the list is built the first time the help
     * dialog opens.
     */
    val helpOptions by lazy {
        arrayOf(
            BottomSheetDialogOption(
                id = 0,
                text = getString(R.string.community_player_help_reports),
            ),
            BottomSheetDialogOption(
                id = 1,
                text = getString(R.string.community_player_help_about),
            ),
            BottomSheetDialogOption(
                id = 2,
                text = getString(R.string.community_player_help_ui_text),
            ),
            BottomSheetDialogOption(
                id = 3,
                text = getString(R.string.community_player_help_pip),
            ),
            BottomSheetDialogOption(
                id = 4,
                text = getString(R.string.community_player_help_change_poster),
            ),
        )
    }

    /**
     * Rebuilt each time their dialog opens, so they always match the list just shown.
     */
    var qualityOptions: Array<BottomSheetDialogOption> = emptyArray()
    var speedOptions: Array<BottomSheetDialogOption> = emptyArray()

    /**
     * Formats with heights 360 and 720 give options with ids -1, 0 and 1, labelled "360p" and
     * "720p" for the last two. The id is the format's index, one less than the option's position.
     */
    override fun showQualityDialog(formats: ArrayList<Format>) {
        // The first option selects the automatic quality
        val options = arrayListOf(
            BottomSheetDialogOption(
                id = -1,
                text = getString(2132018544),
            )
        )
        formats.forEachIndexed { index, format ->
            options.add(
                BottomSheetDialogOption(
                    id = index,
                    text = "${format.height}p",
                )
            )
        }
        qualityOptions = options.toTypedArray()

        val dialogRequest = BottomSheetDialogRequest(
            id = 2,
            title = getString(R.string.select_quality),
            options = qualityOptions,
            requestKey = "request_key_video_quality",
        )

        val action =
            PostDetailFragmentV2Directions.actionGlobalBottomsheetFragment(
                bottomSheetDialogRequest = dialogRequest
            )
        navigateSafely(getNavController(), action)
    }

    /**
     * Speeds [0.5, 1.0, 2.0] give ids 0, 1 and 2, labelled "0.5x", "1.0x" and "2.0x".
     */
    override fun showSpeedDialog(speeds: ArrayList<Float>) {
        speedOptions = speeds.mapIndexed { index, value ->
            val speed = value.toFloat()
            BottomSheetDialogOption(
                id = index,
                text = "${speed}x",
            )
        }.toTypedArray()

        val dialogRequest = BottomSheetDialogRequest(
            id = 2,
            title = getString(R.string.video_settings_speed_title),
            options = speedOptions,
            requestKey = "request_key_video_speed",
        )

        val action =
            PostDetailFragmentV2Directions.actionGlobalBottomsheetFragment(
                bottomSheetDialogRequest = dialogRequest
            )
        navigateSafely(getNavController(), action)
    }

    /**
     * Fullscreen from the player controls changes only the bars and the layout, not the requested
     * orientation.
     */
    override fun onFullscreenRequested() {
        hideSystemBars()
        enterFullscreen()
    }

    /**
     * Both player kinds hide their controller in picture-in-picture, but on exit only the web
     * player shows it again. The comment input comes back only for a logged-in user with comments
     * enabled in the remote config.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        val playerFragment = childFragmentManager.findFragmentByTag("video_player_fragment_post")

        if (isInPictureInPictureMode) {
            // The system has entered PiP mode.
            if (playerFragment is ExoPlayerVideoFragment) playerFragment.hideController()
            if (playerFragment is WebVideoPlayerFragment) playerFragment.hideController()
            postBinding.commentInput.visibility = View.GONE
        } else {
            // The system has exited PiP mode.
            postBinding.commentInput.visibility =
                if (getSessionState().isLoggedIn() && dataStore.configStore.getConfigs()?.features?.enableCommentsPosts == true)
                    View.VISIBLE else View.GONE
            if (playerFragment is WebVideoPlayerFragment) playerFragment.showController()
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PostDetailFragmentV2Binding.inflate(inflater, container, false)

        // The view allows free rotation for as long as it exists; onDestroyView forces portrait
        // again.
        lockedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER

        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER

        return postBinding.root
    }

    /**
     * Records whether ExoPlayer was playing, then pauses and stops it, or pauses the web view, so
     * playback doesn't carry on past the view. It also restores the system bars and forces
     * portrait.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        showSystemBars()

        val fragment =
            childFragmentManager.findFragmentByTag("video_player_fragment_post")

        when (fragment) {
            is ExoPlayerVideoFragment -> {
                fragment.wasPlaying = fragment.player?.isPlaying ?: false

                fragment.player?.pause()
                fragment.player?.stop()
            }

            is WebVideoPlayerFragment -> {
                fragment.webView?.onPause()
            }
        }

        lockedOrientation = null
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        if (scrollListener != null) {
            postBinding.list.removeOnScrollListener(scrollListener!!)
            postBinding.list.addOnScrollListener(scrollListener!!)
        }

        if (orientationListener == null) {
            orientationListener = PlayerOrientationListener(this, requireContext(), 1).apply { enable() }
        }

        // The mappedData0 observer sets loaded once the server returns a post, so later resumes
        // don't request everything again.
        if (postViewModel.loaded) return

        fetchPostIdForLoad()

        fetchComments()

        // A comment opened from a push or a link is fetched on its own. insertComment places it,
        // and submitComments later skips it because its id is already listed. A null post sends
        // post id -1.
        if (targetCommentId > 0) {
            postViewModel.rawData2.postValue(
                CommentByIDRequest(
                    post?.id ?: -1,
                    targetCommentId,
                )
            )
        }
    }

    fun fetchPostIdForLoad() {
        // A null post sends id 0.
        postViewModel.rawData0.postValue(post?.id ?: 0)
    }

    /**
     * Cancelling the fade also drops its end action, and the handlers and listeners are released
     * before the fragment stops.
     */
    override fun onStop() {
        postBinding.loadingLayout.animate().cancel()
        postBinding.loadingLayout.clearAnimation()

        animationHandler.removeCallbacksAndMessages(null)
        mainHandler4.removeCallbacksAndMessages(null)
        hideUiHandler.removeCallbacksAndMessages(null)

        if (scrollListener != null) {
            postBinding.list.removeOnScrollListener(scrollListener!!)
        }

        orientationListener?.disable()
        orientationListener = null

        super.onStop()
    }

    override fun onSeekStarted() {

    }

    override fun onSeekEnded() {

    }

    override fun onPlaybackProgress(currentPositionMs: Int, bufferedPositionMs: Int, isPlaying: Boolean) {

    }

    /**
     * Back from the player controls follows the same path as the system back button.
     */
    override fun onNavigateBack() {
        handleBackPress()
    }

    /**
     * Saved in session storage under "playback_speed".
     */
    override fun onPlaybackSpeedChanged(speed: Float) {
        getSessionState().storage.save(speed, "playback_speed")
    }

    /**
     * Tags the crash report with the post id, then replaces the failed player with the web player
     * on the post's action url. It uses the same tag, so later lookups find the web player.
     */
    override fun onPlayerError() {
        FirebaseCrashlytics.getInstance()
            .setCustomKey("exo_error_post_id", post?.id.toString())
        val url: String? = post?.action?.url

        val fragment =
            WebVideoPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString("url_param", url)
                }
            }

        childFragmentManager.beginTransaction()
            .replace(
                postBinding.frameThree.id,
                fragment,
                "video_player_fragment_post"
            ).commit()
    }

    override fun onPlayerPaused() {

    }

    override fun onPlayerResumed() {

    }

    override fun onPlayerBuffering() {

    }

    override fun onReplyComment(item: PostComment) {
        replyTarget.postValue(item)
        showCommentKeyboard()
    }

    override fun onLikeComment(item: PostComment) {
        // Comments without an id are not sent; otherwise the whole comment goes to the view model.
        item.id?.let {
            postViewModel.rawData3.postValue(item)
        }
    }

    override fun onPinComment(item: PostComment) {
        item.id?.let {
            postViewModel.rawData4.postValue(item)
        }
    }

    /**
     * Without access, the post goes to the main fragment. Otherwise the row is removed after
     * runAfterDelay waits; no request is sent here.
     */
    override fun onReportComment(item: PostComment) {
        if (post?.action?.can_access != true) {
            openPostInMain(post ?: Post())
            return
        }

        runAfterDelay(this) {
            removeComment(item)
        }
    }

    /**
     * Depends only on the remote config flag, not on login state.
     */
    override fun isCommentEnabled(): Boolean {
        return dataStore.configStore.getConfigs()?.features?.enableCommentsPosts == true
    }

    /**
     * A top-level comment goes to the front of the list. A reply replaces its parent with a copy
     * whose replies drop any entry with the same id and end with the new one. For example, reply 9
     * under comment 3 becomes the last reply of comment 3.
     */
    fun insertComment(comment: PostComment, parentId: Int?) {
        val currentList =
            ArrayList(commentAdapter?.currentList?.toMutableList() ?: arrayListOf()).toMutableList()
        // Drop any copy first (a reply's by id among its parent's replies) so that fetching the
        // same comment again replaces it rather than duplicating it.
        currentList.remove(comment)
        if (parentId == null) {
            currentList.add(0, comment)
        } else {
            currentList.forEachIndexed { index, parent ->
                if (parent != null && parent.id == parentId) {
                    val replies = if (!parent.copy().reply.isNullOrEmpty()) {
                        parent.copy().reply?.let { ArrayList(it) }
                    } else {
                        ArrayList()
                    }
                    val updated = parent.copy(reply = replies?.let { ArrayList(it) })
                    if (updated.reply == null) {
                        updated.reply = ArrayList()
                    }
                    updated.reply?.removeAll { it.id == comment.id }
                    updated.reply?.add(comment)
                    currentList[index] = updated
                }
            }
        }
        // Only top-level inserts scroll, and only after the diff is applied, moving the list to
        // its top, where the post row and then the new comment sit.
        commentAdapter?.submitList(currentList) {
            if (parentId == null) postBinding.list.scrollToPosition(0)
        }
    }

    fun submitComments(comments: ArrayList<PostComment>) {
        val currentList =
            ArrayList(commentAdapter?.currentList?.toMutableList() ?: arrayListOf()).toMutableList()
        // Removes only an entry equal to a PostComment whose id is -1 and whose other fields are
        // defaults.
        currentList.remove(PostComment(id = -1))

        val reportedComments =
            purchaseLogger.get(ReportedComments::class.java, "reported_comments") as ReportedComments?
        val reportedCommentIds = reportedComments?.ids ?: ArrayList()
        val reportedUsers =
            purchaseLogger.get(ReportedComments::class.java, "reported_users") as ReportedComments?
        val reportedUserIds = reportedUsers?.ids ?: ArrayList()

        // Hide comments and replies that were reported or written by reported users
        val visibleComments = if (reportedCommentIds.isNotEmpty() || reportedUserIds.isNotEmpty()) {
            // With reported comment ids [5] and reported users [12], comment 5 and anything
            // written by user 12 are dropped, and their replies are filtered the same way. A null
            // reply list stays null.
            ArrayList(
                comments.filter {
                    !reportedCommentIds.contains(it.id) && !reportedUserIds.contains(it.appuser?.id)
                }.map { comment ->
                    comment.copy(
                        reply = comment.reply?.filter { reply ->
                            !reportedCommentIds.contains(reply.id) &&
                                    !reportedUserIds.contains(reply.appuser?.id)
                        }?.let { ArrayList(it) }
                    )
                }
            )
        } else {
            // With nothing reported, the page is used as it came.
            comments
        }

        // A comment already listed (one opened by push or link, fetched on its own) stays once.
        currentList.addAll(visibleComments.filter { comment -> currentList.none { it?.id == comment.id } })
        commentAdapter?.submitFilteredList(currentList) {
            // The header is added only once a non-empty page has arrived.
            if (comments.isNotEmpty()) removeParentListSeparator()
        }
    }

    /**
     * Inserts the header adapter at index 1, between the post and the comments, if it is not there
     * yet; the contains check keeps it from being added twice. The !! needs onViewCreated to have
     * set headerAdapter.
     */
    fun removeParentListSeparator() {
        concatAdapter?.let { it ->
            val adapters = it.adapters
            if (adapters != null && !adapters.contains(headerAdapter)) {
                if ((concatAdapter?.adapters?.size ?: 0) > 0) {
                    concatAdapter?.addAdapter(1, headerAdapter!!)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The post adapter always holds one item, the post, which may still be null here.
        postAdapter = PostDetailAdapter(this).apply {
            submitList(arrayListOf<Any?>(post).toMutableList())
        }

        val madeAgain = commentAdapter != null
        // Kept with the fragment: a view made again (back from a screen opened on the post) shows
        // the comments listed.
        commentAdapter = commentAdapter ?: PostCommentAdapter(this, getSessionState()).apply { setHasStableIds(true) }

        userAdapter = UserAdapter(this)

        // Holds one header item and is kept out of the concat adapter until
        // removeParentListSeparator inserts it.
        headerAdapter = CommentsHeaderAdapter(2).apply {
            submitList(arrayListOf<Any>(PostCommentsHeader()).toMutableList())
        }

        userAdapter?.submitList(arrayListOf(getSessionState().getUser()).toMutableList())

        // The list starts with the post followed by the comments.
        concatAdapter = ConcatAdapter(
            postAdapter,
            commentAdapter
        )

        postBinding.list.adapter = concatAdapter

        val user = getSessionState().getUser()
        user?.let {
            postBinding.commentInput.setUser(it)
            postBinding.bindingHeader.commentInput.setUser(it)
        }

        postBinding.commentInput.visibility =
            if (getSessionState().isLoggedIn() && dataStore.configStore.getConfigs()?.features?.enableCommentsPosts == true)
                View.VISIBLE else View.GONE

        postViewModel.mappedData10.observe(viewLifecycleOwner) { }

        postViewModel.mappedData4.observe(viewLifecycleOwner) { }

        postViewModel.mappedData3.observe(viewLifecycleOwner) { }

        postViewModel.mappedData12.observe(viewLifecycleOwner) { }

        postViewModel.mappedData11.observe(viewLifecycleOwner) { }

        postViewModel.mappedData6.observe(viewLifecycleOwner) { }

        postViewModel.mappedData10.observe(viewLifecycleOwner) { }

        // Rebinds every comment row, so rows that depend on the current user are redrawn.
        userState.observe(viewLifecycleOwner) {
            commentAdapter?.notifyDataSetChanged()
        }

        // Reloads the first page of comments.
        postViewModel.mappedData8.observe(viewLifecycleOwner) {
            fetchComments()
        }

        // mappedData14 has two observers here; the one further down adds the comments header.
        postViewModel.mappedData14.observe(viewLifecycleOwner) {
            hideLoadingAnimated()
        }

        // Runs on every emission. hideLoadingAnimated and updateVideoPlayer run even when the
        // result holds no post, so the loading screen closes on a failed load as well.
        postViewModel.mappedData0.observe(viewLifecycleOwner) { result ->
            // The post read from the server is the one shown, also when only its id was passed in.
            ((result as Resource<*>?)?.data as Post?)?.let {
                postViewModel.loaded = true
                post = it
                // The adapter gets a copy, so changes handleBackPress makes to the post field
                // don't touch the item on screen.
                postAdapter?.submitList(arrayListOf<Any?>(it.copy()).toMutableList())
            }
            updateVideoPlayer(post, false)
            hideLoadingAnimated()
        }

        // Each page is passed to submitComments, which appends only comments whose ids are not yet
        // listed.
        observeNew(postViewModel.mappedData1, madeAgain) { comments ->
            ((comments as Resource<*>?)?.data as ArrayList<PostComment>?)?.let { submitComments(it) }
        }

        postViewModel.mappedData14.observe(viewLifecycleOwner) {
            removeParentListSeparator()
        }

        observeNew(postViewModel.mappedData5, madeAgain, PostDetailObserver(this, 2)::onChanged)

        postViewModel.mappedData13.observe(viewLifecycleOwner) { }

        postViewModel.mappedData15.observe(viewLifecycleOwner) { }

        postViewModel.mappedData16.observe(viewLifecycleOwner) { }

        // A finished delete reloads the post.
        observeNew(postViewModel.mappedData9, madeAgain) {
            fetchPostIdForLoad()
        }

        observeNew(postViewModel.mappedData7, madeAgain) { result ->
            // Once the edit is in, the first page is read again in place of the comments shown.
            if ((result as Resource<*>?)?.status != Resource.Status.SUCCESS) return@observeNew
            resetCommentInput()
            // Clearing first matters because submitComments skips ids already listed; without it,
            // the edited comment would keep its old text.
            commentAdapter?.submitList(ArrayList())
            fetchComments()
        }

        // The comment fetched on its own is placed by its parent id, or at the top if it has none.
        observeNew(postViewModel.mappedData2, madeAgain) { comment ->
            ((comment as Resource<*>?)?.data as PostComment?)?.let { insertComment(it, it.comment_reply_id) }
        }

        // Clearing the edit posts null, which doesn't open the keyboard.
        pendingCommentEdit.observe(viewLifecycleOwner) { comment ->
            comment?.let { showCommentKeyboard() }
        }

        // A null target leaves the header alone; resetCommentInput hides it itself.
        replyTarget.observe(viewLifecycleOwner) { comment ->
            if (comment != null) postBinding.bindingHeader.root.visibility = View.VISIBLE
        }

        setupPostViews(post)

        scrollListener = CommentsScrollListener(this, 2)

        // With the type known from the arguments, the post is drawn at once but no player is made;
        // without it, the loading layout stays until the server answers.
        if (post?.type != null) {
            updateVideoPlayer(post, true)
            postAdapter?.submitList(
                arrayListOf<Any?>(
                    post?.copy(),
                ).toMutableList(),
            )
        } else {
            showLoading()
        }

        postBinding.commentInput.setCommentEnabled(dataStore.canComment())
        postBinding.bindingHeader.commentInput.setCommentEnabled(dataStore.canComment())

        // Started only after the adapters, observers and input views are in place.
        startPostponedEnterTransition()

        userState.postValue(getSessionState().getUserId())

        // A null post is tracked under the id "null".
        getAnalyticsTracker().trackView("${post?.id}", "post")
    }

    fun fetchComments() {
        // Requests the first page with no cursor; a null post sends id 0.
        postViewModel.rawData1.postValue(PostCommentsRequest(post?.id ?: 0, 0, null))
    }

    /**
     * Back closes the reply header first, then fullscreen, and only then returns the post and
     * leaves.
     */
    fun handleBackPress() {
        if (postBinding.bindingHeader.root.visibility == View.VISIBLE) {
            resetCommentInput()
            return
        }
        if (isFullScreen) {
            onOrientationUnlocked()
            return
        }

        // Counts each top-level row plus its replies: two comments with 3 and 0 replies give 5.
        // With no adapter the count becomes null.
        post?.let { currentPost ->
            currentPost.comments_count =
                commentAdapter?.currentList?.sumOf { (it?.reply?.size ?: 0) + 1 }
        }

        // has_comment is only raised from false, and becomes true when mappedData5 holds any
        // value.
        if (post?.has_comment == false) {
            post?.has_comment = postViewModel.mappedData5.value != null
        }

        val bundle = post?.let { bundleOf("post" to it, "type" to "update") }
        // The caller receives the post with type "update" under "request_post_detail", or an empty
        // bundle when there is no post.
        setFragmentResult(
            "request_post_detail",
            bundle ?: bundleOf(),
        )

        getNavController().popBackStack()
    }

    fun resetCommentInput() {
        postBinding.bindingHeader.commentInput.clearText()

        postBinding.bindingHeader.commentInput.hideKeyboard()
        postBinding.commentInput.hideKeyboard()

        // postValue delivers on a later main-loop pass, so observers see null after the current
        // handler finishes.
        pendingCommentEdit.postValue(null)
        replyTarget.postValue(null)

        // Hiding is queued on the view so it runs on a later main-loop pass, after the current
        // click handling.
        postBinding.bindingHeader.root.post {
            postBinding.bindingHeader.root.visibility = View.GONE
        }
    }

    override fun onCommentsRefreshed() {

    }

    /** The comment being edited, as the edit dialog's confirm sets it. */
    val selectedComment: MutableLiveData<PostComment?>
        get() = pendingCommentEdit

    /** The post's view model under the name the shared dispatchers use. */
    val viewModel: PostDetailViewModel
        get() = postViewModel

    /**
     * Lets shared helpers reach this layout's views.
     */
    fun getBinding(): PostDetailFragmentV2Binding = postBinding

    fun showCommentInput() = showCommentKeyboard()

    /** Loads the post and its first page of comments again. */
    fun refreshContent() {
        fetchPostIdForLoad()
        fetchComments()
    }
}
