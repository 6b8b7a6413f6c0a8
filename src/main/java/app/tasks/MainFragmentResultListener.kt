/*
 * Fragment-result listener for MainFragment; the mode selects which Bundle payload is read and
 * which child screen is told about it. Every mode casts the key to String and the result to Bundle
 * before any try, so a wrong type throws out of invoke, and the key itself is never used. On
 * Android 13 and later, parcelables are read through different helpers than on earlier versions.
 * UI work is deferred through launchWhenResumed or a child's handler. Modes 2 and 4 and the
 * default mode swallow exceptions silently.
 */
package app.tasks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.ui.adapters.IntentParcelables
import app.community.callbacks.TagVisibilityTask
import app.util2.launchWhenResumed
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.app.ui.main.downloads.downloads_by_product.DownloadsByProductFragment
import com.garreno.app.ui.main.favorites.FavoritesFragment
import com.garreno.app.ui.main.product_detail.ProductDetailFragment
import com.garreno.persistence.model.CommunityTag
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.Product

class MainFragmentResultListener(private val fragment: MainFragment, private val mode: Int) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (mode) {
            0 -> {
                p1 as String
                p2 as Bundle
                // Only LessonDetailFragment and ProductDetailFragment react; any other child, or
                // no child, makes this mode a no-op.
                val childFragment = fragment.getCurrentChildFragment()
                if (childFragment != null) {
                    when (childFragment) {
                        is LessonDetailFragment -> {
                            childFragment.updateCommentInput()
                            val commentsAdapter = childFragment.commentsAdapter
                            val concatAdapter = childFragment.concatAdapter
                            if (commentsAdapter != null && concatAdapter != null) {
                                // If either adapter is null, the comment input is still updated
                                // but no adapter is added.
                                concatAdapter.addAdapter(commentsAdapter)
                            }
                        }
                        is ProductDetailFragment -> childFragment.refreshContent()
                    }
                }
            }
            1 -> {
                p1 as String
                p2 as Bundle
                try {
                    // The whole Bundle goes to LambdaDispatcher mode 0 and runs once the fragment
                    // is resumed; exceptions are printed, not rethrown.
                    fragment.launchWhenResumed(LambdaDispatcher(0,p2, fragment))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                p1 as String
                p2 as Bundle
                try {
                    // On Android 13 and later IntentParcelables reads the tag. Earlier versions
                    // read key_new_post_tag, where a value of another type becomes null and the
                    // mode does nothing.
                    val tag: CommunityTag? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        IntentParcelables.readNewPostTag(p2) as CommunityTag?
                    } else {
                        @Suppress("DEPRECATION")
                        p2.getParcelable<Parcelable>("key_new_post_tag") as? CommunityTag
                    }
                    if (tag != null) {
                        val childFragment = fragment.getCurrentChildFragment()
                        if (childFragment != null) {
                            if (childFragment is BaseCommunityFragment) {
                                try {
                                    // Flags the community child for refresh, then posts
                                    // TagVisibilityTask mode 1 on its uiHandler after 100 ms.
                                    // Failures here are printed, while errors from reading the tag
                                    // are dropped silently.
                                    childFragment.needsRefresh = true
                                    childFragment.uiHandler.postDelayed(TagVisibilityTask(tag, childFragment, 1), 100L)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            3 -> {
                p1 as String
                p2 as Bundle
                // The Post is stored under the fully qualified name of its class, not under a
                // short key.
                val name = Post::class.java.name
                val post: Post?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    post = IntentParcelables.readParcelable(p2, name) as Post?
                } else {
                    @Suppress("DEPRECATION")
                    post = p2.getParcelable<Parcelable>(name) as? Post
                }
                val post2 = post
                val currentChildFragment = fragment.getCurrentChildFragment()
                if (currentChildFragment != null) {
                    // A missing Post is passed on as null; nothing runs when no child fragment is
                    // shown.
                    fragment.launchWhenResumed(LambdaDispatcher(1,currentChildFragment, post2))
                }
            }
            4 -> {
                p1 as String
                p2 as Bundle
                try {
                    val lesson: Lesson?
                    if (p2.containsKey("Lesson")) {
                        val parcelable: Parcelable?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            parcelable = com.google.firebase.sessions.c_2.B(p2) as Parcelable?
                        } else {
                            @Suppress("DEPRECATION")
                            parcelable = p2.getParcelable<Parcelable>("Lesson") as? Lesson
                        }
                        lesson = parcelable as Lesson?
                    } else {
                        lesson = null
                    }
                    if (lesson != null) {
                        val action = lesson.action
                        if (action != null) {
                            val lesson2 = lesson
                            // Example: a Lesson with a non-null action goes, together with that
                            // action, to MainFragmentAction mode 1 and runs when resumed; a null
                            // action does nothing.
                            fragment.launchWhenResumed(MainFragmentAction(fragment, action, lesson2, 1))
                        }
                    }
                } catch (e: Exception) {
                }
            }
            else -> {
                p1 as String
                p2 as Bundle
                try {
                    val lesson: Lesson?
                    if (p2.containsKey("Lesson")) {
                        val parcelable: Parcelable?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            parcelable = com.google.firebase.sessions.c_2.B(p2) as Parcelable?
                        } else {
                            @Suppress("DEPRECATION")
                            parcelable = p2.getParcelable<Parcelable>("Lesson") as? Lesson
                        }
                        lesson = parcelable as Lesson?
                    } else {
                        lesson = null
                    }
                    if (lesson != null && lesson.action != null) {
                        // Reached only when a lesson with an action was found. With no child
                        // fragment the listener returns here and skips the review and cast steps
                        // below.
                        val childFragment = fragment.getCurrentChildFragment() ?: return Unit
                        // Only when one of these is an instance of the shown child fragment's class
                        if (listOf(
                                ProductDetailFragment.FACTORY,
                                DownloadsByProductFragment.FACTORY,
                                FavoritesFragment.FACTORY
                            ).any { c: Any ->
                                childFragment.javaClass.isInstance(c)
                            }
                        ) {
                            // Only the lesson's product id is kept, wrapped in a new Product on
                            // the fragment.
                            fragment.pendingProduct = Product(lesson.product_id)
                        }
                    }
                    // These steps run whether or not a lesson was read. A throwing requireActivity
                    // or a host that is not a MainActivity lands in the silent catch.
                    val parentActivity = fragment.requireActivity() as MainActivity
                    parentActivity.maybeRequestReview()
                    val isConnected = p2.getBoolean("is_cast_connected", false)
                    // With is_cast_connected true, the lesson, which may be null, goes to
                    // requestPlayOnTv; a missing flag defaults to false.
                    if (isConnected) {
                        fragment.requestPlayOnTv(lesson, null)
                    }
                } catch (e2: Exception) {
                }
            }
        }
        return Unit
    }
}
