/*
 * Shows playback controls for one lesson's audio and connects them to a media session. onCreate
 * reads the lesson and download item from the arguments, and onCreateView inflates the layout and
 * binds its views by id. onViewCreated attaches the listeners and observers, onStart builds a
 * controller future for MediaService, and onDetach releases it. Player state and download updates
 * arrive through collector and listener objects that receive this fragment. The public update
 * methods reach views only through the nullable binding, so their view writes do nothing once the
 * view is gone.
 */
package com.garreno.app.ui.main.audio_player

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import bundles.BundleReader
import com.garreno.app.R
import com.garreno.app.ui.lesson.lesson_detail.media.service.MediaService
import com.garreno.app.ui.lesson.lesson_detail.media.service.PlaybackController
import com.garreno.app.ui.lesson.lesson_detail.media.service.handleClick
import com.garreno.persistence.download.DownloadActions
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.FileMediaItem
import com.garreno.persistence.model.Lesson
import com.google.android.material.slider.Slider
import com.google.common.util.concurrent.MoreExecutors
import controls.PlayerClickListener
import controls.PlayerStateCollector
import controls.SeekBarListener
import controls.SliderTouchListener
import controls.SliderValueListener
import app.databinding.PlayerControlsBinding
import di.Scopes
import app.dispatch.DispatchTask
import events.TouchDispatcher
import imagecache.CachingImageLoader
import app.util2.loadImage
import androidx.media3.datasource.DataSourceBitmapLoader as ContextImageLoader
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import com.garreno.app.ui.lesson.lesson_detail.MediaInterface
import app.compat.ControllerConnectRunnable
import app.compat.MediaController2
import app.compat.MediaControllerFuture
import app.compat.SessionToken
import app.nav.StoriesPreviewSupplier
import tasks.DownloadCallbacks
import livedata.ObserverAdapter
import views.ViewFinder
import timeutil.TimeFormatter
import util.Util

class AudioPlayerFragment : Fragment() {

    /**
     * Set from the arguments in onCreate. It stays null if there are no arguments or they hold no
     * Lesson; the download observer then uses id 0.
     */
    var lesson: Lesson? = null
    var downloadItem: DownloadItem? = null
    /**
     * Lazy, so the media item is built on the first read of fileMediaItem rather than at
     * construction. The supplier is given this fragment.
     */
    val fileMediaItemDelegate = lazy(StoriesPreviewSupplier(this, 1))

    /**
     * Casts the lazily built value on every read, so a value of any other type throws
     * ClassCastException.
     */
    val fileMediaItem: FileMediaItem
        get() = fileMediaItemDelegate.value as FileMediaItem

    var restoredFromCache = false

    var binding: PlayerControlsBinding? = null

    var mediaInterface: MediaInterface? = null

    var mediaController: MediaController2? = null
    var controllerFuture: MediaControllerFuture? = null

    /**
     * The last known speed, shown as for example "1.5x". updateProgress refreshes it from the
     * controller's playback parameters.
     */
    var playbackSpeed = 1.0f

    /**
     * Resolved once from this fragment's DI scope on first use. Synchronized initialisation makes
     * concurrent first reads get the same instance.
     */
    val mediaService: PlaybackController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Scopes.scopeOf(this).get(
            null,
            null,
            PlaybackController::class
        ) as PlaybackController
    }

    /**
     * Set on the first non-seeking updateProgress call, so the saved position is applied at most
     * once per fragment instance.
     */
    var resumeChecked = false

    /**
     * Takes the media duration in milliseconds, sizes both the seek bar and the slider to it and
     * shows it formatted. When seeking is true, the resume check is deferred to a later call.
     */
    fun updateProgress(duration: Long, seeking: Boolean) {

        binding?.apply {
            if (root != null && root.visibility != View.VISIBLE) progress?.visibility = View.VISIBLE
            // The seek bar's max is an Int, so the Long duration is narrowed here, while the
            // slider keeps it as a Float.
            seekBar?.max = duration.toInt()
            slider?.valueTo = duration.toFloat()

            durationView?.text = TimeFormatter.formatDuration(duration)
        }
        updateSpeedLabel()

        // Resume from the saved position once, unless it is within the last 15 seconds.
        if (!resumeChecked && !seeking) {
            resumeChecked = true
            val position = fileMediaItem.lastTimeInMilliseconds
            if (position != null) {
                // For example, a duration of 600000 with a saved 590000 leaves 10000 ms, so there
                // is no seek. A saved 120000 leaves 480000, so item 0 seeks to 120000.
                val remaining = duration - position
                if (position > 0 && remaining > 15_000) {
                    mediaController?.seekTo(
                        0,
                        position
                    )
                }
            }
        }

        // With a connected controller, the live speed replaces the stored one and the label is
        // rewritten. Without one, the previous speed and label remain.
        mediaController?.getPlaybackParameters()?.let { pp ->
            playbackSpeed = pp.speed
            binding?.titleView?.text =
                playbackSpeed.toString() + "x"
            binding?.controlsLayout?.visibility = View.VISIBLE
        }
    }

    fun updateSpeedLabel() {
        binding?.apply {
            titleView?.text =
                playbackSpeed.toString() + "x"
            controlsLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE. While loading, the root is shown and progress is
     * hidden; otherwise it is the reverse.
     */
    fun toggleLoading(isLoading: Boolean) {
        binding?.progress?.visibility = if (!isLoading) {
            0
        } else 8
        binding?.root?.visibility = if (isLoading) {
            0
        } else 8
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment that implements MediaInterface is kept; any other host leaves
        // mediaInterface null.
        if (parentFragment is MediaInterface)
            mediaInterface =
                parentFragment as MediaInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and above use the typed reader, and older versions use getParcelable with a safe
        // cast, so a value of the wrong type gives null there. Both are keyed by the class name.
        arguments?.apply {
            lesson = if (Build.VERSION.SDK_INT >= 33) {
                BundleReader.readLesson(
                    this,
                    Lesson::class.java.name
                ) as Lesson?
            } else {
                this.getParcelable<Parcelable>(
                    Lesson::class.java.name
                ) as? Lesson
            }
            downloadItem = if (Build.VERSION.SDK_INT >= 33) {
                BundleReader.readDownloadItem(
                    this,
                    DownloadItem::class.java.name
                ) as DownloadItem?
            } else {
                this.getParcelable<Parcelable>(
                    DownloadItem::class.java.name
                ) as? DownloadItem
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.player_controls,
            container,
            false
        )
        // Id of the view being looked up, reported if it is missing.
        var missingId = 2131362007
        // Every lookup must succeed. The first null leaves run early and falls through to the
        // exception, with missingId still holding that view's id. Only a full match builds the
        // binding and returns.
        run {
            val thumbnailImage = (ViewFinder.findChildView(2131362007, view) as ImageView?) ?: return@run
            missingId = 2131362009
            (ViewFinder.findChildView(2131362009, view) as ImageView?) ?: return@run
            missingId = 2131362041
            val nextImage = (ViewFinder.findChildView(2131362041, view) as ImageView?) ?: return@run
            missingId = 2131362423
            (ViewFinder.findChildView(2131362423, view) as Guideline?) ?: return@run
            missingId = 2131362557
            val loadingBar = (ViewFinder.findChildView(2131362557, view) as ProgressBar?) ?: return@run
            missingId = 2131362842
            val innerLayout = (ViewFinder.findChildView(2131362842, view) as ConstraintLayout?) ?: return@run
            missingId = 2131363018
            val positionText = (ViewFinder.findChildView(2131363018, view) as AppCompatTextView?) ?: return@run
            missingId = 2131363019
            (ViewFinder.findChildView(2131363019, view) as ProgressBar?) ?: return@run
            missingId = 2131363020
            val seekBarView = (ViewFinder.findChildView(2131363020, view) as AppCompatSeekBar?) ?: return@run
            missingId = 2131363021
            val sliderView = (ViewFinder.findChildView(2131363021, view) as Slider?) ?: return@run
            missingId = 2131363022
            val playIcon = (ViewFinder.findChildView(2131363022, view) as AppCompatImageView?) ?: return@run
            missingId = 2131363023
            val shuffleIcon = (ViewFinder.findChildView(2131363023, view) as AppCompatImageView?) ?: return@run
            missingId = 2131363024
            val repeatIcon = (ViewFinder.findChildView(2131363024, view) as AppCompatImageView?) ?: return@run
            missingId = 2131363025
            val durationText = (ViewFinder.findChildView(2131363025, view) as AppCompatTextView?) ?: return@run
            missingId = 2131363029
            val speedLayout = (ViewFinder.findChildView(2131363029, view) as LinearLayoutCompat?) ?: return@run
            missingId = 2131363030
            val speedText = (ViewFinder.findChildView(2131363030, view) as TextView?) ?: return@run
            // The inflated root itself becomes the binding's root layout.
            val rootLayout = view as ConstraintLayout
            binding = PlayerControlsBinding(
                rootLayout, thumbnailImage, nextImage, loadingBar, innerLayout,
                positionText, seekBarView, sliderView, playIcon, shuffleIcon,
                repeatIcon, durationText, speedLayout, speedText
            )
            return rootLayout
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        // Cleared before super so the old view tree is not kept; later updates through binding?.
        // then change nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        mediaInterface = null
        // Passes the pending or connected future to releaseFuture and drops both references, so
        // the next onStart builds a new connection.
        if (controllerFuture != null) {
            MediaController2.releaseFuture(controllerFuture!!)
            mediaController = null
        }
        controllerFuture = null
    }

    override fun onStart() {
        super.onStart()
        // The null check makes later onStart calls reuse the existing future until onDetach clears
        // it.
        if (controllerFuture == null) {
            val context = requireContext()
            val sessionToken = SessionToken(
                requireContext(),
                ComponentName(
                    requireContext(),
                    MediaService::class.java
                )
            )
            val looper = Util.currentOrMainLooper()
            val future = MediaControllerFuture(looper)
            // A caching bitmap loader is supplied only for a legacy session token; otherwise null
            // is passed.
            val bitmapLoader = if (sessionToken.impl.isLegacy()) {
                CachingImageLoader(ContextImageLoader(context), 15)
            } else null
            val controller = MediaController2(
                context,
                sessionToken,
                Bundle.EMPTY,
                TouchDispatcher(13),
                looper,
                future,
                bitmapLoader
            )
            // The connect step is handed to a Handler on the same looper the controller and future
            // were created with.
            Util.postOrRun(Handler(looper), ControllerConnectRunnable(future, controller, 0))
            controllerFuture = future
            // With the direct executor, the listener runs on whichever thread completes the
            // future.
            future.addListener(
                DispatchTask(
                    this,
                    3
                ), MoreExecutors.directExecutor()
            )
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {

        super.onViewCreated(
            view,
            savedInstanceState
        )

        // Runs after onCreateView has set binding, so these null-safe calls reach real views
        // unless a required view was missing.
        binding?.slider?.addOnChangeListener(SliderValueListener())

        binding?.controlsLayout?.setOnClickListener(PlayerClickListener(this, 0))

        binding?.next?.setOnClickListener(PlayerClickListener(this, 1))

        binding?.shuffleButton?.setOnClickListener(PlayerClickListener(this, 2))

        binding?.playButton?.setOnClickListener(PlayerClickListener(this, 3))

        binding?.slider?.addOnSliderTouchListener(SliderTouchListener(this))

        // The slider value is treated as milliseconds and shown formatted in the thumb label.
        binding?.slider?.setLabelFormatter { value ->
            TimeFormatter.formatDuration(value.toLong())
        }
        binding?.seekBar?.setOnSeekBarChangeListener(SeekBarListener(this, 0))

        binding?.repeatButton?.setOnClickListener {
            // Runs in the fragment's scope rather than the view's, so the click work is cancelled
            // only when the fragment itself is destroyed.
            lifecycleScope.launch {
                mediaService.handleClick()
            }
        }

        // Loads the lesson thumbnail with center crop, with the music drawable as the placeholder.
        binding?.previous?.loadImage(
            lesson?.thumb.toString(),
            ImageView.ScaleType.CENTER_CROP,
            R.drawable.ic_baseline_music_video_24
        )

        // Called on every view creation, so each new view gets its own state collection and
        // download observer.
        observePlayerStates()

        observeDownload()
    }

    private fun observePlayerStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // This collection runs until the view is destroyed.
            mediaService.playbackState.collect(
                PlayerStateCollector(this@AudioPlayerFragment, 0)
            )
        }
    }

    private fun observeDownload() {
        // Launched in the fragment scope but observed with viewLifecycleOwner, so LiveData stops
        // delivering when the view is destroyed. A null lesson falls back to id 0.
        lifecycleScope.launch {
            val context = requireContext()
            val liveData = DownloadActions.getDownloadLiveData(
                lesson?.id ?: 0, context
            )
            liveData.observe(
                viewLifecycleOwner,
                ObserverAdapter(2, DownloadCallbacks(this@AudioPlayerFragment, 2))
            )
        }
    }
}
