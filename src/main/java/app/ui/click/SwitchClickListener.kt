/*
 * Routes click events from many lists and screens through one listener, with kind choosing which
 * branch runs. Each branch casts target and payload to the types it expects, so the constructor
 * must pair kind with matching objects or a ClassCastException is thrown at click time. Most
 * branches forward the clicked item to a listener held by a view holder, adapter or fragment and
 * do nothing when that listener is null. Others navigate, open URLs or an email intent, or update
 * quiz selection state held in the question fragment's LiveData. Where a fragment transition is
 * configured, it is set on the fragment before the navigation that it animates.
 */
package app.ui.click

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import androidx.navigation.NavController
import app.attachmentpreview.AttachmentPreviewDirections
import app.attachments.AttachmentViewHolder
import app.bottomsheet.BottomSheetOptionHolder
import app.bottomsheet.BottomSheetViewHolder
import app.download.DownloadViewHolder
import app.download.DownloadsByProductDirections
import app.home.LessonItemViewHolder
import app.home.ProductViewHolder
import app.lessondetail.LessonDetailViewHolder
import androidx.navigation.ActionOnlyNavDirections as ActionIdDirections
import app.notifications.NotificationViewHolder
import app.poll.PollChoiceHolder
import app.poll.PollOptionHolder
import app.productdetail.LessonAdapter
import app.profile.CustomButtonHolder
import app.profile.ProfileMenuHolder
import app.quiz.AnswerViewHolder
import app.selection.SelectionCallbackHolder
import app.util2.shareToWhatsApp
import app.util.CloseUtils
import com.amplifyframework.devmenu.DevMenuFileIssueFragment
import com.garreno.app.R
import com.garreno.app.ui.auth.AuthFragment
import com.garreno.app.ui.auth.password_recovery.PasswordRecoveryInfosFragment
import com.garreno.app.ui.lesson.quiz.QuizFragment
import com.garreno.app.ui.main.product_detail.ProductDetailFragment
import com.garreno.app.ui.main.profile.ProfileFragment
import com.garreno.app.ui.main.profile.model.ProfileMenuItem
import com.garreno.app.ui.main.settings.SettingsFragment
import com.garreno.app.utils.views.CommentInput
import com.garreno.persistence.model.ItensRelated
import com.garreno.persistence.model.Answer
import com.garreno.persistence.model.Attachment
import com.garreno.persistence.model.BottomSheetDialogOption
import com.garreno.persistence.model.Configs
import com.garreno.persistence.model.CustomButton
import com.garreno.persistence.model.DownloadItem
import com.garreno.persistence.model.DownloadsByProduct
import com.garreno.persistence.model.HomeMenuItem
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Notification
import com.garreno.persistence.model.Note
import com.garreno.persistence.model.PollResult
import com.garreno.persistence.model.Product
import com.garreno.persistence.model.Subscription
import com.garreno.persistence.model.User
import com.garreno.app.databinding.FragmentQuizBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialSharedAxis
import java.util.Locale

/** Click listener shared by several views; [kind] selects the action performed on [target] and [payload]. */
class SwitchClickListener(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    /**
     * The clicked view is only used by kinds 6 and 7, and every other branch ignores it.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // Text and checkbox state are read at click time and passed on even when the trimmed
            // text is empty; binding must already be set or the !! throws.
            0 -> {
                val commentInput = payload as CommentInput
                val comment = commentInput.binding!!.commentEditText.text.toString().trim()
                val isChecked = commentInput.binding!!.commentCheckBox.isChecked
                (target as (String, Boolean) -> Unit).invoke(comment, isChecked)
            }
            // Clicks on a result with a null id are ignored, as are clicks when the holder has no
            // listener.
            1 -> {
                val id = (target as PollResult).id
                if (id != null) {
                    (payload as PollOptionHolder).listener?.onOptionClicked(id.toInt())
                }
            }
            2 -> {
                val id2 = (target as PollResult).id
                if (id2 != null) {
                    (payload as PollChoiceHolder).listener?.onOptionClicked(id2.toInt())
                }
            }
            // Navigation happens only when the holder has a listener fragment, using directions
            // built from the clicked product group.
            3 -> {
                val downloadViewHolder = target as DownloadViewHolder
                val fragment = downloadViewHolder.listener
                if (fragment != null) {
                    downloadViewHolder.bindingAdapterPosition
                    val item = payload as DownloadsByProduct
                    fragment.navigateSafely(fragment.navController, DownloadsByProductDirections(item))
                }
            }
            4 -> {
                val lessonItemViewHolder = target as LessonItemViewHolder
                if (lessonItemViewHolder.listener != null) {
                    lessonItemViewHolder.bindingAdapterPosition
                    lessonItemViewHolder.listener.onLessonClick(payload as Lesson)
                }
            }
            5 -> {
                val productViewHolder = target as ProductViewHolder
                if (productViewHolder.listener != null) {
                    productViewHolder.bindingAdapterPosition
                    productViewHolder.listener.onProductClick(payload as Product)
                }
            }
            6 -> {
                DevMenuFileIssueFragment.V(target as DevMenuFileIssueFragment, payload as Context, view)
            }
            // The wrapped listener runs before the snackbar is dismissed, so if it throws, the
            // snackbar stays visible.
            7 -> {
                (payload as View.OnClickListener).onClick(view); (target as Snackbar).dismiss()
            }
            // Kinds 8, 18 and 23 share one toggle callback and differ only in the payload type:
            // HomeMenuItem, Subscription or Note.
            8 -> {
                (target as SelectionCallbackHolder).onToggle.invoke(payload as HomeMenuItem)
            }
            // The Z-axis transitions of 600 ms are set before any navigation so that they animate
            // both leaving this list and returning to it.
            9 -> {
                val notificationViewHolder = target as NotificationViewHolder
                val notificationsFragment = notificationViewHolder.parentFragment
                if (notificationsFragment != null) {
                    notificationViewHolder.bindingAdapterPosition
                    val notification = payload as Notification
                    notificationsFragment.exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply { duration = 600 }
                    notificationsFragment.reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply { duration = 600 }
                    val url = notification.url
                    // A null url becomes the text "null", which has no host, so it goes to the
                    // deep-link branch.
                    val parse = Uri.parse(url.toString())
                    // A host containing "live" or "timeline" selects a product by the numeric last
                    // path segment; a path ending in 42 selects product 42, and a non-numeric
                    // segment selects nothing.
                    if (parse?.host?.contains("live") == true || parse?.host?.contains("timeline") == true) {
                        val lastPathSegment = parse.lastPathSegment?.toIntOrNull()
                        if (lastPathSegment != null) {
                            notificationsFragment.viewModel.productSelected.setValue(lastPathSegment)
                        }
                    } else {
                        // Any other link is handed to the main fragment's deep-link handling with
                        // no extra arguments.
                        val parentFragment = notificationsFragment.getParentMainFragment()
                        parentFragment?.handleDeepLink(url, null)
                    }
                }
            }
            // The adapter's listener must be a ProductDetailFragment or null; a null listener
            // ignores the click.
            10 -> {
                val productDetailFragment = (target as LessonAdapter).listener as ProductDetailFragment?
                productDetailFragment?.onLessonSelected(payload as Lesson)
            }
            // Deleting goes through the main fragment's confirmation and is skipped when there is
            // no download item.
            11 -> {
                val downloadItem = target as DownloadItem?
                if (downloadItem != null) {
                    val productDetailFragment2 = (payload as LessonAdapter).listener as ProductDetailFragment?
                    if (productDetailFragment2 != null) {
                        val parentMainFragment = productDetailFragment2.getParentMainFragment()
                        parentMainFragment?.confirmDeleteDownload(downloadItem)
                    }
                }
            }
            // The user is stored as the last logged user before authentication continues, even
            // when the grandparent fragment is not an AuthFragment and nothing continues.
            12 -> {
                val passwordRecoveryFragment = target as PasswordRecoveryInfosFragment
                passwordRecoveryFragment.sessionState.setLastLoggedUser(payload as User)
                val authFragment = passwordRecoveryFragment.parentFragment?.parentFragment as? AuthFragment
                authFragment?.continueAuth()
            }
            // A non-empty WhatsApp number opens WhatsApp; otherwise, including when configs is
            // null, an email draft is prepared.
            13 -> {
                val configs = target as Configs?
                val fragment = payload as PasswordRecoveryInfosFragment
                if (!configs?.whatsapp.isNullOrEmpty()) {
                    if (configs != null) {
                        val whatsapp = configs.whatsapp
                        if (whatsapp != null) {
                            shareToWhatsApp(whatsapp, fragment.requireActivity(), configs.whatsapp_msg)
                        }
                    }
                } else {
                    // With null configs or a null contact, toString produces the text "null" as
                    // the recipient.
                    val emails = arrayOf(configs?.email_contact.toString())
                    val subject = fragment.getString(R.string.whatsapp_out_of_service)
                    val intendToEmail = Intent(Intent.ACTION_SENDTO)
                    intendToEmail.data = Uri.parse("mailto:")
                    intendToEmail.putExtra(Intent.EXTRA_EMAIL, emails)
                    intendToEmail.putExtra(Intent.EXTRA_SUBJECT, subject)
                    // The intent is started only if some activity can handle it, which avoids an
                    // ActivityNotFoundException.
                    if (intendToEmail.resolveActivity(fragment.requireActivity().packageManager) != null) {
                        fragment.startActivity(intendToEmail)
                    }
                }
            }
            // The button's action is handled by the main fragment, not by the profile fragment
            // itself.
            14 -> {
                val profileFragment = (target as CustomButtonHolder).listener as ProfileFragment?
                if (profileFragment != null) {
                    val customButton = payload as CustomButton
                    val mainFragment = profileFragment.getParentMainFragment()
                    mainFragment?.handleAction(customButton.action)
                }
            }
            // The Y-axis transitions are set for every menu item, including those that only open a
            // URL.
            15 -> {
                val profileFragment2 = (target as ProfileMenuHolder).onProfileMenuListener as ProfileFragment?
                if (profileFragment2 != null) {
                    val profileMenuItem = payload as ProfileMenuItem
                    profileFragment2.exitTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true).apply { duration = 600 }
                    profileFragment2.reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false).apply { duration = 600 }
                    when (profileMenuItem) {
                        ProfileMenuItem.SUBSCRIBE -> {
                            // The signature URL opens only when both the configs and the URL are
                            // present.
                            val configs = profileFragment2.dataStore.configStore.getConfigs()
                            if (configs != null) {
                                val urlSignature = configs.url_signature
                                if (urlSignature != null) {
                                    CloseUtils.openUrl(profileFragment2.requireActivity(), urlSignature)
                                }
                            }
                        }
                        ProfileMenuItem.MY_LIST -> {
                            // The in-profile destinations use navigateSafely on the profile
                            // fragment's own controller.
                            profileFragment2.navigateSafely(
                                profileFragment2.navController,
                                ActionIdDirections(R.id.action_navigation_profile_to_myInterestsFragment)
                            )
                        }
                        ProfileMenuItem.MY_DOWNLOADS -> {
                            profileFragment2.navigateSafely(
                                profileFragment2.navController,
                                ActionIdDirections(R.id.action_navigation_profile_to_downloadsFragment)
                            )
                        }
                        ProfileMenuItem.MY_ACTIVITY -> {
                            // The activity page opens only for a logged user with a non-null
                            // calendar URL.
                            val user = profileFragment2.sessionState.getUser()
                            if (user != null) {
                                val urlActivity = user.url_calendar
                                if (urlActivity != null) {
                                    CloseUtils.openUrl(profileFragment2.requireActivity(), urlActivity)
                                }
                            }
                        }
                        ProfileMenuItem.CERTIFICATES -> {
                            profileFragment2.navigateSafely(
                                profileFragment2.navController,
                                ActionIdDirections(R.id.action_navigation_profile_to_certificateFragment)
                            )
                        }
                        ProfileMenuItem.MY_PURCHASES -> {
                            profileFragment2.navigateSafely(
                                profileFragment2.navController,
                                ActionIdDirections(R.id.action_navigation_profile_to_purchasesFragment)
                            )
                        }
                        ProfileMenuItem.MY_SUBSCRIPTIONS -> {
                            profileFragment2.navigateSafely(
                                profileFragment2.navController,
                                ActionIdDirections(R.id.action_navigation_profile_to_subscriptionListFragment)
                            )
                        }
                        ProfileMenuItem.MY_NOTEBOOK -> {
                            // The notebook is opened through the parent main fragment's
                            // controller, with no arguments or options, and nothing happens if
                            // there is no parent.
                            val homeFragment = profileFragment2.getParentMainFragment()
                            val parentNavController = homeFragment?.navController
                            parentNavController?.navigate(2131362738, null, null, null)
                        }
                    }
                }
            }
            // Kinds 16 and 17 behave the same for two holder types, passing the option only when a
            // listener is attached.
            16 -> {
                val bottomSheetViewHolder = target as BottomSheetViewHolder
                val listener = bottomSheetViewHolder.listener
                if (listener != null) {
                    bottomSheetViewHolder.bindingAdapterPosition
                    listener.onOptionSelected(payload as BottomSheetDialogOption)
                }
            }
            17 -> {
                val bottomSheetOptionHolder = target as BottomSheetOptionHolder
                val listener = bottomSheetOptionHolder.listener
                if (listener != null) {
                    bottomSheetOptionHolder.bindingAdapterPosition
                    listener.onOptionSelected(payload as BottomSheetDialogOption)
                }
            }
            18 -> {
                (target as SelectionCallbackHolder).onToggle.invoke(payload as Subscription)
            }
            // Navigates up one level in the given controller.
            19 -> {
                val navController = target as NavController
                navController.currentDestination
                navController.navigateUp()
            }
            // The link opens only when the action allows access, has a URL and the holder has a
            // fragment.
            20 -> {
                val itensRelated = target as ItensRelated
                if (itensRelated.action?.canAccess == true) {
                    val url = itensRelated.action?.url
                    if (url != null) {
                        val fragment = (payload as LessonDetailViewHolder).listener
                        if (fragment != null) {
                            CloseUtils.openUrl(fragment.requireActivity(), url)
                        }
                    }
                }
            }
            // The PDF check compares the lowercased extension from the file URL, so "PDF" matches
            // as well.
            21 -> {
                val attachments = (target as AttachmentViewHolder).listener
                if (attachments != null) {
                    val attachment = payload as Attachment
                    if ("pdf" == MimeTypeMap.getFileExtensionFromUrl(attachment.file.toString())!!.lowercase(Locale.getDefault())) {
                        attachments.exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply { duration = 600 }
                        attachments.reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply { duration = 600 }

                        // A shareable PDF is opened externally, and a non-shareable one is shown
                        // in the in-app preview.
                        if (attachment.share == true) {
                            attachments.openAttachment(attachment)
                        } else {
                            val currentNavController = attachments.navController
                            val lesson = attachments.lesson
                            val file = attachment.file
                            val title = attachment.title
                            // The local download is passed only when preferLocalFile is set;
                            // otherwise the preview receives null for it.
                            val downloadItem = if (attachments.preferLocalFile) attachments.downloadItem else null
                            attachments.navigateSafely(
                                currentNavController,
                                AttachmentPreviewDirections(downloadItem, lesson, title, file, attachment)
                            )
                        }
                    } else {
                        // Files that are not PDFs always use openAttachment and get no transition.
                        attachments.openAttachment(attachment)
                    }
                }
            }
            // The settings screen forwards the button's action to the main fragment and does
            // nothing without one.
            22 -> {
                val settingsFragment = (target as SettingsFragment).getParentMainFragment()
                settingsFragment?.handleAction((payload as CustomButton).action)
            }
            23 -> {
                (target as SelectionCallbackHolder).onToggle.invoke(payload as Note)
            }
            else -> {
                // Quiz answer selection; clicking the answer that is already selected changes
                // nothing.
                val answerViewHolder = target as AnswerViewHolder
                val questionFragment = answerViewHolder.listener
                if (questionFragment != null) {
                    answerViewHolder.bindingAdapterPosition
                    val answer = payload as Answer
                    val mutableLiveData = questionFragment.selectedAnswer
                    // Answers are compared by id, so a different object with the same id counts as
                    // already selected.
                    if (mutableLiveData.value?.id != answer.id) {
                        if (mutableLiveData.value != null) {
                            // Position of the previously selected answer, refreshed after clearing the selection
                            val index = questionFragment.question?.answers?.indexOfFirst {
                                it.id == questionFragment.answerAdapter?.selectedAnswer?.id
                            }
                            // The selection is cleared before the refresh so that the old row
                            // redraws as unselected.
                            mutableLiveData.value = null
                            questionFragment.answerAdapter?.notifyItemChanged(index ?: 0)
                        }
                        // Both flags are reset before the new answer is stored, so the question is
                        // marked as not ready until it is saved.
                        questionFragment.answerSelected.value = false
                        mutableLiveData.value = answer
                        questionFragment.isReady = false
                        // The row is looked up again after the new value is set, so it points at
                        // the new answer's position.
                        val index2 = questionFragment.question?.answers?.indexOfFirst {
                            it.id == questionFragment.answerAdapter?.selectedAnswer?.id
                        }
                        questionFragment.answerAdapter?.notifyItemChanged(index2 ?: 0)
                        // The question fragment's parent must be a QuizFragment or this cast
                        // throws; its button is relabelled to save and enabled.
                        val quizFragment = questionFragment.parentFragment as QuizFragment
                        (quizFragment.binding as FragmentQuizBinding).questionButton.setText(quizFragment.getString(R.string.common_save))
                        quizFragment.updateSaveButtonState(true)
                    }
                }
            }
        }
    }
}
