/*
 * Packs a deferred action into a Function0 whose body is picked at call time by an integer kind,
 * with target and payload cast to whatever that kind expects. Callers build it with the
 * three-argument constructor, or with the MainFragment and Lesson one, which fixes kind 2. The
 * callback host later calls invoke, which returns Unit on every branch. The casts are unchecked,
 * so a kind paired with the wrong types throws ClassCastException when invoked, not when built.
 */
package app.tasks

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import cast.CastHelper
import kotlin.Unit as VoidResult
import kotlin.Function0 as Action2
import kotlin.Function1 as Callback2
import app.lesson.LessonDirections
import com.garreno.app.ui.lesson.get_lesson.GetLessonFragment
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.community.BaseCommunityFragment
import com.garreno.app.ui.main.community.CommunityFragment
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.app.ui.main.home.HomeFragment
import com.garreno.app.ui.main.product_detail.ProductDetailFragment
import com.garreno.persistence.model.Lesson
import com.garreno.persistence.model.Post
import com.garreno.persistence.model.PostComment
import com.garreno.persistence.model.Product
import com.garreno.persistence.model.ai.AiAction

// Runs one of several small callbacks, chosen by kind, on the captured target and payload.
class LambdaDispatcher : Action2<Any> {
    /**
     * Selects the branch in invoke. Kind 0 plays on TV from a Bundle and 1 refreshes a fragment.
     * Kind 2 opens a lesson screen, 3 and 10 set load-more flags, and 4 and 9 select a comment.
     * Kind 7 runs a lesson action and 8 navigates to a lesson. Kinds 5 and 6, and any other value,
     * call target as a one-argument function.
     */
    val kind: Int
    /**
     * Its type depends on kind; both target and payload are cast only inside invoke.
     */
    val target: Any?
    val payload: Any?

    constructor(fragment: MainFragment, lesson: Lesson) {
        // Fixes kind 2, so invoke stops any cast session on the fragment and then opens the lesson
        // screen.
        this.kind = 2
        this.target = lesson
        this.payload = fragment
    }

    @Suppress("DEPRECATION")
    override fun invoke(): Any {
        when (kind) {
            // Reads a Lesson under "lesson" and a Post under "Post". API 33 and up use the typed
            // getParcelable; older levels use the untyped one with a safe cast, so a value of
            // another type becomes null.
            0 -> {
                val bundle = target as Bundle
                var lesson: Lesson? = null
                if (bundle.containsKey("lesson")) {
                    lesson = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("lesson", Lesson::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("lesson") as? Lesson
                    }
                }
                var post: Post? = null
                if (bundle.containsKey("Post")) {
                    post = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("Post", Post::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("Post") as? Post
                    }
                }
                // Nothing is requested when neither key yields a value; otherwise one of the two
                // arguments may still be null.
                if (lesson != null || post != null) {
                    (payload as MainFragment).requestPlayOnTv(lesson, post)
                }
            }
            1 -> {
                // Fragments of any type not listed below are ignored.
                val fragment = target as Fragment
                if (fragment is HomeFragment) {
                    fragment.refreshContent()
                } else if (fragment is ProductDetailFragment) {
                    fragment.refreshContent()
                } else if (fragment is CommunityFragment) {
                    val communityFragment: BaseCommunityFragment = fragment
                    // A null post leaves the selection unchanged, and a post with a null id
                    // selects 0.
                    val post = payload as Post?
                    if (post != null) {
                        val id = post.id
                        communityFragment.viewModel.selectedPostId.setValue(id ?: 0)
                    }
                } else if (fragment is PostDetailFragmentV2) {
                    fragment.refreshContent()
                }
            }
            2 -> {
                val fragment = payload as MainFragment
                // Casting is stopped first, and only when a cast context exists, before the lesson
                // screen opens.
                val castContext = fragment.castContext
                if (castContext != null) {
                    CastHelper.stopCasting(castContext)
                }
                val id = (target as Lesson).id
                // The new Lesson carries only the id, with a null id mapped to 0.
                fragment.openLessonScreen(Lesson(id = id ?: 0))
            }
            // canLoadMore becomes true only when the list holds 40 or more items: 40 gives true,
            // 39 gives false.
            3 -> (target as PostDetailFragmentV2).viewModel.canLoadMore.setValue((payload as ArrayList<*>).size >= 40)
            4 -> {
                val postDetailFragment = target as PostDetailFragmentV2
                // A null payload stores null; the comment input is shown either way.
                postDetailFragment.selectedComment.setValue(payload as PostComment?)
                postDetailFragment.showCommentInput()
            }
            // Target must be a one-argument function; its result is discarded. The same call shape
            // serves kind 6 with a Product, and any kind outside 0 to 10, negative ones included,
            // with an AiAction.
            5 -> (target as Callback2<Any?, Any?>).invoke(payload as Lesson?)
            6 -> (target as Callback2<Any?, Any?>).invoke(payload as Product?)
            7 -> {
                val lesson = target as Lesson
                val action = lesson.action
                // Nothing happens unless the lesson has an action and a MainFragment is found from
                // the product detail fragment.
                if (action != null) {
                    val mainFragment = (payload as ProductDetailFragment).findMainFragment()
                    if (mainFragment != null) {
                        MainFragment.handleAction(mainFragment, action, lesson = lesson)
                    }
                }
            }
            8 -> {
                val getLessonFragment = target as GetLessonFragment
                val navController = getLessonFragment.navController
                // The payload lesson is copied with its first copy parameter set to null. It is
                // sent with -1 and the download item from the fragment's own arguments.
                val lesson = (payload as Lesson).copy(null)
                val downloadItem = getLessonFragment.args.downloadItem
                getLessonFragment.safeNavigate(navController, LessonDirections(lesson, -1, downloadItem))
            }
            9 -> {
                val lessonDetailFragment = target as LessonDetailFragment
                lessonDetailFragment.editingComment.setValue(payload as PostComment?)
                lessonDetailFragment.showPostCommentsView()
            }
            10 -> (target as LessonDetailFragment).viewModel.canLoadMore.setValue((payload as ArrayList<*>).size >= 40)
            else -> (target as Callback2<Any?, Any?>).invoke(payload as AiAction?)
        }
        return VoidResult
    }

    /**
     * General constructor; nothing here ties kind to the types of target and payload.
     */
    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }
}
