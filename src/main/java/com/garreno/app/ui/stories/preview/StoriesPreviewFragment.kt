/*
 * Shows a picked image or video as a story preview and lets the user attach a community tag before
 * sending. onResume reads the MIME type of the navigation URI. Images are copied and resized by
 * the view model, and videos longer than 60 seconds are trimmed. The resulting URIs come back
 * through LiveData observers registered in onViewCreated, which show the image or start playback.
 * The ExoPlayer is built on first use in preparePlayback and released in onPause or onStop,
 * depending on API level. Tag choice goes out as a bottom sheet request and comes back as a
 * fragment result under "request_create_post_tags".
 */
package com.garreno.app.ui.stories.preview

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.OptIn
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.nav.StoriesPreviewClickListener
import app.nav.StoriesPreviewFragmentArgs
import app.nav.StoriesPreviewStatusObserver
import app.util2.copyUriToFile
import app.util2.hideKeyboard
import app.util2.loadImage
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentStoriesPreviewBinding
import com.garreno.persistence.model.BottomSheetDialogOption
import com.garreno.persistence.model.BottomSheetDialogRequest
import com.garreno.persistence.model.CommunityTag
import com.google.android.material.transition.MaterialSharedAxis
import com.google.common.collect.ImmutableList
import java.util.Locale
import kotlin.math.roundToLong
import org.koin.androidx.viewmodel.ext.android.viewModel
import playback.RetryPolicy

class StoriesPreviewFragment: BaseFragment() {
    val navArgs: StoriesPreviewFragmentArgs by navArgs()

    val viewModel: StoriesPreviewViewModel by viewModel()
    private val storyUri: Uri by lazy { Uri.parse(navArgs.uriString) }
    /**
     * Each createDataSource call builds a fresh DefaultHttpDataSource. Only the DASH,
     * SmoothStreaming and HLS factories in preparePlayback use it.
     */
    private val dataSourceFactory = DataSource.Factory { DefaultHttpDataSource.Factory().createDataSource() }

    private var player: ExoPlayer? = null
    private var playerListener: Player.Listener? = null
    /**
     * Changed only through setSelectedTag, which also updates the input field text.
     */
    var selectedTag: CommunityTag? = null
        private set
    /**
     * Stays null until the view model reports the resized image. After that, onResume shows this
     * URI instead of resizing again.
     */
    var imageUri: Uri? = null
    var mediaType: String? = null //image or video
    /**
     * Once set, preparePlayback plays this URI instead of the navigation URI, and onResume no
     * longer asks for another trim.
     */
    var trimmedUri: Uri? = null
    @Suppress("ktlint:standard:property-naming")
    private var streamType = C.TYPE_OTHER

    /**
     * The cast holds only while the base binding is the one inflated in onCreateView, so it is
     * usable only between onCreateView and the view's destruction.
     */
    val previewBinding: FragmentStoriesPreviewBinding
        get() = binding as FragmentStoriesPreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply { duration = 600L }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply { duration = 600L }
        // The bundle value under the request key is the picked option id, matched against
        // viewModel.tags. If nothing matches or tags is null, the tag is cleared and the field
        // shows the pick_tag text.
        setFragmentResultListener("request_create_post_tags") { requestKey, bundle ->
            setSelectedTag(viewModel.tags?.firstOrNull { it.id == bundle.get(requestKey) })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentStoriesPreviewBinding.inflate(inflater, container, false)
        return previewBinding.root
    }

    override fun onPause() {
        super.onPause()

        // Before API 24 the player is released when paused, from API 24 on when stopped
        if (Util.SDK_INT < 24) {
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()

        val uri: Uri = Uri.parse(navArgs.uriString)
        // A null MIME type skips all processing, so nothing is previewed.
        val mimeType = requireContext().contentResolver.getType(uri)
        if (mimeType != null) {
            // Figure out what type of media (image or video) was selected looking at the mime type
            if (mimeType.contains("image")) {
                mediaType = "image"
                val file = uri.copyUriToFile(requireContext())
                if (file != null) {
                    if (imageUri == null) {
                        // The output file gets a timestamped name under filesDir. The result
                        // arrives later through uploadedImageUri.
                        viewModel.processImage(file, "${requireContext().filesDir}/resized_${System.currentTimeMillis()}.jpg")
                    } else {
                        showImagePreview()
                    }
                }
            } else if (mimeType.contains("video")) {
                mediaType = "video"
                val file = uri.copyUriToFile(requireContext())
                if (file != null)  {
                    // Stays -1 when the metadata is missing or the retriever throws. Because -1 is
                    // not above 60, such a video plays untrimmed.
                    var duration: Long = -1
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(requireContext(), Uri.fromFile(file))
                        // The duration is in milliseconds and rounded to whole seconds. For
                        // example, 61400 becomes 61 and is trimmed, while 60400 becomes 60 and
                        // plays as is, because the check needs more than 60.
                        duration = ((retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: "-1").toFloat() / 1000).roundToLong()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    } finally {
                        // Just in case, release the media
                        retriever.release()
                    }
                    // Videos longer than a minute are trimmed before playback
                    if (trimmedUri == null && duration > 60L) {
                        viewModel.processVideo(file, "${requireContext().filesDir}/trimmed_${System.currentTimeMillis()}.mp4")
                    } else {
                        // Playback reads trimmedUri or the navigation URI, never this copy, so the
                        // copy is removed first.
                        file.delete()
                        preparePlayback()
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        if (Util.SDK_INT >= 24) releasePlayer()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (previewBinding.actions.secondary as TextView).text = getString(R.string.processing_media)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })
        previewBinding.sendButton.setOnClickListener(StoriesPreviewClickListener(this, 0))
        previewBinding.icon.setOnClickListener { showTagPicker() }
        previewBinding.inputField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showTagPicker()
        }
        previewBinding.inputField.setOnClickListener {
            showTagPicker()
        }
        // Removing the key listener stops typing. Taps and focus open the tag picker instead.
        previewBinding.inputField.keyListener = null

        viewModel.uploadedImageUri.observe(viewLifecycleOwner, ::processImageFromUri)
        viewModel.uploadedVideoUri.observe(viewLifecycleOwner, ::processVideoFromUri)
        viewModel.actionResult.observe(viewLifecycleOwner, ::processActionResult)
        viewModel.tagsResult.observe(viewLifecycleOwner, StoriesPreviewStatusObserver(this, 2)::invoke)
        val refresh = viewModel.refresh
        // Flipping the boolean (null becomes true) makes the value change on every view creation,
        // so observers of refresh are triggered each time.
        refresh.value = refresh.value != true
    }

    private fun processImageFromUri(_uriString: String?) {
        if (_uriString != null) {
            imageUri = _uriString.toUri()
            showImagePreview()
        }
    }

    fun showImagePreview() {
        previewBinding.imageView.isVisible = true
        previewBinding.imageView.loadImage(imageUri.toString(), scaleType = ImageView.ScaleType.FIT_CENTER)
    }

    private fun processVideoFromUri(_uriString: String?) {
        if (_uriString != null) {
            trimmedUri = _uriString.toUri()
            preparePlayback()
        }
    }

    private fun processActionResult(success: Boolean?) {
        // Only true leaves the screen. False or null keeps the preview open.
        if (success == true) findNavController().navigateUp()
    }

    @OptIn(UnstableApi::class)
    fun preparePlayback() {
        // A trimmed copy takes priority over the original navigation URI.
        val uri: Uri = trimmedUri ?: Uri.parse(navArgs.uriString)
        previewBinding.playerView.isVisible = true

        H4.a_2.m(uri.toString())
        if (cc.a_2.b() > 0) cc.a_2.a()

        // The type is inferred from the URI. An original URI string that contains "m3u8" but was
        // not recognised is still treated as HLS.
        streamType = Util.inferContentType(uri)
        if (streamType == C.TYPE_OTHER && navArgs.uriString.lowercase(Locale.getDefault()).contains("m3u8")) streamType = C.TYPE_HLS
        // Stays null for progressive files, which are then loaded as a plain MediaItem with an mp4
        // MIME type.
        val mediaSourceFactory: MediaSource.Factory? = when (streamType) {
            C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory)
            C.TYPE_SS -> SsMediaSource.Factory(dataSourceFactory)
            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory)
                .setAllowChunklessPreparation(true)
                .setExtractorFactory(DefaultHlsExtractorFactory())
            else -> null
        }

        /* player /media setup */
        if (player == null) {
            val bandwidthMeter = DefaultBandwidthMeter.Builder(requireContext()).build()

            // renderer
            val renderersFactory = DefaultRenderersFactory(requireContext())
                .setEnableDecoderFallback(true)

            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(50000, 50000, 2000, 4000)
                .build()

            player = ExoPlayer.Builder(requireContext(), renderersFactory).apply {
                setLoadControl(loadControl)
                setBandwidthMeter(bandwidthMeter)
            }.build()
            previewBinding.playerView.player = player
            // Front camera recordings are shown mirrored
            if (navArgs.isFrontCameraRecording) previewBinding.playerView.videoSurfaceView?.apply { scaleX = -1f }
            previewBinding.playerView.player?.repeatMode = Player.REPEAT_MODE_ALL

            // The listener has no callbacks. It is stored so releasePlayer can detach it.
            val listener = object : Player.Listener {
            }
            playerListener = listener
            player?.addListener(listener)
        }
        if (mediaSourceFactory != null) {
            mediaSourceFactory.setLoadErrorHandlingPolicy(RetryPolicy(2, 2))
            // Each call replaces the player's current media with the new source.
            player?.setMediaSource(mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri)))
        } else {
            val mediaItem = MediaItem.Builder()
                .setUri(uri)
                .setMimeType("application/mp4")
                .build()
            player?.setMediaItems(ImmutableList.of(mediaItem))
        }
        player?.playWhenReady = true
        // Restarts from the start of the first item, which loops because repeat mode is set to
        // all.
        player?.seekTo(0, 0L)
        player?.prepare()
        previewBinding.playerView.onResume()
        // Hides the actions bar that showed the processing label.
        previewBinding.actions.root.isVisible = false
    }

    fun showTagPicker() {
        // A tag with a null id gets -1 as its option id. If tags is null, the sheet opens with no
        // options.
        val options = mutableListOf<BottomSheetDialogOption>()
        viewModel.tags?.forEach { tag ->
            options.add(
                BottomSheetDialogOption(
                    tag.id ?: -1,
                    tag.name.toString()
                )
            )
        }
        // The last argument must match the key registered in onCreate, or the picked tag is never
        // received.
        val request = BottomSheetDialogRequest(
            2,
            getString(R.string.create_post_tags_title),
            getString(R.string.create_post_tags_subtitle),
            options.toTypedArray(),
            "request_create_post_tags"
        )
        navigateSafely(
            navController,
            StoriesPreviewFragmentDirections.actionStoriesPreviewToBottomSheetDialog(request)
        )
    }

    private fun releasePlayer() {
        player?.let {
            // The listener is detached before release. Setting player to null makes the next
            // preparePlayback build a new one.
            playerListener?.let { listener -> it.removeListener(listener) }

            it.release()
            player = null
        }
    }

    fun setSelectedTag(tag: CommunityTag?) {
        this.selectedTag = tag
        // The local copy lets the null check smart-cast, since selectedTag is a mutable property.
        val current = selectedTag
        previewBinding.inputField.setText(if (current == null) getString(R.string.pick_tag) else current.name.toString())
        requireActivity().hideKeyboard()
    }
}
