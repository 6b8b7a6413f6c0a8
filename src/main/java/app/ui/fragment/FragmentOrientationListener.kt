/*
 * Classifies each angle reading from the orientation sensor as upright or tilted, then acts on the
 * host fragment according to screenKind. Readings arrive only while the listener is enabled. Each
 * branch casts fragment to the class that screenKind selects, so a mismatched pair throws
 * ClassCastException. Any kind other than the three constants falls to the PDF reader branch. The
 * unlocking branches write both the fragment's stored value and the activity's
 * requestedOrientation, which keeps the two in step.
 */
package app.ui.fragment

import android.content.Context
import android.view.OrientationEventListener
import android.view.View
import com.garreno.app.base.BaseFragment
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.lesson.pdf_reader.PDFReaderFragment
import com.garreno.app.ui.main.community.live.LiveFragment
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2

/**
 * مستمع اتجاه الجهاز المشترك بين عدة شاشات، ويُحدَّد سلوكه بـ [screenKind]:
 *  - LiveFragment و PostDetailFragmentV2 و LessonDetailFragment: إذا كان الاتجاه المقفول 1 (portrait)
 *    والجهاز ممسوك عمودياً، يُحرَّر القفل (4 لـ LiveFragment، و 13 للشاشتين الأخريين).
 *  - PDFReaderFragment: يُظهر شريط التطبيق فقط عندما يكون الجهاز عمودياً والشاشة بوضع portrait.
 */
class FragmentOrientationListener(
    val fragment: BaseFragment,
    context: Context,
    val screenKind: Int
) : OrientationEventListener(context) {

    /**
     * angle is in degrees. A reading of -1, which the listener gives when the device lies nearly
     * flat, satisfies angle < 60 and so counts as upright. For example, 90 gives tilted and a
     * suggestion of 0, while 200 gives upright and 1.
     */
    override fun onOrientationChanged(angle: Int) {
        // الجهاز مائل عندما تكون الزاوية بين 60-119 أو بين 241-300
        val isTilted = !(angle > 300 || angle < 60 || (angle in 120..240))
        val suggestedOrientation = if (isTilted) 0 else 1


        when (screenKind) {
            KIND_LIVE -> {
                val f = fragment as LiveFragment
                val currentLocked = f.lockedOrientation
                // Fires only while the stored lock is 1. After the write below the value no longer
                // matches, so the unlock runs once until something sets the field back to 1.
                if (currentLocked == 1 && suggestedOrientation != 0) {
                    f.lockedOrientation = 4
                    fragment.requireActivity().requestedOrientation = 4
                }
            }
            KIND_POST_DETAIL -> {
                val f = fragment as PostDetailFragmentV2
                val currentLocked = f.lockedOrientation
                if (currentLocked == 1 && suggestedOrientation != 0) {
                    f.lockedOrientation = 13
                    fragment.requireActivity().requestedOrientation = 13
                }
            }
            KIND_LESSON_DETAIL -> {
                val f = fragment as LessonDetailFragment
                val currentLocked = f.savedOrientation
                if (currentLocked == 1 && suggestedOrientation != 0) {
                    f.savedOrientation = 13
                    fragment.requireActivity().requestedOrientation = 13
                }
            }
            else -> {
                // The app bar is hidden whenever the device is tilted or the current configuration
                // is landscape, even if the other check alone would say upright.
                val f = fragment as PDFReaderFragment
                val isPortrait = f.resources.configuration.orientation ==
                        android.content.res.Configuration.ORIENTATION_PORTRAIT
                f.getViewBinding().appBarLayout.root.visibility =
                    if (suggestedOrientation != 0 && isPortrait) View.VISIBLE else View.GONE

            }
        }
    }

    companion object {
        const val KIND_LIVE = 0
        const val KIND_POST_DETAIL = 1
        const val KIND_LESSON_DETAIL = 2
    }
}
