/*
 * Hosts a web page video player inside a fragment and passes its events to the parent fragment
 * through MediaInterface. The player view is created once in onViewCreated and re-added to the
 * layout each time the view is recreated. onDestroyView only detaches it, and onDestroy destroys
 * it. handleConsoleMessage parses the page's console events into isLive, currentTime, duration and
 * milestoneReached, and onStop turns currentTime and duration into a progress percentage. A
 * main-thread handler runs the delayed page-finished step and PlaybackTask, and both places that
 * schedule PlaybackTask clear pending callbacks first.
 */
package com.garreno.app.ui.main.product_detail.web_videoplayer

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.WebVideoPlayerFragmentBinding
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.lesson.lesson_detail.MediaInterface
import com.garreno.app.ui.main.community.live.LiveFragment
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import org.koin.androidx.viewmodel.ext.android.viewModel
import timing.TimingConstants
import videoplayer.FragmentClickListener
import videoplayer.PlaybackTask
import videoplayer.ScaleUpChromeClient
import videoplayer.WebVideoPlayerViewModel
import webchrome.WebVideoChromeClient
import webview.PostActionListener
import kotlin.math.roundToInt

/** Fragment que reproduce datos multimedia en un WebView con controles personalizados. */
class WebVideoPlayerFragment : BaseFragment() {

    /**
     * Outlives the fragment's view: onDestroyView only detaches it and swaps in plain clients, so
     * the loaded page is kept until onDestroy.
     */
    var webView: PostActionListener? = null
    /**
     * Set in onAttach only when the parent fragment implements MediaInterface; otherwise it stays
     * null and every callback through it is skipped.
     */
    var mediaInterface: MediaInterface? = null
    /**
     * Set true only by the delayed page-finished step; while false, onResume reloads the URL and
     * the loading overlay stays visible.
     */
    var pageLoaded = false
    private val playerViewModel by viewModel<WebVideoPlayerViewModel>()

    /**
     * Set true by the "playing_live" console event and cleared in onStop and onDestroyView; a
     * LiveFragment parent gets PlaybackTask scheduled after load only while this is false.
     */
    var isLive = false
    var url: String? = null
    var loadTimeout = 0
    /**
     * Rounded from the last space-separated token of the duration event; 0 when that token is
     * unparsable, which makes every progress percentage 0.
     */
    var duration = 0
    var currentTime = 0
    /**
     * Latches on the first progress report at or above 80 percent and is never cleared here, so
     * the milestone callback fires at most once per fragment instance.
     */
    var milestoneReached = false

    /**
     * Bound to the main looper so posted tasks can touch views and the player on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * The cast throws if binding is null, so this is usable only after onCreateView has assigned
     * it.
     */
    val viewBinding: WebVideoPlayerFragmentBinding
        get() = binding as WebVideoPlayerFragmentBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is MediaInterface) {
            mediaInterface = parentFragment as MediaInterface
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stays null when arguments or the key are missing; url.toString() then yields the
            // text "null".
            url = it.getString("url_param")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebVideoPlayerFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        // Destroyed here, not in onDestroyView, so the same instance can be reattached when the
        // view is recreated.
        webView?.destroy()
        webView = null
        mediaInterface = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        (webView?.parent as? ViewGroup)?.removeView(webView)

        isLive = false
        loadTimeout = 0
        // Plain clients replace the anonymous one, which captures this fragment and its
        // viewBinding, so the detached view no longer calls into the old view.
        webView?.webViewClient = WebViewClient()
        webView?.webChromeClient = WebChromeClient()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        webView?.resumeTimers()
        webView?.onResume()
        // Reloads only while the page has not finished loading; after a completed load, resuming
        // just restarts timers and playback.
        if (!pageLoaded) {
            webView?.loadUrl(
                url.toString().toUri().buildUpon().appendQueryParameter("autoplay", "true")
                    .build().toString()
            )
            loadTimeout = 0
            // Clears every pending task, including an unfinished page-finished step, before
            // scheduling PlaybackTask.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(PlaybackTask(this, 1), TimingConstants.RESUME_DELAY)
        }
    }

    override fun onStop() {
        // This also drops a pending page-finished step, so stopping before its delay ends leaves
        // pageLoaded false and the next onResume reloads the page.
        handler.removeCallbacksAndMessages(null)
        webView?.stopLoading()
        webView?.onPause()
        webView?.pauseTimers()
        isLive = false
        // Example: currentTime 45 and duration 60 give 45/60*100 = 75. The zero check matters
        // because 0/0 as a float is NaN, and roundToInt throws on NaN.
        val percentage = if (duration == 0) 0 else (currentTime.toFloat() / duration * 100).roundToInt()
        mediaInterface?.onPlaybackProgress(percentage, currentTime, false)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.pipBtn.setOnClickListener(FragmentClickListener(this, 0))

        viewBinding.castBtn.setOnClickListener(FragmentClickListener(this, 1))

        viewBinding.btnPopBackStack.setOnClickListener(FragmentClickListener(this, 2))
        updateControlVisibility()

        // Created only on the first view creation; later view recreations reuse the existing
        // instance.
        if (webView == null) {
            val context = requireActivity()
            webView = PostActionListener(context, 0)
            (context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater)
            with ( webView!! ) {
                // A generated id is needed because ConstraintSet.connect refers to views by id.
                id = View.generateViewId()
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }

        webView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            val constraintSet = ConstraintSet()
            // Index 0 draws the player first, so the loading overlay and buttons from the layout
            // sit on top of it.
            viewBinding.webMainContainer.addView(view, 0)
            constraintSet.clone(viewBinding.webMainContainer)
            constraintSet.connect(
                view.id, ConstraintSet.TOP,
                viewBinding.webMainContainer.id, ConstraintSet.TOP
            )
            constraintSet.connect(
                view.id, ConstraintSet.LEFT,
                viewBinding.webMainContainer.id, ConstraintSet.LEFT
            )
            constraintSet.connect(
                view.id, ConstraintSet.RIGHT,
                viewBinding.webMainContainer.id, ConstraintSet.RIGHT
            )
            constraintSet.connect(
                view.id, ConstraintSet.BOTTOM,
                viewBinding.webMainContainer.id, ConstraintSet.BOTTOM
            )
            viewBinding.loadingPlayerLayout.visibility = if (! pageLoaded) View.VISIBLE else View.GONE
            view.webViewClient = object: WebViewClient(){
                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Navigations are loaded in this same view instead of being handed to another
                    // app.
                    view.loadUrl(request.url.toString())
                    return true
                }

                // Older overload, kept so devices without the request-based callback behave the
                // same way.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return true
                }
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                }
                override fun onPageFinished(view: WebView, url: String) {
                    // Exceptions are swallowed so a failure while scheduling cannot escape the
                    // WebView callback.
                    try {
                        // Let the page settle before hiding the loader
                        handler.postDelayed({
                            onPageFinishedDelayed()
                        }, TimingConstants.PAGE_FINISH_DELAY)
                    } catch (e: Exception) {
                    }
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    try {
                        viewBinding.loadingPlayerLayout.visibility =
                            if (! pageLoaded ) View.VISIBLE else View.GONE

                    } catch (e: Exception) {
                    }
                }

                // Runs on the handler after PAGE_FINISH_DELAY; the try block covers view access
                // after the fragment's view may be gone.
                private fun onPageFinishedDelayed() {
                    try {
                        viewBinding.loadingPlayerLayout.visibility = View.GONE
                        pageLoaded = true
                        mediaInterface?.onPlayerReady()

                        // Only a LiveFragment parent whose stream has not yet reported
                        // playing_live gets PlaybackTask scheduled, with argument 0 instead of the
                        // 1 used by onResume.
                        if (parentFragment is LiveFragment && !isLive) {
                            handler.removeCallbacksAndMessages(null)
                            handler.postDelayed(
                                PlaybackTask(this@WebVideoPlayerFragment, 0),
                                TimingConstants.LIVE_DELAY
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            val urlscaleUp = url.toString().toUri().buildUpon().appendQueryParameter("autoplay", "true").build().toString()

            // The URL with the autoplay parameter is used only to choose the chrome client; the
            // substring check gives the same result with or without that parameter.
            view.webChromeClient = if (urlscaleUp.isScaleUpUrl()) ScaleUpChromeClient(this) else WebVideoChromeClient(this, 1)
        }

        // Configure the WebView
        webView?.apply {

            isVisible = true
            isScrollContainer = false

            // A scale of 0 leaves the initial zoom to the WebView's default behaviour, which works
            // with the wide viewport and overview settings below.
            setInitialScale(0)
            isVerticalScrollBarEnabled = false

            settings.domStorageEnabled = true

            // Viewport mode
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true

            settings.allowFileAccess = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            settings.javaScriptEnabled = true

            setBackgroundColor(Color.WHITE)
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.domStorageEnabled = true
            // Lets the page start playback without a tap, which the autoplay query parameter
            // depends on.
            settings.mediaPlaybackRequiresUserGesture = false
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    fun hideUnavailableControls() {
        viewBinding.pipBtn.isVisible = false
        viewBinding.castBtn.isVisible = false
        viewBinding.btnPopBackStack.isVisible = false
    }

    fun updateControlVisibility() {
        // Throws ClassCastException unless the host activity is MainActivity.
        val activity = requireActivity() as MainActivity
        val support = activity.isPictureInPictureSupported()
        // Example: a LessonDetailFragment parent on a device with PiP support shows the button
        // unless the URL contains "video/scaleup"; any other parent type hides it.
        val showPiP = support && (parentFragment is LessonDetailFragment || parentFragment is PostDetailFragmentV2) && !url.toString().isScaleUpUrl()
        viewBinding.pipBtn.isVisible = showPiP

        // Only a LessonDetailFragment parent can show cast, and only when cast is available and
        // the URL is not a scaleup one.
        val showCast = (parentFragment is LessonDetailFragment) &&  getSessionState().isCastAvailable() && !url.toString().isScaleUpUrl()
        viewBinding.castBtn.isVisible = showCast

        val showBack = (parentFragment is LessonDetailFragment || parentFragment is PostDetailFragmentV2)
        viewBinding.btnPopBackStack.isVisible = showBack
    }

    companion object {

        /** Handles the player events that the page writes to the console. */
        @JvmStatic
        fun handleConsoleMessage(fragment: WebVideoPlayerFragment, message: ConsoleMessage) {
            // Fullscreen events need an exact match, and any message containing "done!" is
            // ignored. The remaining checks use substrings, so their order matters: "event:
            // playing_live" also contains "event: playing" and "event: play", so the more specific
            // text is tested first.
            if (message.message() == "event: enterfullscreen") {
                fragment.mediaInterface?.onEnterFullscreen()
            } else if (message.message() == "event: exitfullscreen") {
                fragment.mediaInterface?.onExitFullscreen()
            } else if (!message.message().contains("done!")) {
                if (message.message().contains("event: playing_live")) {
                    fragment.isLive = true

                    fragment.mediaInterface?.onPlayingLive()

                } else if (message.message().contains("event: playing")) {

                } else if (message.message().contains("event: play")) {

                } else if (message.message().contains("event: pause")) {

                    fragment.mediaInterface?.onVideoPaused()

                } else if (message.message().contains("event: ended")) {
                    fragment.mediaInterface?.onVideoEnded()

                } else if(message.message().contains("event: current_time")){
                    // Example: "event: current_time 12.6" gives the token "12.6", which rounds to
                    // 13; an unparsable token gives 0.
                    fragment.currentTime = message.message().substringAfterLast(" ").toFloatOrNull()?.roundToInt() ?: 0
                    val currentProgress = if (fragment.duration != 0) (
                        (fragment.currentTime.toFloat() / fragment.duration) * 100
                    ).roundToInt() else 0

                    // Reported once, when 80% of the video has been watched
                    if(!fragment.milestoneReached){
                        // Example: duration 100 and currentTime 80 give 80, which reaches the
                        // threshold.
                        if (currentProgress >= 80) {
                            fragment.milestoneReached = true
                            fragment.mediaInterface?.onWatchMilestoneReached()
                        }
                    }
                }else if(message.message().contains("event: duration")){
                    fragment.duration = message.message().substringAfterLast(" ").toFloatOrNull()?.roundToInt() ?: 0
                }
            }
        }

        @JvmStatic
        fun String.isScaleUpUrl(): Boolean {
            // Plain substring test on the whole URL, so a match in the path or the query both
            // count.
            return contains("video/scaleup")
        }

    }
}
