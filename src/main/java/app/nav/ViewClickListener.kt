/*
 * Routes clicks from many unrelated screens, view holders and dialogs through one listener type:
 * the constructor takes any target object plus an integer kind, and onClick casts the target to
 * the type that kind expects before acting on it. Most branches only fire a navigation call or
 * write a trigger value into a view model, leaving the real work to its observers. Some check
 * input first, such as password validation, or read the clicked view's id or the holder's adapter
 * position to choose between actions. Every branch acts at once on the click.
 */
package app.nav

import android.view.View
import androidx.core.content.ContextCompat as ContextColors
import app.community.CommunityTagHolder
import app.context.AppContextProvider
import app.dispatch.DispatchTask
import app.lesson.detail.LessonViewHolder
import util.Util
import app.player.PlayerSettingsDialog
import app.player.ProductDetailViewModel
import app.player.SettingsActionHolder
import app.player.SettingsItemHolder
import app.postdetail.OptionsViewHolder
import app.productdetail.ModuleAdapter
import app.util2.hideKeyboard
import com.amplifyframework.devmenu.DevMenuFileIssueFragment
import com.amplifyframework.devmenu.DevMenuLogsFragment
import com.garreno.app.R
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.dialogs.RatingDialogFragment
import com.garreno.app.ui.main.certificates.CertificatesFragment
import com.garreno.app.ui.main.change_password.ChangePasswordFragment
import com.garreno.app.ui.main.community.CommunityFragment
import com.garreno.app.ui.main.community.sucess.PostSuccessFragment
import com.garreno.app.ui.main.community.tags.PrivateTagPostsFragment
import com.garreno.app.ui.main.favorites.FavoritesFragment
import com.garreno.app.ui.main.my_purchases.MyPurchasesFragment
import com.garreno.app.ui.main.product_detail.ProductDetailFragment
import com.garreno.app.ui.main.profile.my_subscriptions.MySubscriptionsFragment
import com.garreno.app.ui.lesson.lesson_detail.pauseMediaFragment
import com.garreno.app.ui.main.search.SearchFragment
import com.garreno.app.ui.notebook.edit_notebook.EditNotebookFragment
import com.garreno.app.ui.stories.preview.StoriesDurationButton
import com.garreno.app.ui.stories.success.StoriesSuccessFragment
import com.garreno.persistence.model.User
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.transition.MaterialSharedAxis

/**
 * target is untyped, so the caller must pair each kind with the matching object; a wrong pairing
 * throws ClassCastException in the cast.
 */
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val self = target
        when (kind) {
            0 -> {
                val button = self as StoriesDurationButton
                val current = button.durationText
                // Cycles 24 -> 48 -> 72 -> 24 hours
                button.durationText = when (current) {
                    "24" -> "48"
                    "48" -> "72"
                    else -> "24"
                }
                // The icon is picked after the text changes, so it shows the new duration; the
                // cycle only produces these three strings, so one of them always matches.
                when (button.durationText) {
                    "24" -> button.binding!!.root.setImageResource(2131231012)
                    "48" -> button.binding!!.root.setImageResource(2131231013)
                    "72" -> button.binding!!.root.setImageResource(2131231014)
                }
                // The icon grows to 115% over 150 ms, and what follows is left to the end action
                // DispatchTask(button, 2).
                button.binding!!.root.animate()
                    .setDuration(150)
                    .scaleX(1.15f)
                    .scaleY(1.15f)
                    .withEndAction(DispatchTask(button, 2))
                    .start()
            }
            1 -> {
                (self as StoriesSuccessFragment).getNavController().popBackStack()
            }
            // This only sets initialized to true; any reload is done by the view model's observers
            // of that value.
            2 -> {
                (self as CertificatesFragment).viewModel.initialized.value = true
            }
            3 -> {
                val fragment = self as ChangePasswordFragment
                // Checks run in order and only the first failure is reported. An empty new
                // password marks the new password field, and an empty confirmation marks the
                // confirmation field. Different texts show a snackbar. E.g. new "abc" with confirm
                // "" only flags the confirmation field.
                if (fragment.changePasswordBinding.newPasswordInput.text.toString().isEmpty()) {
                    fragment.changePasswordBinding.newPasswordLayout.error = fragment.getString(2132017796)
                } else if (fragment.changePasswordBinding.confirmPasswordInput.text.toString().isEmpty()) {
                    fragment.changePasswordBinding.confirmPasswordLayout.error = fragment.getString(2132017789)
                } else if (fragment.changePasswordBinding.newPasswordInput.text.toString() != fragment.changePasswordBinding.confirmPasswordInput.text.toString()) {
                    val passwordEdt = fragment.changePasswordBinding.newPasswordInput
                    Snackbar.make(
                        passwordEdt,
                        fragment.getString(2132018558),
                        Snackbar.LENGTH_LONG
                    ).also { snackbar ->
                        snackbar.view.setBackgroundColor(ContextColors.getColor(passwordEdt.context, 2131100827))
                        snackbar.setTextColor(ContextColors.getColor(passwordEdt.context, 2131100830))
                    }.show()
                } else {
                    val activity = fragment.requireActivity()
                    hideKeyboard(activity)
                    // Only the password is given, so every other User field takes its default;
                    // posting to userUpdate hands the change to the view model's observers.
                    val user = User(password = fragment.changePasswordBinding.newPasswordInput.text.toString())
                    fragment.viewModel.userUpdate.value = user
                }
            }
            4 -> {
                (self as CommunityFragment).refreshReactions(true)
            }
            5 -> {
                // With no listener attached, the retry click does nothing.
                val holder = self as OptionsViewHolder
                val listener = holder.listener
                if (listener != null) {
                    listener.onRetry()
                }
            }
            6 -> {
                (self as PostSuccessFragment).getNavController().popBackStack()
            }
            7 -> {
                (self as PrivateTagPostsFragment).fetchPosts(null)
            }
            8 -> {
                (self as FavoritesFragment).viewModel.refreshTrigger.value = true
            }
            9 -> {
                (self as androidx.mediarouter.app.d_2).dismiss()
            }
            10 -> {
                self as PlayerSettingsDialog
            }
            // Kinds 11 and 13 act only when a service exists and supports feature 29; otherwise
            // the click is ignored and the bottom sheet stays open.
            11 -> {
                val holder = self as SettingsActionHolder
                val dialog = holder.dialog
                val player = dialog.service
                if (player != null && player.supportsFeature(29)) {
                    val currentSettings = dialog.service!!.currentSettings()
                    val sdkInt = Util.SDK_INT
                    // The new settings start from the current ones with mode and type set to 1.
                    // The label at index 1 of the options adapter is then replaced so the sheet
                    // reflects the change before closing.
                    val newSettings = currentSettings.edit().setMode(1).setType(1).build()
                    dialog.service!!.updateSettings(newSettings)
                    val label = dialog.resources.getString(2132017676)
                    dialog.optionsAdapter.labels[1] = label
                    dialog.bottomSheet.dismiss()
                }
            }
            12 -> {
                val holder = self as SettingsItemHolder
                // The holder's adapter position picks the action. 0 opens the speed popup and 1
                // the quality popup, both anchored to anchorView, which must be non-null then. Any
                // other position, including -1 for a detached holder, just dismisses the sheet.
                val position = holder.bindingAdapterPosition
                val dialog = holder.dialog
                val anchorView = dialog.anchorView
                if (position == 0) {
                    dialog.showPopup(dialog.speedItems, anchorView!!)
                } else if (position == 1) {
                    dialog.showPopup(dialog.qualityItems, anchorView!!)
                } else {
                    dialog.bottomSheet.dismiss()
                }
            }
            13 -> {
                val holder = self as SettingsActionHolder
                val dialog = holder.dialog
                val player = dialog.service
                if (player != null && player.supportsFeature(29)) {
                    val currentSettings = dialog.service!!.currentSettings()
                    // Same guard as kind 11, but mode 3 with setNone(), and no label is updated
                    // before the sheet closes.
                    val newSettings = currentSettings.edit().setMode(3).setNone().build()
                    dialog.service!!.updateSettings(newSettings)
                    dialog.bottomSheet.dismiss()
                }
            }
            14 -> {
                // The selection is always cleared first. The clicked view's id then picks the
                // animator: urlDim expands, playBtn collapses, and any other id only clears. v
                // must not be null here.
                val viewModel = self as ProductDetailViewModel
                viewModel.clearSelection()
                if (v!!.id == R.id.urlDim) {
                    viewModel.expandAnimator.start()
                } else if (v.id == R.id.playBtn) {
                    viewModel.collapseAnimator.start()
                }
            }
            15 -> {
                DevMenuFileIssueFragment.W(self as DevMenuFileIssueFragment, v)
            }
            16 -> {
                DevMenuLogsFragment.V(self as DevMenuLogsFragment, v)
            }
            17 -> {
                (self as MaterialDatePicker<*>).onPositiveButtonClick(v!!)
            }
            18 -> {
                (self as MyPurchasesFragment).viewModel.refreshTrigger.value = true
            }
            19 -> {
                val manager = (self as MainActivity).appUpdateManager
                val jobName = MainActivity.UPDATE_REQUEST_CODE
                manager.completeUpdate()
            }
            20 -> {
                val adapter = self as ModuleAdapter
                // Only the first module's accordion is toggled. An empty list or a null
                // accordion_open matches neither branch and does nothing.
                val first = adapter.currentList.firstOrNull()
                val accordionOpen = first?.accordion_open
                val listener = adapter.callback
                val differList = adapter
                // Closing notifies row 0 before calling collapseModule(null); opening calls
                // expandModule with the first item before notifying. When set, callback must be a
                // ProductDetailFragment.
                if (accordionOpen == true) {
                    val differList2 = differList.currentList[0]
                    differList2?.accordion_open = false
                    adapter.notifyItemChanged(0)
                    if (listener != null) {
                        val fragment = listener as ProductDetailFragment
                        fragment.collapseModule(null)
                    }
                } else if (first?.accordion_open == false) {
                    val differList2 = differList.currentList[0]
                    differList2?.accordion_open = true
                    if (listener != null) {
                        val fragment = listener as ProductDetailFragment
                        fragment.expandModule(first!!, true, true)
                    }
                    adapter.notifyItemChanged(0)
                }
            }
            21 -> {
                (self as MySubscriptionsFragment).viewModel.refresh.value = true
            }
            22 -> {
                (self as RatingDialogFragment).returnRatingResult()
            }
            23 -> {
                val fragment = self as SearchFragment
                // The query is the current text of the header search field, read at click time and
                // passed as is, so an empty field searches for "".
                fragment.viewModel.search((fragment.searchBinding.header.searchEditText as TextInputEditText).text.toString())
            }
            24 -> {
                val holder = self as LessonViewHolder
                val lesson = holder.fragment
                // A holder no longer bound to a fragment ignores the click.
                if (lesson != null) {
                    lesson.pauseMediaFragment()
                    // Both transitions are set before navigate so they apply to this move: a
                    // forward Y axis exit and a backward Y axis reenter for the return, each 600
                    // ms.
                    val exitTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true).apply { duration = 600 }
                    lesson.setExitTransition(exitTransition)
                    val reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false).apply { duration = 600 }
                    lesson.setReenterTransition(reenterTransition)
                    // The notebook screen gets the lesson's annotation as "Note", its id, and a
                    // flag saying it was opened from lesson detail.
                    val args = AppContextProvider.bundleOf(
                        Pair("Note", lesson.getLesson().annotation),
                        Pair("lesson_id", lesson.getLesson().id),
                        Pair("from_lesson_detail", true)
                    )
                    lesson.getNavController().navigate(R.id.action_editNotebook, args, null, null)
                }
            }
            25 -> {
                // The back stack is popped only when confirmDiscardChanges returns false; a true
                // result leaves the screen in place.
                val handled = (self as EditNotebookFragment).confirmDiscardChanges()
                if (!handled) {
                    (self as EditNotebookFragment).getNavController().popBackStack()
                }
            }
            else -> {
                val holder = self as CommunityTagHolder
                val fragment = holder.fragment
                if (fragment != null) {
                    val index = holder.bindingAdapterPosition
                    val mainFragment = fragment.parentMainFragment
                    if (mainFragment != null) {
                        // The tag id, which may be null, is stored in the cast view model before
                        // the permission request starts, so it is already set when the launcher's
                        // result arrives. The click is dropped if the holder has no fragment or
                        // that fragment has no parent main fragment.
                        val tagId = fragment.communityTag?.id
                        mainFragment.getCastViewModel().selectedId = tagId
                        val perms = mainFragment.permissionLauncher
                        val permissions = mainFragment.requiredPermissions
                        perms.launch(permissions)
                    }
                }
            }
        }
    }
}
