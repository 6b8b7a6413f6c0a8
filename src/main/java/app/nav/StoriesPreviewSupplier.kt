/*
 * Acts as a zero-argument supplier whose behavior is chosen by an index: it casts the stored
 * target to the type that branch expects, then returns a value or performs side effects. Some
 * branches build values, such as a local broadcast manager, FileMediaItem descriptors for audio or
 * video playback, photo source options, highlight animations, a progress animator or a camera
 * capability check. Other branches only update UI or state and return Unit. A target whose type
 * does not match its index fails at the cast. Any index not listed falls through to the camera
 * check.
 */
package app.nav

import android.animation.ValueAnimator
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import app.community.callbacks.CommunityFragmentObserver
import kotlin.Function0 as Action2
import kotlin.Function1 as Callback2
import com.garreno.app.R
import com.garreno.app.base.BaseBottomDialogFragment
import com.garreno.app.base.BaseDialogFragment
import com.garreno.app.ui.auth.register.RegisterFragment
import com.garreno.app.ui.cast.CastMethod
import com.garreno.app.ui.lesson.get_lesson.GetLessonFragment
import com.garreno.app.ui.lesson.pdf_reader.PDFReaderFragment
import com.garreno.app.ui.main.audio_player.AudioPlayerFragment
import com.garreno.app.ui.main.cast_tv.CastTVFragment
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.app.ui.main.community.CommunityFragment
import com.garreno.app.ui.main.edit_profile.EditProfileFragment
import com.garreno.app.ui.main.exoplayer_video.ExoPlayerVideoFragment
import com.garreno.app.ui.main.product_detail.ProductDetailFragment
import com.garreno.app.ui.stories.camera.CaptureButton
import com.garreno.app.ui.stories.camera.StoriesCameraFragment
import com.garreno.app.ui.stories.camera.StoriesCameraProgressBar
import com.garreno.app.ui.stories.preview.StoriesPreviewFragment
import com.garreno.persistence.model.BottomSheetDialogOption
import com.garreno.persistence.model.CommunityRequest
import com.garreno.persistence.model.FileMediaItem
import dialogs.DialogUtils
import dialogs.resolveStrategyLazy
import androidx.localbroadcastmanager.content.LocalBroadcastManager as ContextProvider
import ui.highlight.ConstraintHighlightHolder
import ui.highlight.CoordinatorHighlightHolder

/**
 * Both fields are fixed at construction, so each instance always runs the same branch.
 */
class StoriesPreviewSupplier(
    private val target: Any,
    private val index: Int
) : Action2<Any?> {

    override fun invoke(): Any? {
        return when (index) {
            // The broadcast manager is obtained from the application context rather than the
            // fragment itself.
            0  -> (target as StoriesPreviewFragment)
                .requireContext()
                .applicationContext
                .let { ContextProvider.getInstance(it) }

            // Without a lesson, the item gets a null id, an empty name, product name and thumb,
            // type flag 1 and resume position 0; with a lesson the flag is 0.
            1  -> (target as AudioPlayerFragment).let { f ->
                val productName = if (f.lesson != null) f.lesson!!.product?.name else ""
                // The media path prefers a non-empty download path over the lesson file, and the
                // resume position converts seconds to milliseconds, so 90 becomes 90000.
                FileMediaItem(
                    if (f.lesson != null) f.lesson!!.id else null,
                    if (f.lesson != null) f.lesson!!.name else "",
                    productName,
                    if (f.lesson != null) f.lesson!!.thumb else "",
                    if (f.lesson == null) 1 else 0,
                    (if (!f.downloadItem?.download_path.isNullOrEmpty()) f.downloadItem?.download_path else f.lesson?.file).toString(),
                    if (f.lesson != null) f.lesson!!.last_time_seconds?.times(1000L) else 0L,
                    if (f.lesson != null) f.lesson!!.percent_seen else 0
                )
            }

            // Returns the device currently held in the cast fragment's state.
            2  -> (target as CastTVFragment).state.device

            3  -> (target as BaseCommunityFragment)
                .requireContext()
                .applicationContext
                .let { ContextProvider.getInstance(it) }

            4  -> (target as CommunityFragment).let { fragment ->
                val tagsList = fragment.viewModel.tags

                // A pending tag id above zero is used once: it selects the matching tag if one is
                // present and is then reset to -1, so later calls keep the current selection.
                if (fragment.pendingTagId > 0) {
                    val match = tagsList.firstOrNull { it.id == fragment.pendingTagId }
                    if (match != null) {
                        fragment.selectedTag = match
                    }
                    fragment.pendingTagId = -1
                }
                val currentId = fragment.selectedTag?.id
                // The selection is reapplied by id through a CommunityFragmentObserver with index
                // 2, passing null when nothing is selected.
                fragment.selectTagById(currentId, CommunityFragmentObserver(fragment, 2))
                fragment.resetScrollPosition()
                // When no tags are loaded yet, a fetch starts with 0 as the first request argument
                // and the selected tag id, or null.
                if (fragment.viewModel.tags.isEmpty()) {
                    fragment.viewModel.fetch(CommunityRequest(0, fragment.selectedTag?.id))
                }
                // This return exits invoke directly with Unit.
                return Unit
            }

            // Option ids 1 and 2 separate camera capture from gallery picking; branch 13 builds
            // the same pair for the register screen.
            5  -> (target as EditProfileFragment).let { ep ->
                arrayOf(
                    BottomSheetDialogOption(1, ep.getString(R.string.take_photo), R.drawable.ic_camera),
                    BottomSheetDialogOption(2, ep.getString(R.string.choose_from_gallery), R.drawable.ic_image)
                )
            }

            // Branches 6 and 7 both delegate to resolveStrategyLazy, one for bottom-sheet dialogs
            // and one for regular dialogs.
            6  -> DialogUtils.resolveStrategyLazy(target as BaseBottomDialogFragment)

            7  -> DialogUtils.resolveStrategyLazy(target as BaseDialogFragment)

            8  -> (target as Toolbar).let { tb ->
                tb.visibility = View.VISIBLE
                // Re-applies the current title
                tb.title = tb.title
                Unit
            }

            // When no lesson is set, the fields fall back to the post's id, description, author
            // name and thumbnail, with flag 1 and position 0, and the path prefers a non-empty
            // download path over mediaUri.
            9  -> (target as ExoPlayerVideoFragment).let { f ->
                FileMediaItem(
                    if (f.lesson != null) f.lesson!!.id else f.post?.id,
                    if (f.lesson != null) f.lesson!!.name else f.post?.desc,
                    if (f.lesson != null) f.lesson!!.product?.name else f.post?.appuser?.name,
                    if (f.lesson != null) f.lesson!!.thumb else f.post?.thumb,
                    if (f.lesson == null) 1 else 0,
                    (if (!f.downloadItem?.download_path.isNullOrEmpty()) f.downloadItem?.download_path else f.mediaUri).toString(),
                    if (f.lesson != null) f.lesson!!.last_time_seconds?.times(1000L) else 0L,
                    if (f.lesson != null) f.lesson!!.percent_seen else 0
                )
            }

            // Branches 10 and 11 load the same highlight animation and differ only in the holder
            // type; each call creates a new Animation from the holder's root context.
            10 -> return (target as CoordinatorHighlightHolder).binding
                .let { b -> AnimationUtils.loadAnimation(
                    b.root.context,
                    R.anim.highlight_sections
                ) }

            11 -> return (target as ConstraintHighlightHolder).binding
                .let { b -> AnimationUtils.loadAnimation(
                    b.root.context,
                    R.anim.highlight_sections
                ) }

            12 -> (target as ProductDetailFragment).let { fr ->
                    fr.castContext?.let { it.sessionManager.endCurrentSession(true) }
                    fr.refreshProduct()
                    Unit
                }

            13 -> (target as RegisterFragment).let { rf ->
                arrayOf(
                    BottomSheetDialogOption(1, rf.getString(R.string.take_photo), R.drawable.ic_camera),
                    BottomSheetDialogOption(2, rf.getString(R.string.choose_from_gallery), R.drawable.ic_image)
                )
            }

            // The target is a callback taking a CastMethod; it is invoked with SMART_TV and its
            // own result is discarded.
            14 -> (target as Callback2<CastMethod, Any?>).let { sup ->
                sup.invoke(CastMethod.SMART_TV)
                Unit
            }

            15 -> {
                (target as GetLessonFragment).progressDialog.dismiss()
                Unit
            }

            // Returns the pager view from the PDF reader's binding.
            16 -> return (target as PDFReaderFragment).binding().pdfPager

            // The animator counts from 0 up to the progress bar's max, and progressHolder must be
            // non-null or this throws.
            17 -> ValueAnimator.ofInt(
                0,
                ((target as CaptureButton)
                    .progressHolder!!
                    .progressBar as StoriesCameraProgressBar)
                    .max
            )

            else -> target.let { fc ->
                val fr = fc as StoriesCameraFragment
                // Every camera id from the activity's camera service is checked; an empty id list
                // makes all return true.
                val cm = fr.requireActivity()
                    .getSystemService(Context.CAMERA_SERVICE) as CameraManager
                // True when every camera supports at least the LIMITED hardware level
                cm.cameraIdList.all { id ->
                    val characteristics = cm.getCameraCharacteristics(id)
                    // Hardware levels ordered from least to most capable
                    val sortedLevels = intArrayOf(
                        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY,
                        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED,
                        CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL
                    )
                    // The hardware level is not-null asserted, so a camera that reports none
                    // throws here.
                    val deviceLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)!!
                    if (deviceLevel == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED) {
                        return@all true
                    }
                    // Example: FULL skips the LEGACY entry, reaches LIMITED and passes, while
                    // LEGACY matches the first entry and fails; levels missing from the array also
                    // reach LIMITED and pass.
                    for (level in sortedLevels) {
                        if (level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED) {
                            return@all true
                        }
                        if (level == deviceLevel) {
                            return@all false
                        }
                    }
                    false
                }
            }
        }
    }
}
