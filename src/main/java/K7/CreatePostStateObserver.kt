/*
 * Observes Resource emissions on the create-post screen and updates the UI by status, with kind
 * choosing between the media upload and the post submission. For uploads, loading shows row2.
 * Errors and empty paths reset to the placeholder icon with an error snackbar, and a usable path
 * is stored in imagePath with any returned URL shown as a preview. For submission, the state
 * overlay tracks loading and errors show a snackbar. Success clears temp files, returns the new
 * post and the selected tag through a fragment result, and pops the back stack.
 */
package K7

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.garreno.app.api.Resource.Status
import com.garreno.app.ui.main.community.create_post.CreatePostFragment
import com.garreno.core.upload.FileUploadResponse
import com.google.android.material.snackbar.Snackbar
import app.util2.loadImage
import app.util2.loadImageResource

class CreatePostStateObserver(
    val fragment: CreatePostFragment,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * p is cast to Resource without a check, so an emission of any other type throws
     * ClassCastException.
     */
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val resource = p as com.garreno.app.api.Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        // row2 acts as the upload progress indicator and is hidden again in both
                        // the ERROR and SUCCESS branches.
                        fragment.postBinding.row2.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        // The icon goes back to its placeholder drawable so a failed preview is
                        // not left showing.
                        fragment.postBinding.icon.loadImageResource(2131231551)
                        val anchor = fragment.postBinding.row2
                        Snackbar.make(anchor, fragment.getString(2132017602), Snackbar.LENGTH_LONG).run {
                            view.setBackgroundColor(
                                ContextCompat.getColor(anchor.context, 2131100827),
                            )
                            setTextColor(
                                ContextCompat.getColor(anchor.context, 2131100830),
                            )
                            show()
                        }
                        fragment.postBinding.row2.visibility = View.GONE
                        // validateInput(false) rechecks the form without its own snackbar, so only
                        // the upload error message appears.
                        fragment.setPublishEnabled(fragment.validateInput(false))
                    }
                    Status.SUCCESS -> {
                        val data = resource.data as FileUploadResponse?
                        val path = data?.path
                        // A success without a path is handled like an error, and imagePath and
                        // mediaFile are also cleared. This means no earlier media is carried into
                        // a later post.
                        if (path.isNullOrEmpty()) {
                            fragment.imagePath = null
                            fragment.mediaFile = null
                            fragment.postBinding.icon.loadImageResource(2131231551)
                            fragment.postBinding.row2.visibility = View.GONE
                            val anchor = fragment.postBinding.row2
                            Snackbar.make(anchor, fragment.getString(2132017602), Snackbar.LENGTH_LONG).run {
                                view.setBackgroundColor(
                                    ContextCompat.getColor(anchor.context, 2131100827),
                                )
                                setTextColor(
                                    ContextCompat.getColor(anchor.context, 2131100830),
                                )
                                show()
                            }
                            fragment.setPublishEnabled(fragment.validateInput(false))
                        } else {
                            fragment.postBinding.row2.visibility = View.GONE
                            // The preview switches from icon to image only when the response has a
                            // URL. A path without a URL is still stored.
                            if (data != null) {
                                val url = data.url
                                if (url != null) {
                                    fragment.postBinding.icon.visibility = View.GONE
                                    fragment.postBinding.image.visibility = View.VISIBLE
                                    fragment.postBinding.image.loadImage(url, ImageView.ScaleType.FIT_CENTER)
                                }
                            }
                            // CreatePostClickListener reads imagePath when publishing, and a
                            // non-null path makes the post IMAGE.
                            fragment.imagePath = data?.path
                            fragment.setPublishEnabled(fragment.validateInput(false))
                        }
                    }
                }
            }
            else -> {
                val resource = p as com.garreno.app.api.Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        fragment.postBinding.state.root.visibility = View.VISIBLE
                    }
                    Status.ERROR -> {
                        fragment.postBinding.state.root.visibility = View.GONE
                        val anchor = fragment.postBinding.state.root
                        Snackbar.make(anchor, fragment.getString(2132017602), Snackbar.LENGTH_LONG).run {
                            view.setBackgroundColor(
                                ContextCompat.getColor(anchor.context, 2131100827),
                            )
                            setTextColor(
                                ContextCompat.getColor(anchor.context, 2131100830),
                            )
                            show()
                        }
                    }
                    Status.SUCCESS -> {
                        // Temp files are removed only after the post succeeds, so a failed submit
                        // leaves the captured media in place.
                        fragment.deleteTempFiles()
                        // The result carries the created post under "post" and the chosen tag
                        // under "key_new_post_tag" for whatever listens on
                        // request_key_create_post.
                        val second = bundleOf(
                            "post" to resource.data,
                            "key_new_post_tag" to fragment.selectedTag,
                        )
                        fragment.setFragmentResult(
                            "request_key_create_post",
                            second,
                        )
                        // With inclusive set to true, the destination with this id is popped as
                        // well, so several screens may close at once.
                        fragment.navController.popBackStack(2131362186, true)
                    }
                }
            }
        }
    }
}
