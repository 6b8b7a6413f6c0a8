/*
 * Reacts to resource updates for the stories preview screen, with the constructor index choosing
 * which stream an instance handles: 0 for the trimmed video, 1 for the image, and any other value
 * for the community tag list. Each media branch stores its result on the fragment, shows the
 * actions overlay while loading and hides it on success or error. After handling a success or an
 * error, each media branch resets the matching view model result to null. Media errors show a long
 * red snackbar over the player view, while the tag branch ignores both loading and error states.
 */
package app.nav

import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat as ContextColors
import kotlin.Function1 as Callback2
import com.garreno.app.R
import com.garreno.app.api.Resource.Status
import com.garreno.app.api.Resource
import com.garreno.app.ui.stories.preview.StoriesPreviewFragment
import com.garreno.persistence.model.CommunityTag
import com.google.android.material.snackbar.Snackbar

/**
 * The index is fixed at construction, so each instance serves one stream, and the casts in each
 * branch depend on the caller pairing that index with the matching value type.
 */
class StoriesPreviewStatusObserver(private val fragment: StoriesPreviewFragment, private val index: Int) : Callback2<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (index) {
            // A null value is skipped by the safe call, so a reset of videoResult to null causes
            // no UI change in this branch.
            0 -> (value as Resource<Uri>?)?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        fragment.trimmedUri = it.data
                        fragment.previewBinding.actions.root.visibility = View.GONE
                        // trimmedUri is assigned before preparePlayback runs, so playback setup
                        // reads the new trimmed result.
                        fragment.preparePlayback()
                        fragment.viewModel.videoResult.value = null
                    }
                    Status.LOADING -> {
                        fragment.previewBinding.actions.root.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        Snackbar.make(
                            fragment.previewBinding.playerView,
                            fragment.getString(R.string.error_running_transformation),
                            Snackbar.LENGTH_LONG
                        ).apply {
                            // Both colors are resolved from the player view's context, giving the
                            // snackbar a red background and white text.
                            view.setBackgroundColor(ContextColors.getColor(fragment.previewBinding.playerView.context, R.color.red))
                            setTextColor(ContextColors.getColor(fragment.previewBinding.playerView.context, R.color.white))
                        }.show()
                        fragment.previewBinding.actions.root.visibility = View.GONE
                        fragment.viewModel.videoResult.value = null
                    }
                }
            }
            1 -> (value as Resource<Uri>?)?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        fragment.imageUri = it.data
                        fragment.previewBinding.actions.root.visibility = View.GONE
                        // imageUri is set first so that showImagePreview displays the newly
                        // produced image.
                        fragment.showImagePreview()
                        fragment.viewModel.imageResult.value = null
                    }
                    Status.LOADING -> {
                        fragment.previewBinding.actions.root.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        Snackbar.make(
                            fragment.previewBinding.playerView,
                            fragment.getString(R.string.error_running_transformation),
                            Snackbar.LENGTH_LONG
                        ).apply {
                            view.setBackgroundColor(ContextColors.getColor(fragment.previewBinding.playerView.context, R.color.red))
                            setTextColor(ContextColors.getColor(fragment.previewBinding.playerView.context, R.color.white))
                        }.show()
                        fragment.previewBinding.actions.root.visibility = View.GONE
                        fragment.viewModel.imageResult.value = null
                    }
                }
            }
            else -> {
                when ((value as Resource<*>).status) {
                    Status.SUCCESS -> {
                        (value.data as ArrayList<CommunityTag>?)?.let { data ->
                            val tags = if (!fragment.sessionState.isAdmin) {
                                // Non-admin users keep only tags whose can_users_use is exactly
                                // true, so a null flag counts as unusable; admins keep the full
                                // list.
                                data.filter { it.can_users_use == true }
                            } else {
                                data
                            }
                            // The filtered result is copied into a new ArrayList before it is
                            // stored on the view model.
                            fragment.viewModel.tags = ArrayList(tags)

                            // 1) Selección por ID desde navArgs (selectedTag)
                            val targetId = fragment.navArgs.selectedTag
                            // Example: selectedTag 7 with no tag of id 7 in the filtered list
                            // leaves the current selection as it is, while selectedTag 0 picks the
                            // first tag, or null when the list is empty.
                            if (targetId > 0) {
                                val match = fragment.viewModel.tags?.firstOrNull { it.id == targetId }
                                if (match != null) {
                                    fragment.setSelectedTag(match)
                                }
                            } else {
                                // 2) Fallback: primer ítem de la lista o null
                                val defaultTag: CommunityTag? = tags.firstOrNull()
                                fragment.setSelectedTag(defaultTag)
                            }
                            // The tag input is revealed only after a non-null tag list has
                            // arrived.
                            fragment.previewBinding.inputLayout.visibility = View.VISIBLE
                        }
                    }
                    // Loading and error leave the tag UI unchanged.
                    Status.LOADING, Status.ERROR -> {
                    }
                }
            }
        }
        // Unit is returned to satisfy the Any return type of the function interface.
        return Unit
    }
}
