/*
 * Both kinds read a Parcelable from the result Bundle, using [IntentParcelables] on API 33 and up
 * and the deprecated getParcelable below it. Kind 0 shows loading and later hands the tag to
 * [TagVisibilityTask] kind 0. The other kind applies the post to the adapter according to the
 * "type" string and then asks [MainActivity] for a review. Exceptions in either path are caught
 * and dropped, so a failed step ends handling quietly.
 */
package app.community.callbacks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.ui.adapters.IntentParcelables
import com.garreno.app.R
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.persistence.model.CommunityTag
import com.garreno.persistence.model.Post

/**
 * Fragment result listener of [BaseCommunityFragment]: kind 0 receives the tag of a new post,
 * any other kind receives a post that was deleted, reported, blocked or changed.
 */
class PostResultListener(
    private val fragment: BaseCommunityFragment,
    private val kind: Int
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, data: Bundle) {
        when (kind) {
            0 -> {
                val bundle = data
                val fromFragment = (if (Build.VERSION.SDK_INT >= 33) {
                    IntentParcelables.tagFrom(bundle)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("key_new_post_tag") as? CommunityTag
                }) as CommunityTag?
                fromFragment?.let { newTag ->
                    try {
                        fragment.itemListener.setLoading(true)
                        // The task is posted to the content view with a 1000 ms delay, so it runs
                        // later on the main thread; a throw while posting is swallowed.
                        fragment.contentView.postDelayed(TagVisibilityTask(newTag, fragment, 0), 1000L)
                    } catch (e: Exception) {
                    }
                }
            }

            else -> {
                val bundle = data
                try {
                    // Without a "post" key the post is null, and only the review request below
                    // runs.
                    val shape = if (bundle.containsKey("post")) {
                        (if (Build.VERSION.SDK_INT >= 33) {
                            IntentParcelables.postFrom(bundle)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable<Parcelable>("post") as? Post
                        }) as Post?
                    } else null
                    // The type is matched by substring in the order delete, report, block, so a
                    // type containing several of these takes the first match; a null or unmatched
                    // type updates the post in place.
                    val signal = bundle.getString("type")
                    try {
                        shape?.let { post ->
                            if (signal?.contains("delete") == true) {
                                fragment.postsAdapter.removeItem(post)
                                fragment.itemListener.showSnackbar(
                                    fragment.getString(R.string.post_deleted_message),
                                    R.color.colorPrimaryDark,
                                    { KoinModuleInit(1)(it) },
                                    (fragment.parentMainFragment)?.getMainBinding()?.bottomNavigation
                                )
                            } else if (signal?.contains("report") == true) {
                                fragment.postsAdapter.removeItem(post)
                            } else if (signal?.contains("block") == true) {
                                fragment.setLoading(false)
                            } else {
                                fragment.postsAdapter.updateItem(post, true, false)
                            }
                        }
                        // This runs for every result of this kind, and the cast throws unless the
                        // host is MainActivity; the inner catch then drops the error.
                        val requiredActivity = fragment.requireActivity()
                        val mainActivity = (requiredActivity as MainActivity)
                        mainActivity.maybeRequestReview()
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
