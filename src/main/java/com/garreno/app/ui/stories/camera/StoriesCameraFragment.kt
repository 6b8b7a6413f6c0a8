package com.garreno.app.ui.stories.camera

import android.Manifest
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.navigation.fragment.navArgs
import app.nav.StoriesPreviewSupplier
import app.util2.getUri
import com.garreno.app.R
import com.garreno.app.base.BaseFragment
import com.garreno.app.databinding.FragmentStoriesCameraBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialSharedAxis
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The stories camera: a tap on the shutter takes a photo, holding it records a video of up to a
 * minute; either capture opens the story preview.
 */
class StoriesCameraFragment : BaseFragment() {
    private val navArgs: StoriesCameraFragmentArgs by navArgs()
    private val viewModel: StoriesCameraViewModel by viewModel()

    var cameraProvider: ProcessCameraProvider? = null
    var captureUseCase: ImageCapture? = null
    var videoCapture: VideoCapture<Recorder>? = null
    var preview: Preview? = null
    var cameraSelector: CameraSelector? = null
    var camera: Camera? = null

    /**
     * Photos and videos together need every camera at the LIMITED hardware level or above; below
     * it only photos are taken.
     */
    val videoModeEnabled: Lazy<Any?> = lazy(StoriesPreviewSupplier(this, 18))

    private var recording: Recording? = null

    val cameraBinding: FragmentStoriesCameraBinding
        get() = binding as FragmentStoriesCameraBinding

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        // Without the camera there is nothing to show; audio only decides whether videos have sound.
        if (results[Manifest.permission.CAMERA] == true) startCamera() else navController.navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply { duration = 600L }
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply { duration = 600L }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentStoriesCameraBinding.inflate(inflater, container, false)
        return cameraBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cameraBinding.captureButton.onAction = { action ->
            when (action) {
                CaptureButton.ActionState.TAKE_PHOTO -> takePhoto()
                CaptureButton.ActionState.START_RECORDING -> startRecording()
                CaptureButton.ActionState.STOP_RECORDING -> recording?.stop()
            }
        }
        cameraBinding.captureButton.onZoom = { ratio -> camera?.cameraControl?.setZoomRatio(ratio) }
        cameraBinding.switchCameraButton.setOnClickListener {
            cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                CameraSelector.DEFAULT_BACK_CAMERA
            } else {
                CameraSelector.DEFAULT_FRONT_CAMERA
            }
            viewModel.isFrontCamera = cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
            cameraProvider?.let { bindCamera(it) }
        }
        if (hasPermissions(requiredPermissions)) startCamera() else permissionLauncher.launch(requiredPermissions)
    }

    override fun onDestroyView() {
        recording?.stop()
        recording = null
        super.onDestroyView()
    }

    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(requireContext())
        future.addListener({ bindCamera(future.get()) }, ContextCompat.getMainExecutor(requireContext()))
    }

    /** Builds the use cases for a 720x1280 portrait capture and binds them to the chosen lens. */
    private fun bindCamera(provider: ProcessCameraProvider) {
        // The view may be gone by the time the provider is ready.
        if (view == null) return
        cameraProvider = provider
        val resolutionSelector = ResolutionSelector.Builder()
            .setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)
            .setResolutionStrategy(ResolutionStrategy(Size(720, 1280), ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER))
            .build()
        captureUseCase = ImageCapture.Builder().setResolutionSelector(resolutionSelector).build()
        val recorder = Recorder.Builder()
            .setQualitySelector(QualitySelector.from(Quality.HD, FallbackStrategy.lowerQualityOrHigherThan(Quality.HD)))
            .build()
        videoCapture = VideoCapture.withOutput(recorder)
        preview = Preview.Builder().setResolutionSelector(resolutionSelector).build().also {
            it.setSurfaceProvider(cameraBinding.previewView.surfaceProvider)
        }

        val hasBack = hasCamera(provider, CameraSelector.DEFAULT_BACK_CAMERA)
        val hasFront = hasCamera(provider, CameraSelector.DEFAULT_FRONT_CAMERA)
        if (cameraSelector == null) {
            cameraSelector = when {
                viewModel.isFrontCamera == true && hasFront -> CameraSelector.DEFAULT_FRONT_CAMERA
                hasBack -> CameraSelector.DEFAULT_BACK_CAMERA
                hasFront -> CameraSelector.DEFAULT_FRONT_CAMERA
                else -> throw IllegalStateException("Back and front camera are unavailable")
            }
        }

        try {
            provider.unbindAll()
            camera = if (videoModeEnabled.value == true) {
                provider.bindToLifecycle(viewLifecycleOwner, cameraSelector!!, preview, captureUseCase, videoCapture)
            } else {
                provider.bindToLifecycle(viewLifecycleOwner, cameraSelector!!, preview, captureUseCase)
            }
        } catch (e: Exception) {
            showError(R.string.camera_initialization_failed)
        }

        cameraBinding.captureButton.visibility = View.VISIBLE
        // Switching lenses only makes sense when both cameras exist.
        cameraBinding.switchCameraButton.visibility = if (hasBack && hasFront) View.VISIBLE else View.GONE
        camera?.cameraInfo?.zoomState?.value?.maxZoomRatio?.let { cameraBinding.captureButton.maxZoomRatio = it }
    }

    private fun hasCamera(provider: ProcessCameraProvider, selector: CameraSelector): Boolean =
        try {
            provider.hasCamera(selector)
        } catch (e: Exception) {
            false
        }

    private fun isFrontLens(): Boolean = cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA

    private fun takePhoto() {
        val imageCapture = captureUseCase ?: return
        val file = viewModel.newCaptureFile(requireContext(), "jpg")
        // Front photos are saved as seen in the viewfinder.
        val metadata = ImageCapture.Metadata().apply { isReversedHorizontal = isFrontLens() }
        val options = ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build()
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(requireContext()), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                openPreview(file, false)
            }

            override fun onError(exception: ImageCaptureException) {
                showError(R.string.stories_camera_capture_failed)
            }
        })
    }

    private fun startRecording() {
        val capture = videoCapture
        if (capture == null || videoModeEnabled.value != true) {
            cameraBinding.captureButton.stopRecording()
            return
        }
        val file = viewModel.newCaptureFile(requireContext(), "mp4")
        // The preview mirrors front camera videos, so the lens is remembered with the file.
        val isFront = isFrontLens()
        var pending = capture.output.prepareRecording(requireContext(), FileOutputOptions.Builder(file).build())
        if (PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PermissionChecker.PERMISSION_GRANTED) {
            pending = pending.withAudioEnabled()
        }
        recording = pending.start(ContextCompat.getMainExecutor(requireContext())) { event ->
            if (event is VideoRecordEvent.Finalize) {
                recording = null
                if (!event.hasError() || event.error == VideoRecordEvent.Finalize.ERROR_DURATION_LIMIT_REACHED) {
                    openPreview(file, isFront)
                } else {
                    file.delete()
                    showError(R.string.stories_camera_capture_failed)
                }
            }
        }
    }

    private fun openPreview(file: File, isFrontCameraRecording: Boolean) {
        if (view == null) return
        navigateSafely(
            navController,
            StoriesCameraFragmentDirections.actionStoriesCameraFragmentToStoriesPreviewFragment(
                file.getUri(requireContext()).toString(),
                navArgs.selectedTag,
                isFrontCameraRecording,
            ),
        )
    }

    private fun showError(messageRes: Int) {
        val view = cameraBinding.previewView
        val snackbar = Snackbar.make(view, getString(messageRes), Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.foreground_red))
        snackbar.setTextColor(ContextCompat.getColor(view.context, R.color.foreground))
        snackbar.show()
    }
}
