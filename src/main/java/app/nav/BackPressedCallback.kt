/*
 * Handles the system back press for many screens with one callback type. Each instance holds a
 * target and a kind, and handleOnBackPressed casts the target to the screen that kind expects and
 * runs that screen's back behavior. Fragments pass their own kind, a NavController gets kind 10
 * and starts disabled, and a lambda gets kind 9. A kind that does not match its target's type
 * fails with ClassCastException when back is pressed, not when the callback is built.
 */
package app.nav

import android.view.View
import androidx.fragment.app.setFragmentResult
import app.util.CloseUtils
import com.garreno.app.base.BaseFragment
import com.garreno.app.ui.app_disabled.AppDisabledFragment
import com.garreno.app.ui.auth.register.RegisterFragment
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.lesson.pdf_reader.PDFReaderFragment
import com.garreno.app.ui.lesson.quiz.QuizFragment
import com.garreno.app.ui.main.cast_tv.CastTVFragment
import com.garreno.app.ui.main.community.create_post.CreatePostFragment
import com.garreno.app.ui.main.community.live.LiveFragment
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.app.ui.main.edit_profile.EditProfileFragment
import com.garreno.app.ui.main.email_confirmation.EmailConfirmationFragment
import com.garreno.app.ui.main.home.HomeFragment
import com.garreno.app.ui.notebook.edit_notebook.EditNotebookFragment
import com.garreno.app.ui.stories.preview.StoriesPreviewFragment
import com.garreno.app.utils.webview.WebviewFragment

// kind selects which target's back handling runs.
class BackPressedCallback private constructor(
    val target: Any,
    val kind: Int,
    enabled: Boolean,
) : androidx.activity.OnBackPressedCallback(enabled) {
    constructor(fragment: BaseFragment, kind: Int) : this(fragment, kind, true)
    /**
     * Registered disabled, so the back dispatcher skips it until something sets isEnabled to true.
     */
    constructor(navController: androidx.navigation.NavController) : this(navController, 10, false)
    constructor(callback: (BackPressedCallback) -> Unit, enabled: Boolean) : this(callback, 9, enabled)
    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (target as StoriesPreviewFragment).navController.navigateUp()
            1 -> (target as CastTVFragment).closeScreen()
            // While the player is showing, the first back press only stops and hides it; the next
            // one hides the keyboard and closes the screen.
            2 -> {
                val f = target as CreatePostFragment
                if (f.postBinding.player.visibility == View.VISIBLE) {
                    f.postBinding.player.player?.stop()
                    f.postBinding.player.visibility = View.GONE
                } else {
                    CloseUtils.hideKeyboard(f)
                    f.navController.popBackStack()
                }
            }
            3 -> (target as LiveFragment).handleBack()
            4 -> (target as PostDetailFragmentV2).handleBackPress()
            5 -> WebviewFragment.goBack(target as WebviewFragment)
            6 -> {
                val f = target as EditProfileFragment
                CloseUtils.hideKeyboard(f)
                f.navController.popBackStack()
            }
            7 -> (target as EmailConfirmationFragment).onCloseClicked()
            // While viewModel.home is set, back refreshes the tag list and stays on screen;
            // navigation up happens only when home is null.
            8 -> {
                val f = target as HomeFragment
                if (f.viewModel.home != null) {
                    f.refreshTagList()
                } else {
                    f.navController.navigateUp()
                }
            }
            // The lambda receives this callback, so it can disable or remove itself.
            9 -> (target as (BackPressedCallback) -> Unit).invoke(this)
            10 -> (target as androidx.navigation.NavController).popBackStack()
            11 -> (target as AppDisabledFragment).requireActivity().finish()
            12 -> {
                val f = target as RegisterFragment
                f.clearSelectedFiles()
                f.navController.popBackStack()
            }
            13 -> {
                val f = target as LessonDetailFragment
                f.handleBackPress()
            }
            14 -> {
                val f = target as EditNotebookFragment
                // Pops only when confirmDiscardChanges returns false; a true result leaves the
                // screen open.
                if (!f.confirmDiscardChanges()) {
                    f.navController.popBackStack()
                }
            }
            15 -> {
                val f = target as PDFReaderFragment
                val bundle = f.lesson?.let {
                    androidx.core.os.bundleOf(Pair("Lesson", it))
                } ?: androidx.core.os.bundleOf()
                // The result is set before popping, so a listener on that key gets the lesson
                // under "Lesson", or a bundle without it when lesson is null.
                f.setFragmentResult("request_key_open_lesson", bundle)
                f.navController.popBackStack()
            }
            else -> (target as QuizFragment).handleBack()
        }
    }
}
