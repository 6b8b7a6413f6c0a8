/*
 * Shows a video inside a host fragment by binding a Media3 PlayerView to a MediaController
 * connected to MediaService, and adds custom controls for speed, quality, mute, picture-in-picture
 * and fullscreen, plus an optional banner showing user details over the video. Setup arguments are
 * read in onCreate, views are looked up in onCreateView, and onStart connects the controller,
 * wires click listeners and starts collecting the playback flows. Once the controller is ready,
 * attachPlayerView binds it to the view and loadMediaItem either resumes the current item or sends
 * a new one to the injected PlaybackController. onStop reports progress to the parent and cancels
 * flows, handler callbacks and the visibility listener. onDetach releases the controller future,
 * so a fragment that stops and restarts keeps its controller.
 */
package com.garreno.app.ui.main.exoplayer_video

import android.content.ComponentName
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import bindings.CustomButtonBinding
import com.garreno.app.R
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.lesson.lesson_detail.ExoPlayerVideoInterface
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.lesson.lesson_detail.MediaInterface
import com.garreno.app.ui.lesson.lesson_detail.media.service.MediaService
import com.garreno.app.ui.lesson.lesson_detail.media.service.PlaybackController
import com.garreno.app.ui.lesson.lesson_detail.media.service.onPlaybackStateUpdated
import com.garreno.persistence.download.DownloadActions
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.FileMediaItem
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.User
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import comparators.FormatComparator
import databinding.PlayerControlsBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import tasks.DownloadCallback
import tasks.ObserverWrapper
import timing.Timeouts
import videoplayer.ControlClickListener
import videoplayer.FragmentRunnable
import videoplayer.PlaybackFlowCollector
import videoplayer.PlayerControlListener
import views.ViewFinder as ViewLookup
import kotlin.math.roundToInt

/**
 * Parent fragments talk to this fragment through MediaInterface and ExoPlayerVideoInterface, which
 * it picks up in onAttach and drops in onDetach.
 */
class ExoPlayerVideoFragment : Fragment() {
    /**
     * Null whenever the layout has no controller frame, and after onDestroyView, so every call
     * through it becomes a no-op then.
     */
    var binding: PlayerControlsBinding? = null
    var startPosition = 0L
    var mediaUri: Uri? = null
    var user: User? = null
    var watermark = false
    var playWhenReady: Boolean? = null
    var downloadItem: DownloadItem? = null
    var wasPlaying = false
    var mediaInterface: MediaInterface? = null
    var exoPlayerInterface: ExoPlayerVideoInterface? = null
    var isPrepared = false
    var lesson: Lesson? = null
    var viewBindings: CustomButtonBinding? = null
    var post: Post? = null
    var playerControlListener: PlayerControlListener? = null
    var mediaController: MediaController? = null
    var controllerFuture: ListenableFuture<MediaController>? = null
    /**
     * The setter gets its own JVM name because the generated setPlaybackSpeed(Float) would clash
     * with the function below that has the same signature.
     */
    @set:JvmName("storePlaybackSpeed") var playbackSpeed = 1.0f
    /**
     * Main-looper handler for delayed work posted from attachPlayerView; onStop removes everything
     * queued on it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the coroutines that collect the service flows, so onStop can cancel exactly those and
     * onStart can start fresh ones.
     */
    private val flowJobs = ArrayList<Job>()
    var autoPlay: Boolean? = true

    /**
     * Koin returns a Lazy here, so the shared track selector is resolved only when quality code
     * first reads it.
     */
    val trackSelectorLazy = inject<DefaultTrackSelector>()

    val mediaServiceLazy = inject<PlaybackController>()

    /**
     * The FileMediaItem is created on first access and supplies the id, title, subtitle, image and
     * type used when building the MediaItem.
     */
    val mediaItemLazy = lazy { FileMediaItem() }

    val mediaService: PlaybackController
        get() = mediaServiceLazy.value

    val mediaItem: FileMediaItem
        get() = mediaItemLazy.value

    /**
     * Stores the speed even without a controller, then updates the label and tells the parent; for
     * example 1.5f shows "1.5x" and 1.0f shows "1.0x".
     */
    fun setPlaybackSpeed(speed: Float) {
        playbackSpeed = speed
        mediaController?.setPlaybackSpeed(speed)
        binding?.speedText?.text = "${playbackSpeed}x"
        mediaInterface?.onSpeedChanged(playbackSpeed)
    }

    @OptIn(UnstableApi::class)
    fun updateTrackSelectionVisibility() {
        if (playerControlListener == null) {
            val listener = PlayerControlListener(this)
            playerControlListener = listener
            (viewBindings?.second as PlayerView?)?.setControllerVisibilityListener(listener)
        }
        // A quality menu only makes sense with at least two playable video formats, so one format
        // or none hides the button.
        binding?.qualityButton?.visibility =
            if (getVideoFormats().size > 1) View.VISIBLE else View.GONE
    }

    @OptIn(UnstableApi::class)
    fun getVideoFormats(): ArrayList<Format> {
        val mappedTrackInfo = trackSelectorLazy.value.currentMappedTrackInfo
        if (mappedTrackInfo == null) {
            return ArrayList<Format>()
        }
        val arrayList = ArrayList<Format>()
        for (i in 0..<mappedTrackInfo.rendererCount) {
            val trackGroups = mappedTrackInfo.getTrackGroups(i)
            val rendererType = mappedTrackInfo.getRendererType(i)
            val trackGroupArray = trackGroups
            val length = trackGroupArray.length
            if (length > 0) {
                if (rendererType != C.TRACK_TYPE_AUDIO) {
                    if (rendererType == C.TRACK_TYPE_VIDEO) {
                        for (i2 in 0..<length) {
                            val trackGroup = trackGroupArray.get(i2)
                            val length2 = trackGroup.length
                            for (i3 in 0..<length2) {
                                // Only tracks the renderer can handle
                                if (
                                    (mappedTrackInfo.getTrackSupport(i, i2, i3) and 7) == 4
                                ) {
                                    arrayList.add(
                                        trackGroup.getFormat(i3)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The list order defines the indexes that selectQuality receives, so it has to be the same
        // order the caller used when showing the choices.
        if (arrayList.size > 1) {
            arrayList.sortWith(FormatComparator(2))
        }
        return arrayList
    }

    @OptIn(UnstableApi::class)
    fun hideControllerAndInfo() {
        (viewBindings?.second as PlayerView?)?.hideController()
        val info = viewBindings?.third as CustomButtonBinding?
        (info?.root as LinearLayoutCompat?)?.visibility = View.GONE
    }

    @OptIn(UnstableApi::class)
    fun selectQuality(i: Int) {
        try {
            // Automatic mode removes the size limits and resets the minimum set by a fixed choice;
            // otherwise the old minimum would keep forcing the previous resolution.
            if (i == -1) {
                val trackSelector = trackSelectorLazy.value
                val builder = trackSelector.parameters.buildUpon()
                builder.clearVideoSizeConstraints()
                builder.setMinVideoSize(0, 0)
                trackSelector.setParameters(builder.build())
                binding?.qualityText?.text = "Auto"
                return
            }
            // Setting both the maximum and minimum to one size pins the selector to that
            // resolution; a 1280x720 format, for example, yields limits of 1280 by 720 and the
            // label "720p".
            val videoFormats = getVideoFormats()
            val i2 = videoFormats[i].height
            val i3 = videoFormats[i].width
            val trackSelector = trackSelectorLazy.value
            val builder = trackSelector.parameters.buildUpon()
            builder.setMaxVideoSize(i3, i2)
            builder.setMinVideoSize(i3, i2)
            trackSelector.setParameters(builder.build())
            // An index outside the list throws here, and the catch below leaves the parameters and
            // label as they were.
            binding?.qualityText?.text = "${i2}p"
        } catch (e: Exception) {
        }
    }

    /**
     * Fills the banner with a fixed label, the user's name, and the document number, or the email
     * when the number is null or empty. The banner is shown only when there is a user and the
     * watermark argument was true.
     */
    fun updateMetadata() {
        val info = viewBindings?.third as CustomButtonBinding?
        (info?.first as TextView?)?.text = getString(R.string.video_protected)
        (info?.second as TextView?)?.text = user?.name
        (info?.third as TextView?)?.text =
            if (!user?.doc_number.isNullOrEmpty()) user?.doc_number else user?.email
        (info?.root as LinearLayoutCompat?)?.visibility = if (user != null && watermark) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Nothing happens without a URI. If the controller already has the same URI loaded, the item
     * is not reloaded: a playing item only restarts the progress job and a paused one resumes.
     */
    fun loadMediaItem() {
        val uri = mediaUri
        if (uri != null) {
            if (uri == mediaController?.currentMediaItem?.localConfiguration?.uri) {
                if (mediaController?.isPlaying == true) {
                    mediaService.startOrStopProgressJob(true)
                } else {
                    mediaController?.play()
                }
            } else {
                // A new URI goes to the service as a full MediaItem whose id and metadata come
                // from the FileMediaItem.
                mediaService.loadMediaItem(
                    MediaItem.Builder()
                        .setMediaId(mediaItem.id.toString())
                        .setUri(uri)
                        .setMediaMetadata(
                            MediaMetadata.Builder().apply {
                                val imageUrl = mediaItem.image
                                // Artwork is set only when an image URL is present, so an empty
                                // string never becomes an empty artwork URI.
                                if (!imageUrl.isNullOrEmpty()) {
                                    setArtworkUri(Uri.parse(mediaItem.image))
                                }
                                setTitle(mediaItem.title)
                                setArtist(mediaItem.subtitle)
                                setAlbumTitle(mediaItem.title)
                                setSubtitle(mediaItem.subtitle)
                                setExtras(Bundle().apply {
                                    // The media type travels in the extras under
                                    // "current_media_type", with -1 when the item has no type.
                                    putInt(
                                        "current_media_type",
                                        if (mediaItem.type != null) mediaItem.type!!.toInt() else -1
                                    )
                                })
                            }.build()
                        )
                        .build()
                )
            }
        }
    }

    /**
     * Each interface is taken only if the parent fragment implements it; otherwise the field stays
     * null and calls through it are skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is MediaInterface) {
            mediaInterface = parentFragment as MediaInterface
        }
        if (parentFragment is ExoPlayerVideoInterface) {
            exoPlayerInterface = parentFragment as ExoPlayerVideoInterface
        }
    }

    /**
     * Orientation 2 is the platform's landscape value and text size unit 2 is sp, so the three
     * banner lines use 10sp in landscape and 8sp otherwise.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == 2) {
            ((viewBindings?.third as CustomButtonBinding?)?.first as TextView?)?.setTextSize(2, 10.0f)
            ((viewBindings?.third as CustomButtonBinding?)?.second as TextView?)?.setTextSize(2, 10.0f)
            ((viewBindings?.third as CustomButtonBinding?)?.third as TextView?)?.setTextSize(2, 10.0f)
        } else {
            ((viewBindings?.third as CustomButtonBinding?)?.first as TextView?)?.setTextSize(2, 8.0f)
            ((viewBindings?.third as CustomButtonBinding?)?.second as TextView?)?.setTextSize(2, 8.0f)
            ((viewBindings?.third as CustomButtonBinding?)?.third as TextView?)?.setTextSize(2, 8.0f)
        }
    }

    /**
     * The deprecated untyped getParcelable is used only below API 33, where the typed overload
     * does not exist.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each parcelable is stored under its class's full name. A missing key or a value of the
        // wrong type gives null, and missing flags give false and position 0.
        arguments?.let {
            mediaUri = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(Uri::class.java.name, Uri::class.java)
            } else {
                it.getParcelable<Parcelable>(Uri::class.java.name) as? Uri
            }
            user = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(User::class.java.name, User::class.java)
            } else {
                it.getParcelable<Parcelable>(User::class.java.name) as? User
            }
            watermark = it.getBoolean("arg.watermark", false)
            startPosition = it.getLong("arg.position", 0L)
            lesson = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(Lesson::class.java.name, Lesson::class.java)
            } else {
                it.getParcelable<Parcelable>(Lesson::class.java.name) as? Lesson
            }
            post = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(Post::class.java.name, Post::class.java)
            } else {
                it.getParcelable<Parcelable>(Post::class.java.name) as? Post
            }
        }
    }

    /**
     * Builds the view holders by hand and throws as soon as a required child is absent, so a
     * broken layout fails when the view is created rather than later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_exo_player_video, viewGroup, false)
        // Every required child must exist, otherwise binding fails with its resource name
        val videoContainer = ViewLookup.findChild(R.id.flVideoContainer, root) as FrameLayout?
            ?: throw missingViewError(root, R.id.flVideoContainer)
        val playerView = ViewLookup.findChild(R.id.exoPlayer, root) as PlayerView?
            ?: throw missingViewError(root, R.id.exoPlayer)
        val infoContainer = ViewLookup.findChild(R.id.info_container, root)
            ?: throw missingViewError(root, R.id.info_container)
        val title = ViewLookup.findChild(R.id.title, infoContainer) as TextView?
            ?: throw missingViewError(infoContainer, R.id.title)
        val name = ViewLookup.findChild(R.id.name, infoContainer) as TextView?
            ?: throw missingViewError(infoContainer, R.id.name)
        val detail = ViewLookup.findChild(R.id.detail, infoContainer) as TextView?
            ?: throw missingViewError(infoContainer, R.id.detail)
        // viewBindings.third holds this banner holder, and the other methods read its root and
        // three text views through casts.
        val bannerCustomButton = CustomButtonBinding(
            infoContainer as LinearLayoutCompat,
            title,
            name,
            detail,
            13
        )
        viewBindings = CustomButtonBinding(
            root as ConstraintLayout,
            videoContainer,
            playerView,
            bannerCustomButton,
            9
        )
        // The custom controller layout is optional
        val controller = root.findViewById<FrameLayout>(R.id.controller)
        // Some lookups below keep no result and only confirm that the view exists; the controls
        // binding keeps just the views this fragment changes or listens to.
        this.binding = if (controller != null) {
            val playButton = ViewLookup.findChild(R.id.ivPlay, controller) as ImageView?
                ?: throw missingViewError(controller, R.id.ivPlay)
            val fullscreenButton = ViewLookup.findChild(R.id.fullscreenButton, controller) as ImageView?
                ?: throw missingViewError(controller, R.id.fullscreenButton)
            ViewLookup.findChild(R.id.topBar, controller) as ConstraintLayout?
                ?: throw missingViewError(controller, R.id.topBar)
            ViewLookup.findChild(R.id.bottomBar, controller) as ConstraintLayout?
                ?: throw missingViewError(controller, R.id.bottomBar)
            ViewLookup.findChild(R.id.exo_duration, controller) as TextView?
                ?: throw missingViewError(controller, R.id.exo_duration)
            ViewLookup.findChild(R.id.exo_position, controller) as TextView?
                ?: throw missingViewError(controller, R.id.exo_position)
            ViewLookup.findChild(R.id.exo_progress, controller) as DefaultTimeBar?
                ?: throw missingViewError(controller, R.id.exo_progress)
            ViewLookup.findChild(R.id.speedContainer, controller) as FrameLayout?
                ?: throw missingViewError(controller, R.id.speedContainer)
            val rewindButton = ViewLookup.findChild(R.id.ivRewind, controller) as ImageView?
                ?: throw missingViewError(controller, R.id.ivRewind)
            ViewLookup.findChild(R.id.guideline, controller) as Guideline?
                ?: throw missingViewError(controller, R.id.guideline)
            val forwardButton = ViewLookup.findChild(R.id.ivForward, controller) as ImageView?
                ?: throw missingViewError(controller, R.id.ivForward)
            val pipButton = ViewLookup.findChild(R.id.pipButton, controller) as ImageView?
                ?: throw missingViewError(controller, R.id.pipButton)
            val lockButton = ViewLookup.findChild(R.id.lockButton, controller) as ImageView?
                ?: throw missingViewError(controller, R.id.lockButton)
            val speedButton = ViewLookup.findChild(R.id.speedButton, controller) as ImageView?
                ?: throw missingViewError(controller, R.id.speedButton)
            val settingsButton = ViewLookup.findChild(R.id.settingsButton, controller) as ImageView?
                ?: throw missingViewError(controller, R.id.settingsButton)
            ViewLookup.findChild(R.id.tvTitle, controller) as TextView?
                ?: throw missingViewError(controller, R.id.tvTitle)
            val muteButton = ViewLookup.findChild(R.id.ivMute, controller) as ImageView?
                ?: throw missingViewError(controller, R.id.ivMute)
            val qualityText = ViewLookup.findChild(R.id.qualityText, controller) as TextView?
                ?: throw missingViewError(controller, R.id.qualityText)
            val speedText = ViewLookup.findChild(R.id.speedText, controller) as TextView?
                ?: throw missingViewError(controller, R.id.speedText)
            val qualityButton = ViewLookup.findChild(R.id.qualityButton, controller) as ImageView?
                ?: throw missingViewError(controller, R.id.qualityButton)
            PlayerControlsBinding(
                playButton,
                fullscreenButton,
                rewindButton,
                forwardButton,
                pipButton,
                lockButton,
                speedButton,
                settingsButton,
                muteButton,
                qualityText,
                speedText,
                qualityButton
            )
        } else {
            null
        }
        return viewBindings?.root as ConstraintLayout?
    }

    /**
     * Puts the resource name of the missing id into the message; the view is only used to reach
     * its resources.
     */
    private fun missingViewError(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    @OptIn(UnstableApi::class)
    override fun onDestroyView() {
        (viewBindings?.second as PlayerView?)?.hideController()
        viewBindings = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Clears the parent interfaces and releases the controller future, which disconnects from the
     * session or cancels a pending connection.
     */
    override fun onDetach() {
        super.onDetach()
        mediaInterface = null
        exoPlayerInterface = null
        val future = controllerFuture
        if (future != null) {
            MediaController.releaseFuture(future)
            mediaController = null
        }
        controllerFuture = null
    }

    /**
     * Turns off the player's own controls while in picture-in-picture and turns them back on when
     * leaving it.
     */
    @OptIn(UnstableApi::class)
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        (viewBindings?.second as PlayerView?)?.useController = !isInPictureInPictureMode
    }

    override fun onStart() {
        super.onStart()
        // The controller is built only once per attachment. Later starts reuse it and only rebind
        // the view, and attachPlayerView returns early while the connection is still pending.
        if (controllerFuture == null) {
            val future = MediaController.Builder(
                requireContext(),
                SessionToken(
                    requireContext(),
                    ComponentName(requireContext(), MediaService::class.java)
                )
            ).buildAsync()
            controllerFuture = future
            // The direct executor runs the completion callback on whichever thread completes the
            // future.
            future.addListener(FragmentRunnable(this, 1), MoreExecutors.directExecutor())
        } else if (mediaController != null) {
            attachPlayerView()
        }
        updateTrackSelectionVisibility()
        updateMetadata()
        // Listeners are set again on every start because the binding may belong to a new view
        // after onDestroyView.
        binding?.rewindButton?.setOnClickListener(ControlClickListener(this, 3))
        binding?.forwardButton?.setOnClickListener(ControlClickListener(this, 4))
        binding?.playButton?.setOnClickListener(ControlClickListener(this, 5))
        binding?.muteButton?.setOnClickListener(ControlClickListener(this, 6))
        binding?.qualityButton?.setOnClickListener(ControlClickListener(this, 7))
        binding?.fullscreenButton?.setOnClickListener(ControlClickListener(this, 8))
        binding?.pipButton?.setOnClickListener(ControlClickListener(this, 0))
        binding?.settingsButton?.setOnClickListener(ControlClickListener(this, 1))
        binding?.speedButton?.setOnClickListener(ControlClickListener(this, 2))
        binding?.lockButton?.setOnClickListener {
            // The lock button sends a command to the service from a coroutine tied to this
            // fragment's lifecycle.
            lifecycleScope.launch { mediaService.applyPlaybackCommand() }
        }
        // Both flow collectors go into flowJobs so onStop can cancel them before the next start
        // adds new ones.
        flowJobs += lifecycleScope.launch { mediaService.playbackState.collect(PlaybackFlowCollector(this@ExoPlayerVideoFragment, 0)) }
        flowJobs += lifecycleScope.launch { mediaService.tracksAvailable.collect(PlaybackFlowCollector(this@ExoPlayerVideoFragment, 1)) }
        // Lesson id 0 is used when there is no lesson. The observer is bound to the view
        // lifecycle, so it stops with the view and does not need to be in flowJobs.
        lifecycleScope.launch {
            val booleanLiveData =
                DownloadActions.getDownloadState(
                    lesson?.id ?: 0,
                    requireContext()
                )
            val owner = viewLifecycleOwner
            val downloadCallback =
                DownloadCallback(this@ExoPlayerVideoFragment, 10)
            booleanLiveData.observe(owner, ObserverWrapper(15, downloadCallback))
        }
        // Picture-in-picture shows only if the hosting MainActivity reports support for it.
        binding?.pipButton?.visibility = if ((
                    requireActivity() as MainActivity
                ).isPictureInPictureSupported
        ) View.VISIBLE else View.GONE
        // Fullscreen is offered only inside LessonDetailFragment and only with a known user.
        binding?.fullscreenButton?.visibility =
            if (parentFragment is LessonDetailFragment && user != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    @OptIn(UnstableApi::class)
    override fun onStop() {
        super.onStop()
        val mediaInterface1 = mediaInterface
        if (mediaInterface1 != null) {
            val currentPosition = mediaController?.currentPosition
            val duration = mediaController?.duration
            // Percent is rounded position over duration; 30000 ms of 120000 ms gives 25 and a
            // seconds value of 30. A missing controller or a zero or negative duration gives 0.
            val percent = if (currentPosition != null && duration != null && duration > 0L) {
                (currentPosition.toFloat() / duration * 100.0f).roundToInt()
            } else {
                0
            }
            val position = mediaController?.currentPosition
            mediaInterface1.onProgressChanged(
                percent,
                if (position != null) (position / 1000).toInt() else 0,
                false
            )
        }
        (viewBindings?.second as PlayerView?)?.setControllerVisibilityListener(null as PlayerView.ControllerVisibilityListener?)
        // Clearing this lets updateTrackSelectionVisibility register a new listener on the next
        // start.
        playerControlListener = null
        // Removes the delayed runnable posted by attachPlayerView, so it cannot fire after the
        // fragment has stopped.
        mainHandler.removeCallbacksAndMessages(null)
        flowJobs.forEach { it.cancel() }
        flowJobs.clear()
    }

    @OptIn(UnstableApi::class)
    fun attachPlayerView() {
        val mediaController2 = mediaController ?: return
        try {
            (viewBindings?.second as PlayerView?)?.setPlayer(mediaController2)
            mediaController?.playWhenReady = autoPlay ?: true
            updateTrackSelectionVisibility()
            val pl1 = mediaController?.playbackState
            if (pl1 != null) {
                mediaService.onPlaybackStateUpdated(pl1)
            }
            mainHandler.postDelayed(
                FragmentRunnable(this, 0),
                Timeouts.MEDIA_CONTROLLER_INIT_TIMEOUT_MS.toLong()
            )
        } catch (e: Exception) {
        }
    }
}
