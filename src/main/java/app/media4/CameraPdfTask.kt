/*
 * Packs four kinds of deferred UI and camera work into one Runnable. The owner and payload are
 * untyped and are cast inside run to whatever the branch chosen by kind expects, so a mismatched
 * pair fails with ClassCastException only when the task runs. Kind 0 updates a camera's map of
 * attached use cases and calls its K. Kind 1 opens a PDF file into the reader fragment's pager.
 * Kind 2 marks a capture button as recording and then calls its callback. Any other kind builds
 * preview, still-capture and video use cases, binds them to the stories camera fragment and writes
 * the results into that fragment's fields.
 */
package app.media4

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Size
import android.view.View

import androidx.camera.core.C
import androidx.camera.core.c
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.n
import androidx.camera.view.p
import D.d
import R.a
import R.d
import androidx.camera.core.impl.q0_2
import androidx.camera.core.impl.r0_2
import androidx.core.content.ContextCompat

import com.garreno.app.ui.lesson.pdf_reader.PDFReaderFragment
import com.garreno.app.ui.lesson.pdf_reader.PdfPageChangeCallback
import com.garreno.app.ui.stories.camera.CaptureButton
import com.garreno.app.ui.stories.camera.StoriesCameraFragment
import com.google.android.material.snackbar.Snackbar
import com.google.common.util.concurrent.ListenableFuture

import com.garreno.app.databinding.FragmentStoriesCameraBinding as ConstraintFabBinding
import app.pdf.reader.PdfPageAdapter
import app.pdf.render.PdfBitmapRenderer
import app.util2.getScreenWidth

import java.io.File
import java.util.Collections
import java.util.LinkedHashMap

// Deferred work for the camera and PDF reader screens, selected by [kind].
class CameraPdfTask(
    val kind: Int,
    val owner: Any?,
    val payload: Any?
) : Runnable {
    /**
     * Kinds 0, 1 and 2 have their own branches, and every other value, such as 3 or -1, falls into
     * the camera-binding branch. Kind 0 needs a camera object with a String use case id. Kind 1
     * needs a PDFReaderFragment with a String file path. Kind 2 needs a CaptureButton with a
     * (CaptureButton.ActionState) -> Unit callback. The rest need a StoriesCameraFragment with a
     * ListenableFuture.
     */
    override fun run() {
        when (kind) {
            0 -> { // a use case became inactive
                val camera = owner as androidx.camera.camera2.internal.i_2
                val useCaseId = payload as String
                camera.s("Use case $useCaseId INACTIVE", null)
                @Suppress("UNCHECKED_CAST")
                val info = camera.a.c as LinkedHashMap<String, q0_2>
                // An entry is touched only when it is present: its d flag is cleared, and it
                // leaves the map only when c is false as well, so an entry whose c is still true
                // stays.
                if (info.containsKey(useCaseId)) {
                    val attachInfo = info[useCaseId] as q0_2
                    attachInfo.d = false
                    if (!attachInfo.c) info.remove(useCaseId)
                }
                // K runs whether or not the id was in the map.
                camera.K()
            }
            1 -> { // open the PDF and show its pages
                val path = payload as String
                val fragment = owner as PDFReaderFragment
                // Both placeholder states are hidden before the file is opened.
                fragment.binding().emptyState.root.visibility = View.GONE
                fragment.binding().loadingState.root.visibility = View.GONE
                val pdfView = fragment.binding().pdfPager
                pdfView.setClipToPadding(false)
                pdfView.setClipChildren(false)
                // Keeps three pages on each side of the current one built, so nearby pages are
                // ready before the user swipes to them.
                pdfView.offscreenPageLimit = 3
                pdfView.getChildAt(0).requestLayout()
                try {
                    // The descriptor is stored before the renderer is built from it. If either
                    // step throws, onPdfOpenFailed runs and the branch returns before any adapter,
                    // counter or page callback is set up.
                    fragment.viewModel().fileDescriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
                    fragment.viewModel().renderer = PdfRenderer(fragment.viewModel().fileDescriptor!!)
                } catch (e: Exception) {
                    fragment.onPdfOpenFailed()
                    return
                }

                // The screen width and ARGB_8888 go into the PdfBitmapRenderer that the adapter
                // holds as pageState.
                val screenWidth = getScreenWidth(fragment.requireActivity())
                val renderer = fragment.viewModel().renderer!!
                val context = fragment.requireContext()
                val adapter = PdfPageAdapter()
                adapter.renderer = renderer
                adapter.fragment = fragment
                val config = Bitmap.Config.ARGB_8888
                val densityDpi = context.resources.displayMetrics.densityDpi
                adapter.pageState = PdfBitmapRenderer(renderer, config, screenWidth)
                // The adapter is kept on the fragment and attached to the pager only after its
                // renderer, fragment and pageState are set.
                fragment.pageAdapter = adapter
                fragment.binding().pdfPager.adapter = fragment.pageAdapter
                fragment.binding().pageCounter.visibility = View.VISIBLE
                // Starts at page 1, so a 12-page file shows "1 / 12". The renderer was already
                // asserted non-null above, so the "null" fallback is not reached here.
                fragment.binding().pageCounter.text = "1 / ${fragment.viewModel().renderer?.pageCount ?: "null"}"
                // Shown only while a later page exists. At item 0, a 12-page file gives 1 < 12 and
                // the view is visible, while a 1-page file gives 1 < 1 and the view is invisible.
                fragment.binding().nextPageView.visibility =
                    if (fragment.pageAdapter != null && (fragment.binding().pdfPager.currentItem + 1) < fragment.pageAdapter!!.renderer.pageCount) View.VISIBLE else View.INVISIBLE

                // The page-change callback is registered last, once the adapter and counter are in
                // place.
                fragment.binding().pdfPager.registerOnPageChangeCallback(PdfPageChangeCallback(fragment))
            }
            2 -> { // start recording
                (owner as CaptureButton).isRecording = true
                // isRecording is set before the callback is invoked, so the callback already sees
                // the button as recording.
                @Suppress("UNCHECKED_CAST")
                (payload as (CaptureButton.ActionState) -> Unit).invoke(CaptureButton.ActionState.START_RECORDING)
            }
            else -> { // bind the camera use cases
                // get() blocks until the provider future completes and rethrows a failure as
                // ExecutionException. A null result makes hasCamera false for both lenses, so with
                // no saved selector this branch throws IllegalStateException.
                val cameraProvider = (payload as ListenableFuture<*>).get() as R.e_2?
                val fragment = owner as StoriesCameraFragment
                fragment.cameraProvider = cameraProvider
                // Width 720 by height 1280 is taller than wide. The same resolution selector is
                // set on both the still-capture and preview builders under resolutionOption.
                val resolution = Size(720, 1280)
                val aspectRatio = P.a_2.a
                val resolutionStrategy = P.c_2()
                resolutionStrategy.a = resolution
                resolutionStrategy.b = 1
                val resolutionSelector = P.b_2(aspectRatio, resolutionStrategy, 0)
                val captureBuilder = C.g_2(2)
                val resolutionOption = androidx.camera.core.impl.N_2.O
                captureBuilder.b.e(resolutionOption, resolutionSelector)
                fragment.captureUseCase = captureBuilder.b()

                val outputExecutor = androidx.camera.video.h_2.g0
                val audioSpec = S.c_2.a().a()
                val videoSpec = S.n_2.a().a()
                val quality = S.j_2.d
                val fallback = S.e_2(quality, 3)
                g2.g_2.c(S.j_2.j.contains(quality), "Invalid quality: $quality")
                val qualities = Collections.singletonList(quality)
                val qualitySelector = X4.c_2(qualities, fallback)
                // The builder copies all four fields of videoSpec and then overwrites a with the
                // quality selector, so only that field differs in updatedVideoSpec.
                val videoSpecBuilder = S.m_2()
                videoSpecBuilder.a = videoSpec.a
                videoSpecBuilder.b = videoSpec.b
                videoSpecBuilder.c = videoSpec.c
                videoSpecBuilder.d = videoSpec.d
                videoSpecBuilder.a = qualitySelector
                val updatedVideoSpec = videoSpecBuilder.a()
                val mediaSpec = S.f_2(updatedVideoSpec, audioSpec, -1)
                val recorder = androidx.camera.video.h_2(mediaSpec, outputExecutor, outputExecutor)
                val defaultVideoConfig = androidx.camera.video.j_2.z
                // The recorder-backed builder is tagged with the VIDEO_CAPTURE capture type before
                // its config becomes fragment.videoCapture.
                val videoBuilder = C.g_2(recorder)
                val captureType = UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE
                val captureTypeOption = r0_2.c0
                val videoConfig = videoBuilder.b
                videoConfig.e(captureTypeOption, captureType)
                val videoCaptureConfig = T.a_2(androidx.camera.core.impl.Z_2.a(videoConfig))
                fragment.videoCapture = androidx.camera.video.j_2(videoCaptureConfig)

                val previewConfig = C.g_2(3).b
                previewConfig.e(resolutionOption, resolutionSelector)
                val previewUseCaseConfig = androidx.camera.core.impl.a0_2(androidx.camera.core.impl.Z_2.a(previewConfig))
                androidx.camera.core.impl.M.e(previewUseCaseConfig)
                val preview = androidx.camera.core.c_2(previewUseCaseConfig)
                preview.n = androidx.camera.core.c_2.t
                // With no binding or no preview view, surfaceProvider is null, and that null is
                // what preview.C receives.
                val surfaceProvider = (fragment.binding as ConstraintFabBinding?)?.previewView?.let {
                    H.r_2.d()
                    it.p
                }
                preview.C(surfaceProvider)
                fragment.preview = preview

                // A selector chosen earlier is kept. Otherwise D.n_2.b is preferred, then D.n_2.c,
                // and if neither resolves the branch throws IllegalStateException.
                if (fragment.cameraSelector == null) {
                    fragment.cameraSelector = when {
                        hasCamera(fragment.cameraProvider, D.n_2.b) -> D.n_2.b
                        hasCamera(fragment.cameraProvider, D.n_2.c) -> D.n_2.c
                        else -> throw IllegalStateException("Back and front camera are unavailable")
                    }
                }

                try {
                    // The provider's d() is called before each bind. In video mode, preview,
                    // capture and video use cases are bound together; otherwise only preview is
                    // bound.
                    fragment.cameraProvider?.d()
                    fragment.camera = if (fragment.videoModeEnabled.value == true) {
                        fragment.cameraProvider?.a(fragment, fragment.cameraSelector!!, fragment.preview, fragment.captureUseCase, fragment.videoCapture)
                    } else {
                        fragment.cameraProvider?.a(fragment, fragment.cameraSelector!!, fragment.preview)
                    }
                } catch (e: Exception) {
                    (fragment.binding as ConstraintFabBinding?)?.previewView?.let { view ->
                        val snackbar = Snackbar.make(view, fragment.getString(com.garreno.app.R.string.camera_initialization_failed), Snackbar.LENGTH_LONG)
                        // Binding failures are not rethrown: a long red snackbar reports them when
                        // the preview view exists, and execution continues to show the capture
                        // button.
                        snackbar.view.setBackgroundColor(ContextCompat.getColor(view.context, com.garreno.app.R.color.foreground_red))
                        snackbar.setTextColor(ContextCompat.getColor(view.context, com.garreno.app.R.color.foreground))
                        snackbar.show()
                    }
                }

                (fragment.binding as ConstraintFabBinding?)?.captureButton?.visibility = View.VISIBLE

                // Switching lenses only makes sense when both cameras exist.
                (fragment.binding as ConstraintFabBinding?)?.switchCameraButton?.visibility =
                    if (hasCamera(fragment.cameraProvider, D.n_2.c) && hasCamera(fragment.cameraProvider, D.n_2.b)) View.VISIBLE else View.GONE

                // Every link in this chain is nullable, so the capture button's maxZoomRatio is
                // updated only when a camera was bound and each step yields a value.
                val maxZoomRatio = fragment.camera?.c?.t0?.n()?.d()?.a()

                maxZoomRatio?.let { (fragment.binding as ConstraintFabBinding?)?.captureButton?.maxZoomRatio = it }
            }
        }
    }

    // True when the provider can resolve a camera for the selector.
    private fun hasCamera(provider: R.e_2?, selector: androidx.camera.core.CameraSelector): Boolean {
        // A null provider counts as having no camera.
        if (provider == null) return false
        return try {
            // Only an IllegalArgumentException from d is read as no matching camera; any other
            // exception propagates to the caller.
            selector.d(provider.d.a.F())
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
