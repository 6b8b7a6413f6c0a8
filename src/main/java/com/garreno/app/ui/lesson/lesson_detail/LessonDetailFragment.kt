/*
 * Shows one lesson. It picks a child media fragment by lesson type and lists the lesson, its first
 * related item and its comments in one ConcatAdapter. It also reports viewing progress and seen
 * state through the view model's LiveData requests. onCreate registers result listeners and a
 * download observer that lasts until onDestroy. onViewCreated wires observers and builds or reuses
 * the adapters. onResume attaches the comments adapters and, only on the first resume (guarded by
 * viewModel.isDataLoaded), loads the media, the stored description, the download state and the
 * comments. The adapters, the lazily built lesson and flags such as isFullscreen and
 * pendingNextLesson live in fields, so they outlive a recreated view and tie the rotation,
 * picture-in-picture, fullscreen and next-lesson paths together.
 */
package com.garreno.app.ui.lesson.lesson_detail

import actions.FragmentAction
import adapters.PostItemBindingAdapter
import android.animation.ValueAnimator
import android.app.Activity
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
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Format
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.nav.BackPressedCallback as BackPressedHandler
import app.tasks2.SdkTaskRunner as CommitCallback
import cast.CastUtils
import com.garreno.app.FileFragment
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.LessonDetailFragmentBinding
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.lesson.lesson_detail.html.HtmlLessonFragment
import com.garreno.app.ui.main.audio_player.AudioPlayerFragment
import com.garreno.app.ui.main.community.post_detail_v2.PostCommentsAdapter
import com.garreno.app.ui.main.exoplayer_video.ExoPlayerVideoFragment
import com.garreno.app.ui.main.exoplayer_video.onEnterPictureInPicture
import com.garreno.app.ui.main.exoplayer_video.onExitPictureInPicture
import com.garreno.app.ui.main.exoplayer_video.player
import com.garreno.app.ui.main.product_detail.web_videoplayer.WebVideoPlayerFragment
import com.garreno.app.ui.main.product_detail.web_videoplayer.onEnterPictureInPicture
import com.garreno.app.ui.main.product_detail.web_videoplayer.onExitPictureInPicture
import com.garreno.persistence.download.DownloadActions
import com.garreno.persistence.model.BottomSheetDialogOption
import com.garreno.persistence.model.BottomSheetDialogRequest
import com.garreno.persistence.model.CommentByIDRequest
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.LessonDetailItem
import com.garreno.persistence.model.PostComment
import com.garreno.persistence.model.PostCommentsHeader
import com.garreno.persistence.model.PostCommentsRequest
import com.garreno.persistence.model.ReportedComments
import com.garreno.persistence.model.SeenRequest
import com.garreno.persistence.model.html_lesson.LessonDetail
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.postdetail.CheckChangeListener
import app.postdetail.CommentActionListener
import comments.CommentItemListener
import app.util2.DialogClickListener
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.launch
import app.lesson.detail.ReportDialogClickListener as CommentDialogListener
import lessondetail.DownloadObserver
import app.lesson.detail.LessonDetailResultHandler as LessonDetailCallback
import lessondetail.LessonDetailClickListener
import lessondetail.LessonDetailFragmentArgs
import app.lesson.detail.LessonDetailListAdapter
import app.lesson.detail.LessonDetailListAdapter as LessonDetailAdapter
import lessondetail.LessonDetailListener
import app.lesson.detail.LessonDetailObserver2 as LessonDetailObserver
import app.lesson.detail.LessonDetailObserver as LessonDetailObserverAction
import lessondetail.LessonDetailProvider
import app.lesson.detail.LessonDetailPostAction as LessonDetailRunnable
import app.lesson.detail.LessonDetailUpdater as LessonSeenRunnable
import lessondetail.OpenBottomSheetDirections
import lessondetail.OpenHtmlLessonDirections
import lessondetail.OpenLessonActionDirections
import lessondetail.OpenLessonRatingDirections
import lessondetail.OpenPdfReaderDirections
import lessondetail.PlayerControlsListener
import app.util.CloseUtils
import app.logging.DebugLog as AppLogger
import observers.EmptyObserverAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.fragment.FragmentOrientationListener
import player.VideoFragmentFactory
import app.ui.adapters.MultiViewTypeAdapter
import results.FragmentResults
import app.community.callbacks.CommunityScrollListener
import app.home.AutoAdvanceTimer
import app.util2.hideSystemBars
import app.util2.openFile
import app.util2.showSystemBars

/**
 * The lesson rows, the comment rows and the player child call back into this class through the
 * listener interfaces it implements. Most callbacks either navigate with navigateSafely or post a
 * request value to a LiveData on the view model.
 */
class LessonDetailFragment : BaseFragment(), LessonDetailListener, CommentActionListener, CommentItemListener,
    PlayerControlsListener {
    /**
     * Only enterFullscreenLayout sets this to true, and only exitFullscreenLayout sets it back to
     * false. handleBackPress reads it to leave fullscreen before the screen is popped.
     */
    var isFullscreen = false
    /**
     * Mirrors the last value passed to onPictureInPictureModeChanged. While it is true,
     * showNextLesson defers its request instead of sending it.
     */
    var isInPictureInPicture = false
    var isMediaReady = false
    /**
     * showNextLesson sets this when it cannot send the next-lesson request yet. onResume clears it
     * and then calls showNextLesson again, so the deferred request is retried once.
     */
    var pendingNextLesson = false
    /**
     * Set by the next-lesson button: the next lesson's response then opens it at once instead of
     * counting down on the overlay.
     */
    var hasPendingLoad = false
    var lastPosition = 0
    /**
     * Held weakly. showMediaContent builds a new web player only while this is null, and reuses
     * the held one otherwise. onDestroy clears it.
     */
    var webPlayerRef: WeakReference<WebVideoPlayerFragment>? = null
    var lessonAdapter: LessonDetailListAdapter? = null
    var commentsAdapter: PostCommentsAdapter? = null
    var commentsHeaderAdapter: PostItemBindingAdapter? = null
    var relatedAdapter: MultiViewTypeAdapter? = null
    /**
     * Keeps its adapters in this order: the lesson at index 0, the related item at index 1 when
     * there is one, then the comments header, then the comments.
     */
    var concatAdapter: ConcatAdapter? = null
    /**
     * Created in onResume only when null, and disabled and nulled in onStop. At most one is active
     * between a resume and the next stop.
     */
    var orientationListener: FragmentOrientationListener? = null
    /**
     * Records the last orientation this fragment requested. FULL_USER is set on view creation,
     * PORTRAIT when fullscreen is exited, and null when the view is destroyed.
     */
    var savedOrientation: Int? = null
    /**
     * Comes from the navigation args, or from a placeholder with download_status 5. Only status 3
     * counts as downloaded in showMediaContent and onOpenFile.
     */
    var downloadItem: DownloadItem? = null
    var scrollListener: CommunityScrollListener? = null
    private val args: LessonDetailFragmentArgs by navArgs()
    /**
     * Bound to the main looper. onStop removes every pending callback on it, including the seen
     * updates that are delayed by one second.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Defaults to -1. Only values above 0 trigger the comment-by-id request on the first resume.
     */
    var commentIdToOpen: Int = -1
    /**
     * Observed while the view exists. hidePostCommentsView resets it to null, together with
     * replyingComment.
     */
    val editingComment = MutableLiveData<PostComment?>(null)
    /**
     * Each LessonDetailProvider selector yields one value. The getters below cast it, so the
     * provider must return the cast type or the getter throws.
     */
    val animatorLazy = lazy(LessonDetailProvider(this, 1))
    val lessonLazy = lazy(LessonDetailProvider(this, 2))
    val replyingComment = MutableLiveData<PostComment?>(null)
    /**
     * Observed forever from onCreate and removed in onDestroy. It therefore keeps receiving
     * download updates while the view is destroyed and recreated.
     */
    val downloadObserver = DownloadObserver()
    /**
     * Holds the logged-in flag that onViewCreated sets. Its observer runs each time the view is
     * created.
     */
    val userData = MutableLiveData<Any?>(null)
    /**
     * A single instance is shared by the main comment input and the panel's reply input.
     */
    val commentInputListener = CheckChangeListener(this, 2)
    val videoHelpOptionsLazy = lazy(LessonDetailProvider(this, 3))

    /**
     * Rebuilt each time the player asks for a bottom sheet, so these arrays match the most recent
     * list of resolutions or speeds.
     */
    var qualityOptions: Array<BottomSheetDialogOption> = arrayOf()
    var speedOptions: Array<BottomSheetDialogOption> = arrayOf()

    /**
     * Cancelled together with the animator whenever the next-lesson overlay is hidden.
     */
    val hideTimer = AutoAdvanceTimer(this)
    val viewModel: LessonDetailViewModel by viewModel()

    val animator: ValueAnimator
        get() = animatorLazy.value as ValueAnimator

    @Suppress("UNCHECKED_CAST")
    val videoHelpOptions: Array<BottomSheetDialogOption>
        get() = videoHelpOptionsLazy.value as Array<BottomSheetDialogOption>

    /**
     * Casts the base class's binding. It is usable only after onCreateView has assigned it.
     */
    val viewBinding: LessonDetailFragmentBinding
        get() = binding as LessonDetailFragmentBinding

    /**
     * Being lazy, every call returns the same Lesson instance. Changes to description or
     * lesson_seen therefore persist for the fragment's life, while copies are what get passed to
     * adapters and navigation.
     */
    fun getLesson(): Lesson = lessonLazy.value as Lesson

    /**
     * Result listeners are registered here rather than per view, so they stay attached across view
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        commentIdToOpen = args.commentId

        FragmentResults.listenForResult(this, "note_result_key", LessonDetailCallback(this, 6))
        FragmentResults.listenForResult(this, "request_key_pdf_reader", LessonDetailCallback(this, 0))
        // The video quality, speed and help keys match the requestKey values this class puts in
        // its bottom-sheet requests, so the sheets' picks come back to these callbacks.
        FragmentResults.listenForResult(this, "request_key_video_quality", LessonDetailCallback(this, 1))
        FragmentResults.listenForResult(this, "request_key_video_speed", LessonDetailCallback(this, 2))
        FragmentResults.listenForResult(this, "request_key_video_help", LessonDetailCallback(this, 3))
        FragmentResults.listenForResult(this, "request_key_lesson_rating", LessonDetailCallback(this, 4))

        // Must stay paired with the removeObserver in onDestroy. observeForever is not bound to
        // any lifecycle.
        viewModel.downloadUpdates.observeForever(downloadObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Full-user orientation lets rotation drive onConfigurationChanged, which in turn enters
        // or leaves the fullscreen layout.
        savedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        binding = LessonDetailFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Publishes the lazily built lesson to the view model before any request depends on it.
        viewModel.currentLesson.setValue(getLesson())
        downloadItem = args.downloadItem

        userData.setValue(sessionState.isLoggedIn())
        // One EmptyObserverAction instance serves the seen, delete, report and rating responses.
        // The like and unlike responses get their own instances.
        val onSeenResponse = EmptyObserverAction(0)
        viewModel.seenResponse.observe(viewLifecycleOwner) { onSeenResponse(it) }
        val onUnlikeResponse = EmptyObserverAction(0)
        viewModel.unlikeCommentResponse.observe(viewLifecycleOwner) { onUnlikeResponse(it) }
        val onLikeResponse = EmptyObserverAction(0)
        viewModel.likeCommentResponse.observe(viewLifecycleOwner) { onLikeResponse(it) }
        val onUserData = LessonDetailObserverAction(this, 4)
        userData.observe(viewLifecycleOwner) { onUserData(it) }

        // The comments adapter outlives the view: a view made again keeps the comments and the
        // next lesson's countdown as they were left.
        val madeAgain = commentsAdapter != null
        observeNew(viewModel.commentsResponse, madeAgain, LessonDetailObserver(this, 2)::onChanged)
        viewModel.deleteCommentResponse.observe(viewLifecycleOwner) { onSeenResponse(it) }
        viewModel.reportCommentResponse.observe(viewLifecycleOwner) { onSeenResponse(it) }
        observeNew(viewModel.nextLessonResponse, madeAgain, LessonDetailObserver(this, 5)::onChanged)
        viewModel.lessonRatingResponse.observe(viewLifecycleOwner) { onSeenResponse(it) }
        observeNew(viewModel.commentByIdResponse, madeAgain, LessonDetailObserver(this, 7)::onChanged)
        // The post and reply responses share observer selector 4, so a new comment and a new reply
        // take the same handling path.
        observeNew(viewModel.postCommentResponse, madeAgain, LessonDetailObserver(this, 4)::onChanged)
        viewModel.noteResponse.observe(viewLifecycleOwner) { LessonDetailObserverAction(this, 1)(it) }

        val onReplyingComment = LessonDetailObserverAction(this, 3)
        replyingComment.observe(viewLifecycleOwner) { onReplyingComment(it) }
        val onEditingComment = LessonDetailObserverAction(this, 2)
        editingComment.observe(viewLifecycleOwner) { onEditingComment(it) }

        observeNew(viewModel.editCommentResponse, madeAgain, LessonDetailObserver(this, 1)::onChanged)
        observeNew(viewModel.replyCommentResponse, madeAgain, LessonDetailObserver(this, 4)::onChanged)

        viewBinding.recyclerView.setHasFixedSize(true)
        val adapter = lessonAdapter
        // A new adapter is created only on the first view. A recreated view keeps the old adapter
        // and just refreshes its favorite state from the lesson.
        if (adapter == null) {
            // The check is against true, so a null favorite is treated like false. For example,
            // favorite = null gives NORMAL.
            val state = if (getLesson().favorite == true) {
                LessonDetailAdapter.FavoriteRequestState.INITIAL_FAVORITE
            } else {
                LessonDetailAdapter.FavoriteRequestState.NORMAL
            }
            lessonAdapter = LessonDetailListAdapter(
                this,
                dataStore,
                sessionState,
                state
            ).also { lessonDetailAdapter ->
                lessonDetailAdapter.setHasStableIds(true)
            }
            // With PREVENT_WHEN_EMPTY, the RecyclerView waits to restore its saved scroll state
            // until this adapter has items.
            lessonAdapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        } else {
            adapter.favoriteState = if (getLesson().favorite == true) {
                LessonDetailAdapter.FavoriteRequestState.INITIAL_FAVORITE
            } else {
                LessonDetailAdapter.FavoriteRequestState.NORMAL
            }
        }

        val relatedItens = getLesson().relatedItens
        val relatedItem = relatedItens?.firstOrNull()

        // Built once, and only when the lesson has at least one related item. Only the first item
        // is shown.
        if (relatedAdapter == null && relatedItem != null) {
            relatedAdapter = MultiViewTypeAdapter(this).also { multiViewTypeAdapter ->
                multiViewTypeAdapter.setHasStableIds(true)
            }
            relatedAdapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            relatedAdapter?.submitList(arrayListOf<Any>(relatedItem))
        }

        // The placeholder's status 5 is not 3, so showMediaContent streams the lesson rather than
        // playing a local file.
        if (downloadItem == null) { downloadItem = DownloadItem(download_status = 5) }
        // A copy is submitted, so later changes to the shared lesson leave the item already held
        // by the adapter as it was.
        lessonAdapter?.submitList(arrayListOf(LessonDetailItem(getLesson().copy(), downloadItem)))

        // Created once, with the lesson adapter at index 0. Every later insertion counts positions
        // from it.
        if (concatAdapter == null) { concatAdapter = ConcatAdapter(lessonAdapter) }

        // Garantir que os adaptadores sejam adicionados na ordem correta
        val related = relatedAdapter
        if (related != null) {
            val adapters = concatAdapter?.adapters
            if (adapters != null && !adapters.contains(related)) {
                // Index 1 puts the related item right after the lesson. The size check keeps the
                // index in range: with [lesson], adding at 1 appends.
                if ((concatAdapter?.adapters?.size ?: 0) > 0) concatAdapter?.addAdapter(1, related)
            }
        }

        viewBinding.recyclerView.adapter = concatAdapter
        viewBinding.commentInput.setCommentsAllowed(dataStore.canPostComments())
        viewBinding.commentsPanel.replyInput.setCommentsAllowed(dataStore.canPostComments())
        // Registered against viewLifecycleOwner, so it is removed with the view and a recreated
        // view does not stack a second callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedHandler(this, 13))
        viewBinding.commentsPanel.headerView.setOnClickListener(LessonDetailClickListener(this, 0))
        val listener = commentInputListener
        viewBinding.commentInput.setCommentListener(listener)
        viewBinding.commentInput.setOnSendListener(LessonDetailProvider(this, 0))
        viewBinding.commentInput.setup()

        viewBinding.nextLessonOverlay.cancelButton.setOnClickListener(LessonDetailClickListener(this, 1))
        viewBinding.commentsPanel.root.setOnClickListener(LessonDetailClickListener(this, 2))
        viewBinding.commentsPanel.closeButton.setOnClickListener(LessonDetailClickListener(this, 3))
        viewBinding.commentsPanel.replyInput.setCommentListener(listener)
        viewBinding.commentsPanel.replyInput.setOnActionListener(LessonDetailCallback(this, 5))

        // A view made again after the data has loaded still needs its own download observers.
        if (viewModel.isDataLoaded) {
            viewLifecycleOwner.lifecycleScope.launch {
                observeDownload()
                observeValidDownloadCount()
            }
        }

        // Created here but attached only in onResume, and detached again in onStop.
        scrollListener = CommunityScrollListener(this, 5)
        // Sends an initial seen request with 0 percent, 0 seconds and the total-update flag set.
        // The 80-percent branch in onProgressChanged is skipped here.
        onProgressChanged(0, 0, true)
    }

    /**
     * When the cast check passes for a video lesson, the screen returns right away. Otherwise
     * onResume wires listeners and adapters and, only once per view model, loads the data.
     */
    override fun onResume() {
        super.onResume()
        // Se o Chromecast está conectado, não inicia o player
        if (isCastAvailable() && getLesson().isVideo()) {
            returnWithResult()
        } else {
            // Removed first, since a resume without a stop (picture-in-picture) would register it
            // twice; onStop removes it too.
            scrollListener?.let { viewBinding.recyclerView.removeOnScrollListener(it); viewBinding.recyclerView.addOnScrollListener(it) }
            if (orientationListener == null) {
                orientationListener = FragmentOrientationListener(
                    this,
                    requireContext(),
                    2
                ).also { it.enable() }
            }
            if (pendingNextLesson) {
                pendingNextLesson = false
                showNextLesson()
            }

            // The comments adapters are built on resume, not on view creation. They are then kept
            // in fields, which is what lets onViewCreated detect a recreated view.
            if (commentsAdapter == null) {
                commentsAdapter = PostCommentsAdapter(this, sessionState).also { adapter ->
                    adapter.setHasStableIds(true)
                }
                commentsAdapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }

            if (commentsHeaderAdapter == null) {
                commentsHeaderAdapter = PostItemBindingAdapter(2).also { adapter ->
                    adapter.setHasStableIds(true)
                }
                commentsHeaderAdapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }

            commentsHeaderAdapter?.submitList(arrayListOf<Any>(PostCommentsHeader()))
            // Only logged-in users get the comments section. The header is added only when
            // comments are already present, and the comments adapter goes last.
            if (sessionState.isLoggedIn()) {
                if ((commentsAdapter?.itemCount ?: 0) > 0) {
                    addCommentsHeaderAdapter()
                }
                commentsAdapter?.let { adapter -> concatAdapter?.addAdapter(adapter) }
            }
            updateCommentInput()

            // The flag lives in the view model, so it survives view recreation and this block runs
            // once per view model instance.
            if (!viewModel.isDataLoaded) {
                viewModel.isDataLoaded = true
                // Media is attached here only when the lesson was opened with a download item.
                if (args.downloadItem != null) {
                    showMediaContent()
                }
                setData()

                loadComments()
                if (commentIdToOpen > 0) {
                    // A lesson without an id sends -1 as the lesson id.
                    val commentsByIdRequest = CommentByIDRequest(getLesson().id ?: -1, commentIdToOpen)
                    viewModel.commentByIdRequest.setValue(commentsByIdRequest)
                }
            }
        }
    }

    /**
     * Runs in one coroutine, so the download observers are set up only after the description
     * lookup finishes.
     */
    private fun setData() {
        viewLifecycleOwner.lifecycleScope.launch {
            getLessonDescriptionFromDB()
            observeDownload()
            observeValidDownloadCount()
        }
    }

    private suspend fun getLessonDescriptionFromDB() {
        // A lesson with no id skips the lookup, and the description is left as it is.
        val lessonId = getLesson().id ?: return
        val lessonDetail: LessonDetail? = viewModel.getLessonDetail(lessonId, requireContext())
        if (lessonDetail != null) {
            val desc = lessonDetail.description
            // A null or blank stored description keeps the current one. A non-blank one replaces
            // it and the item is resubmitted, so the row shows it.
            if (!desc.isNullOrBlank()) {
                getLesson().description = lessonDetail.description
                if (AppLogger.count() > 0) {
                    AppLogger.log()
                }
                lessonAdapter?.submitList(arrayListOf(LessonDetailItem(getLesson().copy(), downloadItem)))
            }
        }
    }

    private suspend fun observeDownload() {
        val context = requireContext()
        // A missing lesson id becomes 0. The resulting LiveData is observed for the view's
        // lifetime only.
        val lessonId = getLesson().id ?: 0
        val items = DownloadActions.getDownloadByLesson(lessonId, context)
        val onDownload = LessonDetailObserverAction(this, 0)
        items.observe(viewLifecycleOwner) { onDownload(it) }
    }

    /**
     * Looks up the valid download count for the lesson's product_id. The observer is bound to the
     * view's lifecycle.
     */
    private suspend fun observeValidDownloadCount() {
        val context = requireContext()
        val productId = getLesson().product_id
        val items = DownloadActions.getValidDownloadCount(context, productId)
        val onCount = LessonDetailObserverAction(this, 1)
        items.observe(viewLifecycleOwner) { onCount(it) }
    }

    override fun onStop() {
        // Drops every callback still queued on the handler, including a seen update waiting out
        // its one-second delay.
        handler.removeCallbacksAndMessages(null)
        // Detaching here pairs with the remove-then-add in onResume.
        if (scrollListener != null) viewBinding.recyclerView.removeOnScrollListener(scrollListener!!)
        orientationListener?.disable()
        orientationListener = null
        // Hiding the overlay also cancels its animator and timer, so no countdown keeps running
        // while stopped.
        hideNextLessonOverlay()
        super.onStop()
    }

    /**
     * Restores the system bars and forces portrait for whichever screen is shown next.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        showSystemBars(this)
        savedOrientation = null
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroy() {
        webPlayerRef = null
        // Pairs with the observeForever call in onCreate.
        viewModel.downloadUpdates.removeObserver(downloadObserver)
        super.onDestroy()
    }

    /**
     * Requests page 0 of the comments. It reads the id from the navigation args rather than from
     * getLesson, and a null id becomes 0.
     */
    fun loadComments() {
        if (!sessionState.isLoggedIn()) return
        val request = PostCommentsRequest(args.lesson.id ?: 0, 0, null)
        viewModel.commentsRequest.setValue(request)
    }

    /**
     * Entering picture-in-picture pops the destination with the id checked here if it is current,
     * and hides the comment input. Leaving restores the input according to canComment.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        val fragment = childFragmentManager.findFragmentByTag("media_fragment")
        if (isInPictureInPictureMode) {
            // showNextLesson checks for the same destination id and does nothing while it is
            // current.
            if (navController.currentDestination?.id == 2131362906) navController.popBackStack()
            viewBinding.commentInput.visibility = View.GONE
            if (fragment is ExoPlayerVideoFragment) fragment.onEnterPictureInPicture()
            else if (fragment is WebVideoPlayerFragment) fragment.onEnterPictureInPicture()
        } else {
            if (fragment is WebVideoPlayerFragment) fragment.onExitPictureInPicture()
            else if (fragment is ExoPlayerVideoFragment) fragment.onExitPictureInPicture()
            viewBinding.commentInput.visibility = if (canComment()) View.VISIBLE else View.GONE
        }
        isInPictureInPicture = isInPictureInPictureMode
        // The flag is updated before the superclass call, so anything that runs from that call
        // sees the new mode.
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    /**
     * Landscape always enters the fullscreen layout. Any other orientation leaves it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemBars(this)
            enterFullscreenLayout()
        } else {
            showSystemBars(this)
            exitFullscreenLayout()
        }
    }

    /**
     * Each back press is consumed by the first case that applies, in this order: an open comments
     * panel, a required rating, fullscreen, and finally returning with a result.
     */
    fun handleBackPress() {
        if (viewBinding.commentsPanel.root.visibility == View.VISIBLE) {
            hidePostCommentsView()
            return
        }

        // For example, with force_rating on, the lesson seen and no rating yet, back opens the
        // rating screen with its dialog and the screen is not popped.
        val isRatingRequired = sessionState.isLoggedIn() &&
            (dataStore.sessionStore.getConfigs()?.features?.force_rating ?: false) &&
            getLesson().lesson_seen == true && getLesson().rating == null

        if (isRatingRequired) {
            openRatingScreen(true)
            return
        }
        if (isFullscreen) {
            onExitFullscreen()
            return
        }
        returnWithResult()
    }

    fun showMediaContent() {
        // Evita substituir o fragmento se já estiver presente
        if (childFragmentManager.findFragmentByTag("media_fragment") != null) return
        // Only download_status 3 counts as downloaded. Any other status, including the
        // placeholder's 5, streams the lesson.
        val isDownloaded = downloadItem?.download_status == 3
        val watermark = getLesson().watermark

        // A lesson type other than FILE, HTML, SOUND or VIDEO attaches no media fragment.
        when (getLesson().type) {
            "FILE" -> {
                val lesson = getLesson()
                // A download item is passed only when the file is downloaded. Otherwise the child
                // gets null under that key.
                val item = if (isDownloaded) downloadItem else null
                val fragment = FileFragment()
                val bundle = Bundle()
                bundle.putParcelable(Lesson::class.java.name, lesson.copy(null))
                bundle.putParcelable(DownloadItem::class.java.name, item?.copy(null))
                fragment.arguments = bundle
                replaceFragment(fragment)
            }
            "HTML" -> replaceFragment(HtmlLessonFragment())
            "SOUND" -> {
                val lesson = getLesson()
                val item = if (isDownloaded) downloadItem else null
                val fragment = AudioPlayerFragment()
                val bundle = Bundle()
                bundle.putParcelable(Lesson::class.java.name, lesson.copy(null))
                bundle.putParcelable(DownloadItem::class.java.name, item?.copy(null))
                fragment.arguments = bundle
                replaceFragment(fragment)
            }
            "VIDEO" -> {
                // Sem download e sem HLS, a aula é tocada pelo player web
                if (!isDownloaded && getLesson().hls.isNullOrEmpty()) {
                    // The web player fragment is built and wrapped once. Later calls reuse the
                    // same fragment while the reference is set.
                    if (webPlayerRef == null) {
                        val url = getLesson().action?.url
                        val fragment = WebVideoPlayerFragment()
                        val bundle = Bundle()
                        bundle.putString("url_param", url)
                        fragment.arguments = bundle
                        webPlayerRef = WeakReference(fragment)
                    }
                    replaceFragment(webPlayerRef?.get()!!)
                } else {
                    // A downloaded lesson plays from its download_path. Otherwise it plays from
                    // the lesson's hls value.
                    val mediaSource = if (isDownloaded) {
                        Uri.parse(downloadItem?.download_path.toString())
                    } else {
                        Uri.parse(getLesson().hls.toString())
                    }
                    val user = sessionState.getUser()
                    val lastTimeSeconds = getLesson().last_time_seconds
                    replaceFragment(
                        VideoFragmentFactory.newInstance(
                            mediaSource,
                            user,
                            watermark,
                            lastTimeSeconds?.let { it * 1000L },
                            getLesson()
                        )
                    )
                }
            }
        }
    }

    /**
     * Every media lookup in this class uses the "media_fragment" tag set here.
     * commitAllowingStateLoss lets the swap run even after the state has been saved, without
     * throwing.
     */
    fun replaceFragment(fragment: Fragment) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(2131362619, fragment, "media_fragment")
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onReportComment(item: PostComment) {
        // The last CommentDialogListener argument picks the action: 0 for report, 1 for delete and
        // 2 for block. The dialogs cannot be cancelled, so one of the two buttons must be pressed.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(2132018324))
            .setMessage(getString(2132018323))
            .setPositiveButton(getString(2132018561), CommentDialogListener(this, item, 0))
            .setNegativeButton(getString(2132018170), DialogClickListener(null, 1))
            .setCancelable(false)
            .create()
            .show()
    }

    override fun onDeleteComment(item: PostComment) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(2132018331))
            .setMessage(getString(2132018330))
            .setPositiveButton(getString(2132018561), CommentDialogListener(this, item, 1))
            .setNegativeButton(getString(2132018170), DialogClickListener(null, 1))
            .setCancelable(false)
            .create()
            .show()
    }

    override fun onBlockUser(position: Int, item: PostComment) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(2132017265))
            .setMessage(getString(2132017264))
            .setPositiveButton(getString(2132018561), CommentDialogListener(this, item, 2))
            .setNegativeButton(getString(2132018170), DialogClickListener(null, 1))
            .setCancelable(false)
            .create()
            .show()
    }

    override fun onEditComment(item: PostComment) {
        // Editing goes through requireAccess, carrying the comment in a FragmentAction with
        // selector 9.
        requireAccess(this, null, FragmentAction(9, this, item))
    }

    /**
     * The user is set on both inputs only when a user exists. Visibility always follows
     * canComment.
     */
    fun updateCommentInput() {
        val user = sessionState.getUser()
        if (user != null) {
            viewBinding.commentsPanel.replyInput.setUser(user)
            viewBinding.commentInput.setUser(user)
        }
        viewBinding.commentInput.visibility = if (canComment()) View.VISIBLE else View.GONE
    }

    /**
     * Builds a fresh list and never changes the adapter's current one. A reply is removed by
     * replacing its parent with a copy whose reply list is new. For example, parent 7 with replies
     * [a, b] becomes a copy holding [a] when b, with comment_reply_id 7, is removed.
     */
    fun removeComment(comment: PostComment) {
        val currentList = commentsAdapter?.currentList?.toMutableList() ?: ArrayList()
        val comments = ArrayList(currentList).toMutableList()
        if (comment.comment_reply_id == null) {
            comments.remove(comment)
        } else {
            comments.forEachIndexed { index, parent ->
                if (parent != null && parent.id == comment.comment_reply_id) {
                    val replies = if (!parent.copy().reply.isNullOrEmpty()) {
                        parent.copy().reply?.let { ArrayList(it) }
                    } else {
                        ArrayList()
                    }
                    val updatedParent = parent.copy(reply = replies?.let { ArrayList(it) })
                    // A parent with no replies gets an empty list, so the remove below has a list
                    // to act on.
                    if (updatedParent.reply == null) updatedParent.reply = ArrayList()
                    updatedParent.reply?.remove(comment)
                    comments[index] = updatedParent
                }
            }
        }
        commentsAdapter?.submitList(comments, CommitCallback(19))
    }

    /**
     * Any equal comment is removed first, so an edited comment is not listed twice. A top-level
     * comment goes to index 0, and a reply is appended to the end of its parent's replies in a
     * copied parent.
     */
    fun insertComment(comment: PostComment, parentId: Int?) {
        val currentList = commentsAdapter?.currentList?.toMutableList() ?: ArrayList()
        val comments = ArrayList(currentList).toMutableList()
        comments.remove(comment)
        if (parentId == null) {
            comments.add(0, comment)
        } else {
            comments.forEachIndexed { index, parent ->
                if (parent != null && parent.id == parentId) {
                    val replies = if (!parent.copy().reply.isNullOrEmpty()) {
                        parent.copy().reply?.let { ArrayList(it) }
                    } else {
                        ArrayList()
                    }
                    val updatedParent = parent.copy(reply = replies?.let { ArrayList(it) })
                    if (updatedParent.reply == null) updatedParent.reply = ArrayList()
                    updatedParent.reply?.add(comment)
                    comments[index] = updatedParent
                }
            }
        }
        commentsAdapter?.submitList(comments, com.facebook.appevents.b_2(20, parentId, this) as Runnable)
    }

    /**
     * Appends a new page to the comments already shown. Any item equal to PostComment(-1) is taken
     * out of the current list before the page is added.
     */
    fun submitComments(list: ArrayList<PostComment>) {
        val currentList = commentsAdapter?.currentList?.toMutableList() ?: ArrayList()
        val comments = ArrayList(currentList).toMutableList()
        comments.remove(PostComment(-1))
        // Reported ids come from the "reported_comments" and "reported_users" entries. A missing
        // entry gives an empty list.
        val reportedComments = (purchaseLogger.get(ReportedComments::class.java, "reported_comments") as ReportedComments?)
            ?.ids ?: ArrayList()
        val reportedUsers = (purchaseLogger.get(ReportedComments::class.java, "reported_users") as ReportedComments?)
            ?.ids ?: ArrayList()
        // Oculta comentários e usuários denunciados
        val visibleComments = if (reportedComments.isNotEmpty() || reportedUsers.isNotEmpty()) {
            // Top-level comments are dropped by their own id or by their author's id. Replies are
            // dropped only by their own id. For example, with reported comments [5] and reported
            // users [9], a comment by user 9 is removed, and so is reply 5 under any parent.
            val filtered = list.filter { comment ->
                !reportedComments.contains(comment.id) && !reportedUsers.contains(comment.appuser?.id)
            }
            ArrayList(filtered.map { comment ->
                val replies = comment.reply?.filter { reply -> !reportedComments.contains(reply.id) }
                comment.copy(reply = replies?.let { ArrayList(it) })
            })
        } else {
            list
        }
        comments.addAll(visibleComments)
        // The unfiltered page is what gets passed to the FragmentAction, not the filtered one.
        commentsAdapter?.submitFilteredList(comments, FragmentAction(10, this, list))
    }

    /**
     * The header goes at index 2 when the related adapter is present and at 1 otherwise, so it
     * always follows the lesson and related rows. Nothing is added when the ConcatAdapter is empty
     * or already holds the header.
     */
    fun addCommentsHeaderAdapter() {
        val adapters = concatAdapter?.adapters
        if (adapters != null && !adapters.contains(commentsHeaderAdapter)) {
            if ((concatAdapter?.adapters?.size ?: 0) > 0) {
                // O cabeçalho vem depois dos itens relacionados, quando existirem
                if (concatAdapter?.adapters?.contains(relatedAdapter) == true) {
                    concatAdapter?.addAdapter(2, commentsHeaderAdapter!!)
                } else {
                    concatAdapter?.addAdapter(1, commentsHeaderAdapter!!)
                }
            }
        }
    }

    override fun onShowComments() = showPostCommentsView()

    /**
     * Portrait is always requested, but the bars and layout are restored only when the screen was
     * in fullscreen.
     */
    override fun onExitFullscreen() {
        savedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        if (isFullscreen) {
            showSystemBars(this)
            exitFullscreenLayout()
        }
    }

    override fun onBackClicked() = handleBackPress()

    override fun onVideoHelp() {
        // Results come back under "request_key_video_help", which onCreate listens for.
        val request = BottomSheetDialogRequest(
            2,
            getString(2132017533),
            getString(2132017532),
            videoHelpOptions,
            "request_key_video_help"
        )
        navigateSafely(navController, OpenBottomSheetDirections(request))
    }

    override fun onReplyComment(item: PostComment) {
        // The reply target is set before the panel opens, so the panel's observer already sees it.
        replyingComment.setValue(item)
        showPostCommentsView()
    }

    /**
     * On a player error, the lesson id is recorded as a Crashlytics custom key and the current
     * media fragment is replaced with a new web player on the lesson's action URL. webPlayerRef is
     * not updated.
     */
    override fun onPlayerError() {
        FirebaseCrashlytics.getInstance().setCustomKey("exo_error_lesson_id", getLesson().id.toString())
        val action = getLesson().action
        val url = action?.url
        val fragment = WebVideoPlayerFragment()
        val bundle = Bundle()
        bundle.putString("url_param", url)
        fragment.arguments = bundle
        replaceFragment(fragment)
    }

    override fun onPlaybackStarted() {}

    override fun onPlaybackPaused() {}

    override fun onPlayerTapped() {}

    override fun onLikeComment(item: PostComment) {
        // A comment with a null id sends no like request. onUnlikeComment follows the same rule.
        item.id?.let { viewModel.likeCommentRequest.setValue(it) }
    }

    override fun onUnlikeComment(item: PostComment) {
        item.id?.let { viewModel.unlikeCommentRequest.setValue(it) }
    }

    /** Comment rows call this when a comment that is not liked yet is tapped: it likes it. */
    override fun onPinComment(comment: PostComment) {
        onLikeComment(comment)
    }

    /** The reply button shows only to users who may comment on lessons. */
    override fun canModerate(): Boolean = canComment()

    override fun onSpeedChanged(currentSpeed: Float) {
        // The chosen speed is stored under "playback_speed" in the session store.
        sessionState.store.put(currentSpeed, "playback_speed")
    }

    override fun onShowQualityOptions(availableResolutions: ArrayList<Format>) {
        // Option -1 comes first, followed by one option per format, indexed by its position and
        // labelled with its height. For example, heights 360 and 720 give options -1, 0 = "360p"
        // and 1 = "720p".
        val qualities = arrayListOf(
            BottomSheetDialogOption(-1, getString(2132018544))
        )

        availableResolutions.forEachIndexed { i, format ->
            qualities.add(BottomSheetDialogOption(i, "${format.height}p"))
        }
        qualityOptions = qualities.toTypedArray()

        val request = BottomSheetDialogRequest(
            2,
            getString(2132017543),
            options = qualityOptions,
            requestKey = "request_key_video_quality"
        )
        navigateSafely(navController, OpenBottomSheetDirections(request))
    }

    override fun onShowSpeedOptions(availableSpeeds: ArrayList<Float>) {
        val speedOptionList = ArrayList<BottomSheetDialogOption>()

        // Each speed is labelled from its Float value, so 1.5f becomes "1.5x", with its list index
        // as the option id.
        availableSpeeds.forEachIndexed { i, speed ->
            speedOptionList.add(BottomSheetDialogOption(i, "${speed}x"))
        }
        speedOptions = speedOptionList.toTypedArray()

        val request = BottomSheetDialogRequest(
            2,
            getString(2132017544),
            options = speedOptions,
            requestKey = "request_key_video_speed"
        )
        navigateSafely(navController, OpenBottomSheetDirections(request))
    }

    /**
     * True when casting is enabled in the session state. Otherwise it requires both a connected
     * cast context and a lesson whose isChromecastEnabled is true.
     */
    fun isCastAvailable(): Boolean {
        return sessionState.isCastEnabled() ||
            (castContext?.let { CastUtils.isConnected(it) } == true && getLesson().isChromecastEnabled == true)
    }

    override fun onOpenHtml() {
        // A lesson without htmlUrl does nothing. Otherwise the media is paused, and the lesson is
        // marked seen locally and sent at 100 percent before navigating.
        val url = getLesson().htmlUrl ?: return
        pauseMediaFragment()
        getLesson().lesson_seen = true
        val seenRequest = SeenRequest(getLesson().id ?: 0, null, 100.0f)
        viewModel.sendLessonSeen(requireContext(), seenRequest, downloadItem, false)
        navigateSafely(navController, OpenHtmlLessonDirections(url))
    }

    /**
     * Checks only the feature flag. canComment additionally requires the user to be logged in.
     */
    override fun isCommentsEnabled(): Boolean {
        return dataStore.sessionStore.getConfigs()?.features?.enableCommentLessons == true
    }

    fun canComment(): Boolean = if (sessionState.isLoggedIn()) {
        dataStore.sessionStore.getConfigs()?.features?.enableCommentLessons == true
    } else {
        false
    }

    /**
     * Clears the reply text and both keyboards, and resets the reply and edit modes. The panel's
     * final step is posted to the container, so it runs after the pending view updates.
     */
    fun hidePostCommentsView() {
        viewBinding.commentsPanel.replyInput.clearText()
        viewBinding.commentsPanel.replyInput.hideKeyboard()
        viewBinding.commentInput.hideKeyboard()
        editingComment.setValue(null)
        replyingComment.setValue(null)
        viewBinding.commentsPanel.commentsContainer.post(LessonDetailRunnable(this, 1))
    }

    override fun onEnterFullscreen() {
        hideSystemBars(this)
        enterFullscreenLayout()
    }

    fun exitFullscreenLayout() {
        // On API 24 and later, nothing changes while in picture-in-picture, so the PiP window
        // keeps the fullscreen layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && requireActivity().isInPictureInPictureMode) return
        isFullscreen = false
        for (child in viewBinding.mainConstraint.children) {
            // The children with the three listed ids keep their current visibility. Every other
            // child is shown again.
            if ((child.id != 2131362619) && (child.id != 2131362755) && (child.id != 2131362757)) {
                child.visibility = View.VISIBLE
                child.invalidate()
            }
        }

        val mediaLayout = viewBinding.mediaLayout
        val params = mediaLayout.layoutParams as ConstraintLayout.LayoutParams
        // -1 is ConstraintLayout's UNSET value, so the media box drops its bottom constraint. Its
        // height then comes from the 16:9 ratio at full width.
        params.bottomToBottom = -1
        params.dimensionRatio = "16:9"
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        mediaLayout.layoutParams = params
        viewBinding.commentsPanel.root.visibility = View.GONE
    }

    /**
     * Hides every child except the two listed ids. The media box is then fitted to the current
     * orientation.
     */
    fun enterFullscreenLayout() {
        isFullscreen = true
        for (child in viewBinding.mainConstraint.children) {
            if ((child.id != 2131362619) && (child.id != 2131362757)) {
                child.visibility = View.GONE
                child.invalidate()
            }
        }

        // In landscape the box keeps 16:9 with full height and is centred. In portrait the ratio
        // is cleared and the box fills the parent.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val mediaLayout = viewBinding.mediaLayout
            val params = mediaLayout.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "16:9"
            params.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            params.horizontalBias = 0.5f
            params.verticalBias = 0.5f
            params.constrainedWidth = true
            mediaLayout.layoutParams = params
        } else {
            val mediaLayout = viewBinding.mediaLayout
            val params = mediaLayout.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = null
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            params.horizontalBias = 0.5f
            params.verticalBias = 0.5f
            params.constrainedWidth = true
            mediaLayout.layoutParams = params
        }

        // The follow-up runnable is posted so it runs after the new layout params are applied.
        viewBinding.mediaLayout.post(LessonDetailRunnable(this, 0))
    }

    override fun onPictureInPictureRequested() {
        // Picture-in-picture is requested only on API 24 and later. Earlier versions ignore the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            (requireActivity() as MainActivity).enterPictureInPicture(viewBinding.mediaLayout, false, false)
        }
    }

    /**
     * The panel opens only when canComment is true, and then focuses the reply field and asks for
     * the soft keyboard. Otherwise the panel is hidden.
     */
    fun showPostCommentsView() {
        if (canComment()) {
            viewBinding.commentsPanel.root.visibility = View.VISIBLE
            val inputBinding = viewBinding.commentsPanel.replyInput.binding!!
            val editText = inputBinding.commentEditText as TextInputEditText
            editText.performClick()
            editText.requestFocus()
            val activity: Activity = requireActivity()
            val text = viewBinding.commentsPanel.replyInput.getEditText()
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
        } else {
            viewBinding.commentsPanel.root.visibility = View.GONE
        }
    }

    override fun onOpenFile() {
        // The extension is lowercased before the comparison. For example, a URL ending in ".PDF"
        // gives "pdf" and opens the reader.
        val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(getLesson().file.toString())!!
        val extension = fileExtensionFromUrl.lowercase(Locale.getDefault())
        if (extension == "pdf") {
            val navController = navController
            val lesson = getLesson().copy(null)
            val name = getLesson().name
            navigateSafely(navController, OpenPdfReaderDirections(downloadItem, lesson, name, null, false, null))
        } else {
            // A file that is not a PDF is tracked, sent as 100 percent seen, opened outside the
            // app, and then the screen is popped.
            getAnalyticsTracker().trackView(getLesson().id.toString(), "lesson")
            val seenRequest = SeenRequest(getLesson().id ?: 0, 0, 100.0f)
            viewModel.sendLessonSeen(requireContext(), seenRequest, downloadItem, false)
            if (downloadItem?.download_status == 3) {
                val file = File(downloadItem?.download_path.toString())
                // Sem app para abrir o arquivo baixado, abre o link original
                if (!openFile(requireContext(), file)) {
                    val lessonFile = downloadItem?.lesson_file
                    if (lessonFile != null) {
                        CloseUtils.openUrl(requireActivity(), lessonFile)
                    }
                }
            } else {
                val file = getLesson().file
                if (file != null) {
                    CloseUtils.openUrl(requireActivity(), file)
                }
            }
            navController.popBackStack()
        }
    }

    override fun onLessonFinished() {
        getAnalyticsTracker().trackView((args.lesson.id ?: 0).toString(), "lesson")
        showNextLesson()
    }

    fun showNextLesson() {
        // Does nothing while the destination with this id is current, which is the same one popped
        // when entering picture-in-picture.
        if (navController.currentDestination?.id == 2131362906) {
            return
        }

        // A null next_lesson_id becomes -1 and fails the > 0 check. The automatic_next_lesson
        // config must also be true.
        val nextLessonId = args.lesson.next_lesson_id ?: -1
        val autoplayAllowed = nextLessonId > 0 && sessionState.getConfigs()?.automatic_next_lesson == true
        if (autoplayAllowed) {
            // The next-lesson request is sent only when resumed and not in PiP. Otherwise
            // pendingNextLesson makes onResume call showNextLesson again.
            // Em PiP ou fora de RESUMED, a próxima aula é aberta no onResume
            if (isInPictureInPicture || !isResumed) {
                pendingNextLesson = true
            } else {
                viewModel.nextLessonRequest.setValue(nextLessonId)
            }
        }
    }

    fun openLesson(item: Lesson) {
        // A lesson without an action is ignored. An ExoPlayer child records whether it was playing
        // and is then stopped before navigating.
        if (item.action != null) {
            val fragment = childFragmentManager.findFragmentByTag("media_fragment")
            if (fragment is ExoPlayerVideoFragment) {
                fragment.wasPlaying = fragment.player?.isPlaying == true
                fragment.player?.pause()
                fragment.player?.stop()
            }
            pauseMediaFragment()
            val navController = navController
            navigateSafely(navController, OpenLessonActionDirections(item.copy(null), "", -1))
        }
    }

    fun markLessonSeen() {
        // Marks the lesson seen locally and sends a 100 percent seen request with no time.
        getLesson().lesson_seen = true
        val seenRequest = SeenRequest(getLesson().id ?: 0, null, 100.0f)
        viewModel.sendLessonSeen(requireContext(), seenRequest, downloadItem, false)
    }

    fun openRatingScreen(showDialog: Boolean) {
        // The overlay and its countdown are cancelled first, so they do not fire behind the rating
        // screen.
        hideNextLessonOverlay()
        val navController = navController
        navigateSafely(navController, OpenLessonRatingDirections(getLesson().copy(null), showDialog))
    }

    fun pauseVideo() {
        // Only an ExoPlayer child is paused, and it records whether it was playing. Any other
        // media child is left running.
        val fragment = childFragmentManager.findFragmentByTag("media_fragment")
        if (fragment is ExoPlayerVideoFragment) {
            fragment.wasPlaying = fragment.player?.isPlaying == true
            fragment.player?.pause()
        }
    }

    /**
     * Sends the args lesson and the cast flag under "request_key_open_lesson", stops an ExoPlayer
     * child, and pops this screen.
     */
    fun returnWithResult() {
        val lesson = args.lesson.copy(null)
        val lessonPair = "Lesson" to lesson
        val isCastConnected = isCastAvailable() && getLesson().isVideo()
        FragmentResults.sendResult(
            bundleOf(lessonPair, "is_cast_connected" to isCastConnected),
            this,
            "request_key_open_lesson"
        )
        val fragment = childFragmentManager.findFragmentByTag("media_fragment")
        if (fragment is ExoPlayerVideoFragment) {
            fragment.wasPlaying = fragment.player?.isPlaying == true
            fragment.player?.pause()
            fragment.player?.stop()
        }
        navController.popBackStack()
    }

    fun hideNextLessonOverlay() {
        viewBinding.nextLessonOverlay.root.visibility = View.GONE
        animator.cancel()
        hideTimer.cancel()
    }

    override fun onNotesClicked() {
        pauseVideo()
        showLessonNotes(getLesson())
    }

    override fun onLessonViewed() {
        // Runs only when lesson_seen is exactly false, so null is skipped. The local flag is set
        // at once, so repeated calls do not post a second update.
        if (getLesson().lesson_seen == false) {
            val seen = true
            getLesson().lesson_seen = seen
            val lesson = getLesson().copy(lesson_seen = seen)
            // The copy is sent one second later through the handler. onStop removes it if the
            // screen stops first.
            handler.postDelayed(LessonSeenRunnable(this, lesson, 0), 1000L)
            getAnalyticsTracker().trackView((args.lesson.id ?: 0).toString(), "lesson")
        }
    }

    /**
     * Every call sends a seen request with the current time and percent. Crossing 80 percent also
     * marks the lesson seen, once.
     */
    override fun onProgressChanged(percent: Int, currentTimeSeconds: Int, isNeedUpdateTotal: Boolean) {
        // For example, 85 percent at 300 seconds with lesson_seen false marks the lesson seen,
        // posts the delayed update, and sends SeenRequest(id, 300, 85.0f).
        if (percent >= 80 && getLesson().lesson_seen == false) {
            if (AppLogger.count() > 0) {
                AppLogger.log()
            }
            val seen = true
            getLesson().lesson_seen = seen
            val lesson = getLesson().copy(lesson_seen = seen)
            handler.postDelayed(LessonSeenRunnable(this, lesson, 1), 1000L)
        }

        val seenRequest = SeenRequest(
            getLesson().id ?: 0,
            currentTimeSeconds,
            percent.toFloat()
        )
        viewModel.sendLessonSeen(requireContext(), seenRequest, downloadItem, isNeedUpdateTotal)
    }
}
