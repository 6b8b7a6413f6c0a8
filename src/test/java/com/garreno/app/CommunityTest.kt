/*
 * Drives the app's community screens end to end under Robolectric: the feed and its paging, tag
 * chips, post detail with comments and replies, likes and shares, the live chat, and creating
 * text, image and video posts. Each test goes through the `AppRule` in the order launch, sign in,
 * pick the community tab, then taps on-screen texts and checks two things: what the screen shows,
 * and what the rule's fake server recorded. The server records each request as a "METHOD path"
 * string in `calls` and keeps its data as JSON lists. Several tests change those lists before
 * opening a screen, so that the screen loads the changed data. Private helpers find the feed's
 * adapter, scroll to a post, open a post, drive comment and chat menus, and start and publish a
 * post.
 */
package com.garreno.app

import com.garreno.app.ui.auth.login.LoginFragment
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.community.CommunityFragment
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.app.ui.main.product_detail.ProductDetailFragment
import com.google.gson.JsonObject
import com.garreno.app.ui.main.community.tags.PrivateTagPostsFragment
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.garreno.app.databinding.FragmentSelectPostTypeBinding
import com.garreno.app.ui.bottom_dialogs.BottomSheetDialogFragment
import com.garreno.app.ui.main.community.create_post.CreatePostFragment
import com.garreno.app.ui.main.community.create_post.select_post_type.SelectPostTypeFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garreno.app.ui.main.community.sucess.PostSuccessFragment
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Base64
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garreno.app.ui.main.community.live.LiveFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import androidx.recyclerview.widget.ConcatAdapter
import androidx.core.view.children
import app.databinding.LinearTextBinding
import app.postdetail.CommentViewHolder2
import app.postdetail.PostViewHolder2
import com.garreno.app.utils.views.CommentInput
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.community.callbacks.PostViewHolder
import app.community.callbacks.PostsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.robolectric.annotation.GraphicsMode
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * JUnit builds a new instance of this class, and so a new `AppRule`, for each test method.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    /**
     * The `get:` target puts the annotation on the getter, because JUnit only accepts rules on
     * public fields or methods and a Kotlin property's backing field is private.
     */
    @get:Rule val app = AppRule()

    @Test fun theFeedShowsTheServersPostsToASignedInUser() {
        // The calls must run in this order: the activity has to exist before sign-in, and the tab
        // is chosen by its bottom-navigation menu id.
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.communityFragment2)
        assertTrue(app.fragments().any { it is CommunityFragment })
        assertTrue(app.server.calls.contains("GET community"))
        val shown = app.texts()
        // The message argument prints every text on screen when the check fails.
        assertTrue(shown.toString(), "Live Q&A" in shown)
        assertTrue(posts().items.any { it?.desc == "Members-only lesson preview" })
    }

    @Test fun aVoteOnAPollShowsTheNewShares() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.communityFragment2)
        // The poll's option text has to be on a bound row before it can be tapped, so the feed is
        // scrolled to post 305 first.
        scrollToPost(305)
        app.tap("Scales")
        assertTrue(app.server.calls.contains("POST posts/305/poll/1/vote"))
        val poll = posts().items.first { it?.id == 305 }!!
        // These values are read from the feed adapter's item, so the vote's answer must have
        // updated the item in place: `hasVote` becomes 1 and both options now hold 50 percent.
        assertEquals(1, poll.hasVote)
        assertEquals(listOf(50, 50), poll.poll!!.result!!.map { it.percent })
    }

    @Test fun aGuestIsSentToSignInInstead() {
        app.launch()
        // No sign-in happens here, so the tab goes to the login screen and the feed request is
        // never made.
        app.tab(R.id.communityFragment2)
        assertTrue(app.fragments().any { it is LoginFragment })
        assertFalse(app.server.calls.contains("GET community"))
    }

    /**
     * The feed is picked out from the other RecyclerViews by its ConcatAdapter; `first` throws if
     * no such list is on screen.
     */
    private fun feed(): RecyclerView = app.views<RecyclerView>().first { it.adapter is ConcatAdapter }
    /**
     * `single` fails if the ConcatAdapter holds no PostsAdapter or more than one.
     */
    private fun posts(): PostsAdapter = (feed().adapter as ConcatAdapter).adapters.filterIsInstance<PostsAdapter>().single()

    /** Scrolls the feed so that the post [id] shows at the top; gives its position in the feed. */
    private fun scrollToPost(id: Int): Int {
        val list = feed()
        // ConcatAdapter lays its adapters out in order, so the rows before the posts number total
        // minus post count, which assumes the PostsAdapter comes last. Example: 13 rows and 10
        // posts leave 3 leading rows, so the post at index 4 sits at position 7. If the id is
        // missing, `indexOfFirst` gives −1 and the position lands on the row just before the first
        // post.
        val position = list.adapter!!.itemCount - posts().itemCount + posts().items.indexOfFirst { it?.id == id }
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        // Settling after the scroll lets the rows at the new position be laid out and bound before
        // a caller taps or looks them up.
        app.settle()
        return position
    }

    @Test fun theFeedPagesOnAndLeavesPrivateTagsOut() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.communityFragment2)
        assertEquals(10, posts().items.size)
        // Scrolling to the last row (`itemCount − 1`) is what makes the feed ask for its next
        // page.
        feed().scrollToPosition(feed().adapter!!.itemCount - 1)
        // After this, 10 items are expected to grow to 12: the first page of 10 and then 2 more.
        app.settle()
        val ids = posts().items.map { it?.id }
        // The second page follows the first: every public post once, the private tag's post left out.
        assertEquals(listOf(304, 303, 302, 301, 305, 312, 311, 310, 309, 308, 307, 306), ids)
    }

    @Test fun aTagChipShowsThatTagsPosts() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.communityFragment2)
        // The chip row shows the public tags and the private tag side by side.
        assertTrue(app.texts().containsAll(listOf("General", "Guitar", "Members")))
        app.tap("Guitar")
        // Tapping a public chip filters the same feed adapter down to that tag's four posts, so
        // the list is read from `posts()` again.
        assertEquals(listOf(302, 311, 309, 307), posts().items.map { it?.id })
    }

    @Test fun aPrivateTagOpensItsOwnPosts() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.communityFragment2)
        app.tap("Members")
        // A private tag opens a screen of its own with its own adapter, so its items come from
        // that fragment and not from the feed.
        val tagScreen = app.fragment<PrivateTagPostsFragment>()
        assertEquals(listOf(320), tagScreen.postsAdapter.items.map { it?.id })
        assertTrue(app.texts().contains("Members-only meetup notes"))
        app.tap("Members-only meetup notes")
        assertTrue(app.fragments().any { it is PostDetailFragmentV2 })
    }

    @Test fun backFromAPostComesBackToTheFeed() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.communityFragment2)
        scrollToPost(301)
        app.tap("Hello everyone! Who else is learning guitar?")
        assertTrue(app.fragments().any { it is PostDetailFragmentV2 })
        // Back goes through the OnBackPressedDispatcher, the same route a system back press takes.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        assertTrue(app.fragments().none { it is PostDetailFragmentV2 })
        // The feed's live item shows again, so the feed has come back on screen.
        assertTrue(app.texts().contains("Live Q&A"))
    }

    /** Signs in, opens the community and the post [id], showing [text], from the feed. */
    private fun openPost(id: Int, text: String): PostDetailFragmentV2 {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.communityFragment2)
        scrollToPost(id)
        app.tap(text)
        // The type argument of `fragment()` is inferred from the return type,
        // PostDetailFragmentV2.
        return app.fragment()
    }

    /**
     * Many tests use post 301, together with the text its row shows in the feed.
     */
    private fun openPost301() = openPost(301, "Hello everyone! Who else is learning guitar?")

    private fun send(input: CommentInput, text: String) {
        input.getEditText().setText(text)
        // The check comes before the click, so a test fails here if the input has hidden its send
        // button. For a blank text the button still shows, which means blank text is filtered out
        // only after the click.
        assertTrue(input.binding!!.sendButton.isShown)
        app.click(input.binding!!.sendButton)
        app.settle()
    }

    @Test fun aCommentOnAPostShowsUnderIt() {
        val detail = openPost301()
        // Another's comment may be blocked or answered; her own she edits and deletes.
        assertEquals(listOf("Block user", "Reply"), commentMenu(detail, "Me! Started last week."))
        // A blank comment is not sent.
        send(detail.postBinding.commentInput, "   ")
        // The blank comment made no POST at all.
        assertFalse(app.server.calls.contains("POST posts/301/comments"))
        send(detail.postBinding.commentInput, "Welcome aboard")
        assertTrue(app.server.calls.contains("POST posts/301/comments"))
        // `single` also fails if "Welcome aboard" was stored twice. The id is kept so that the
        // edit and the delete below can be checked against the same stored record.
        val id = app.server.list("comments").map { it.asJsonObject }.single { it.get("comment").asString == "Welcome aboard" }.get("id").asInt
        assertTrue(app.texts().contains("Welcome aboard"))
        // The user's own comment offers Edit and Delete. Picking Edit loads the comment into the
        // header input, which is why the next send goes through `bindingHeader`.
        assertEquals(listOf("Edit", "Delete"), commentMenu(detail, "Welcome aboard", "Edit"))
        send(detail.postBinding.bindingHeader.commentInput, "Welcome aboard, Bruno")
        // The edit changes the existing server record under the same id; it does not add a new
        // one.
        assertEquals("Welcome aboard, Bruno", app.server.find("comments", id)!!.get("comment").asString)
        // After the edit, only the new text shows; the old row was replaced, not left in place.
        assertEquals(app.texts().toString(), 1, app.texts().count { it.startsWith("Welcome aboard") })
        commentMenu(detail, "Welcome aboard, Bruno", "Delete")
        assertEquals(null, app.server.find("comments", id))
        assertTrue(app.texts().none { it.startsWith("Welcome aboard") })
        // A comment that the server refuses (the post is gone) ends its progress and says so.
        app.server.list("posts").remove(app.server.find("posts", 301))
        // The text is set and sent directly here, because `send` would settle only briefly before
        // the error message is checked.
        detail.postBinding.commentInput.getEditText().setText("Still there?")
        app.click(detail.postBinding.commentInput.binding!!.sendButton)
        // A second's wait, while the message shows.
        app.settle(1)
        // The progress bar checked is the header input's, even though the comment went through the
        // main input.
        assertEquals(View.GONE, detail.postBinding.bindingHeader.commentInput.binding!!.progressBar.visibility)
        assertTrue(app.texts().toString(), app.activity.getString(R.string.server_error) in app.texts())
    }

    /** Post 301 offers the vocal course (product 2, which Ana lacks) with a button. */
    private fun offerTheCourse() {
        // This changes the stored post, so it has to run before the post is opened for the detail
        // screen to load the button's fields.
        app.server.find("posts", 301)!!.apply {
            addProperty("call_to_action_title", "See the course")
            addProperty("call_to_action_link", "garreno://product/2")
            // The action object carries the product id together with the deep link, as type
            // INTERNAL_URL.
            add("action", JsonObject().apply { addProperty("type", "INTERNAL_URL"); addProperty("url", "garreno://product/2"); addProperty("product_id", 2) })
        }
    }

    /** Opens the course from the post's button, then goes back to the post. */
    private fun seeTheCourseAndBack() {
        app.tap("See the course")
        // Tapping the button must have opened the product screen; the back press that follows
        // returns to the post.
        assertTrue(app.fragments().any { it is ProductDetailFragment })
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
    }

    @Test fun backFromAScreenOpenedOnThePostShowsItAsItWasLeft() {
        // Ana commented on the post before.
        offerTheCourse()
        // Adds a comment 407 on post 301 that was made before the test began, credited to user 1,
        // the signed-in user.
        app.server.list("comments").add(JsonObject().apply {
            addProperty("id", 407)
            addProperty("post_id", 301)
            addProperty("comment", "Count me in")
            // `deepCopy` gives a separate Gson tree, so removing the password changes only the
            // embedded copy and not the stored user.
            add("appuser", app.server.find("users", 1)!!.deepCopy().apply { remove("password") })
            addProperty("ago", "2h")
        })
        val detail = openPost301()
        // These texts are the filter for what is on screen. Filtering the on-screen texts keeps
        // their screen order, so the assertions below check the order as well as which comments
        // are present.
        val comments = listOf("Welcome aboard", "Good luck!", "Count me in", "Me! Started last week.", "Welcome aboard, Bruno")
        send(detail.postBinding.commentInput, "Welcome aboard")
        // The first Reply is her new comment's, on top.
        app.tap("Reply")
        send(detail.postBinding.bindingHeader.commentInput, "Good luck!")
        seeTheCourseAndBack()
        // The expected order after returning: the new comment, its reply under it, the comment
        // added before the test, and then the comment that was already on the post.
        assertEquals(app.texts().toString(), listOf("Welcome aboard", "Good luck!", "Count me in", "Me! Started last week."), app.texts().filter { it in comments })
        // The text 4 must show after returning, which matches the four comments listed above.
        assertTrue(app.texts().toString(), "4" in app.texts())
        // What she deletes stays gone after back.
        commentMenu(detail, "Good luck!", "Delete")
        commentMenu(detail, "Count me in", "Delete")
        seeTheCourseAndBack()
        assertEquals(app.texts().toString(), listOf("Welcome aboard", "Me! Started last week."), app.texts().filter { it in comments })
        // An edit reads the list again in the screen's order; back, it keeps its text and nothing is asked again.
        commentMenu(detail, "Welcome aboard", "Edit")
        send(detail.postBinding.bindingHeader.commentInput, "Welcome aboard, Bruno")
        assertEquals(app.texts().toString(), listOf("Welcome aboard, Bruno", "Me! Started last week."), app.texts().filter { it in comments })
        // The call count is taken here, so that only requests made after this point are checked
        // below.
        val asked = app.server.calls.size
        seeTheCourseAndBack()
        assertEquals(app.texts().toString(), listOf("Welcome aboard, Bruno", "Me! Started last week."), app.texts().filter { it in comments })
        // No request to `GET posts/301` followed the return, so the screen was rebuilt from the
        // state it kept rather than loaded again.
        assertEquals(emptyList<String>(), app.server.calls.drop(asked).filter { it.startsWith("GET posts/301") })
        assertTrue(app.texts().toString(), "2" in app.texts())
        // On a slow answer, a comment sent just before she leaves is sent once and shows once.
        app.holdAnswer("POST", "posts/{id}/comments") { lock -> lock.wait(1500) }
        val sent = app.server.calls.count { it == "POST posts/301/comments" }
        detail.postBinding.commentInput.getEditText().setText("On my way")
        app.click(detail.postBinding.commentInput.binding!!.sendButton)
        seeTheCourseAndBack()
        // Exactly one more POST was made, one record was stored and one row shows. A resend or a
        // second insertion on return would break one of these counts.
        assertEquals(sent + 1, app.server.calls.count { it == "POST posts/301/comments" })
        assertEquals(1, app.server.list("comments").count { it.asJsonObject.get("comment").asString == "On my way" })
        assertEquals(app.texts().toString(), 1, app.texts().count { it == "On my way" })
    }

    /** Opens the options of the comment showing [text], picks [action] (confirming its dialog) and gives the actions offered. */
    private fun commentMenu(detail: PostDetailFragmentV2, text: String, action: String? = null): List<String> {
        val list = detail.postBinding.list
        // Only rows attached to the list are searched, so the comment must already be on screen.
        val rows = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<CommentViewHolder2>()
        // A reply's options sit in its own row among its comment's replies.
        val reply = rows.flatMap { it.binding.footer.children.toList() }.map { LinearTextBinding.bind(it) }
            .firstOrNull { it.subtitle.text.toString() == text }
        // A reply's thumbnail opens its options. Otherwise exactly one top-level row must carry
        // the text as its title, or `single` throws.
        app.click(reply?.thumbnail ?: rows.single { it.binding.title.text.toString() == text }.binding.optionsBtn)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Hidden menu items are not counted as offered.
        val offered = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.filter { it.isVisible }
        // With no action given, nothing matches, so the menu is only read and its items returned.
        offered.firstOrNull { it.title == action }?.let {
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(it)
            app.settle()
            // Any action picked here is followed by a confirmation dialog, Edit included, and the
            // dialog's positive button is pressed.
            app.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
            app.settle()
        }
        return offered.map { it.title.toString() }
    }

    @Test fun aProducersLinksCanBeTappedAndOthersStayPlainAsTheListScrolls() {
        // Carla, a producer, and Bruno take turns, each with a link.
        for (id in 420..435) app.server.list("comments").add(JsonObject().apply {
            addProperty("id", id); addProperty("post_id", 301); addProperty("comment", "See https://example.com/$id"); addProperty("ago", "now")
            add("appuser", app.server.find("users", if (id % 2 == 0) 3 else 2)!!.deepCopy().apply { remove("password") })
        })
        val list = openPost301().postBinding.list
        // Scrolling down binds rows that showed another author's comment.
        for (step in 1..4) {
            // Each step scrolls half a screen, so rows are recycled and re-bound with comments
            // from the other author.
            list.scrollBy(0, list.height / 2)
            app.settle(1)
            val shown = app.views<TextView>().filter { it.text.startsWith("See https://example.com/") }
            assertTrue(shown.isNotEmpty())
            for (view in shown) {
                val id = view.text.toString().substringAfterLast('/').toInt()
                // `TextView.urls` lists the URLSpans. A recycled row that had a link must drop it
                // when it shows a comment from user 2.
                assertEquals(view.text.toString(), if (id % 2 == 0) listOf("https://example.com/$id") else emptyList(), view.urls.map { it.url })
            }
        }
    }

    @Test fun reportingAPostsAuthorLeavesTheirPostsOutOfTheFeed() {
        val detail = openPost(302, "My new guitar")
        // The post's card sits at adapter position 0 of the detail list, and `image3` on it opens
        // the post's options menu.
        app.click((detail.postBinding.list.findViewHolderForAdapterPosition(0) as PostViewHolder2).binding.image3)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The item is picked by its resource id through the shadow's click listener, not by a tap
        // on screen.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.id_7f0a0470))
        app.settle()
        app.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        app.settle()
        // The app opened again lists none of Bruno's posts.
        app.controller.pause().stop().destroy()
        app.launch()
        app.tab(R.id.communityFragment2)
        assertTrue(posts().items.any { it?.id == 301 })
        // Post 301 still shows, so the feed did load, but no post by user 2 is left.
        assertTrue(posts().items.none { it?.appuser_id == 2 })
    }

    @Test fun aReplyAnswersTheComment() {
        val detail = openPost301()
        // The first Reply on screen belongs to comment 401; tapping it makes the header with the
        // reply input visible.
        app.tap("Reply")
        assertEquals(View.VISIBLE, detail.postBinding.bindingHeader.root.visibility)
        send(detail.postBinding.bindingHeader.commentInput, "Good luck!")
        val reply = app.server.list("comments").map { it.asJsonObject }.single { it.get("comment").asString == "Good luck!" }
        // The stored reply points at comment 401 through `comment_reply_id`.
        assertEquals(401, reply.get("comment_reply_id").asInt)
        assertTrue(app.texts().contains("Good luck!"))
        // The input is ready for the next reply once the first is in.
        app.tap("Reply")
        send(detail.postBinding.bindingHeader.commentInput, "See you there")
        assertTrue(app.server.list("comments").any { it.asJsonObject.get("comment").asString == "See you there" })
    }

    @Test fun likesAndSharesReachTheServer() {
        // Carla's reply to Bruno's comment.
        offerTheCourse()
        app.server.list("comments").add(JsonObject().apply {
            // Comment 408 is a reply by user 3 to comment 401, so the list shows it in 401's
            // footer.
            addProperty("id", 408); addProperty("post_id", 301); addProperty("comment_reply_id", 401); addProperty("comment", "Me too")
            add("appuser", app.server.find("users", 3)!!.deepCopy().apply { remove("password") })
        })
        val detail = openPost301()
        // `single` expects exactly one top-level comment row on screen, which is 401, with the
        // reply nested inside it.
        fun comment() = (0 until detail.postBinding.list.childCount).map { detail.postBinding.list.getChildViewHolder(detail.postBinding.list.getChildAt(it)) }
            .filterIsInstance<CommentViewHolder2>().single()
        // Liker ids are compared as strings; "1" is the signed-in user.
        fun likers() = app.server.find("comments", 401)!!.getAsJsonArray("liker_ids").map { it.asString }
        // Tapping the comment's container sends a like and not a pin.
        app.click(comment().binding.container)
        app.settle()
        assertTrue(app.server.calls.contains("POST comments/401/like"))
        assertFalse(app.server.calls.contains("POST comments/401/pin"))
        assertEquals(listOf("1"), likers())
        // A tap on the heart itself, once it has popped, takes the like back.
        app.click(comment().binding.likeBtn)
        app.settle()
        assertEquals(emptyList<String>(), likers())
        // A reply's like still shows once she comes back from the course; the next tap takes it back.
        fun reply() = LinearTextBinding.bind(comment().binding.footer.getChildAt(0))
        fun replyLikers() = app.server.find("comments", 408)!!.getAsJsonArray("liker_ids").map { it.asString }
        // On a reply row, the `comments` view toggles the like.
        app.click(reply().comments)
        app.settle()
        assertEquals(listOf("1"), replyLikers())
        seeTheCourseAndBack()
        // After returning from the course, the reply's title still shows its like count of 1.
        assertEquals("1", reply().titleView.text.toString())
        app.click(reply().comments)
        app.settle()
        assertEquals(emptyList<String>(), replyLikers())
        val card = detail.postBinding.list.findViewHolderForAdapterPosition(0) as PostViewHolder2
        // On the post card, `row` likes the post and `row2` shares it; sharing raises
        // `shares_count` to 1.
        app.click(card.binding.row)
        app.settle()
        assertTrue(app.server.find("posts", 301)!!.getAsJsonArray("liker_ids").any { it.asString == "1" })
        app.click(card.binding.row2)
        app.settle()
        assertEquals(1, app.server.find("posts", 301)!!.get("shares_count").asInt)
        // Sharing is on: back in the feed, another post's Share sends that post's link.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        val position = scrollToPost(302)
        // In the feed, a post's `actionRow` is its share action.
        app.click((feed().findViewHolderForAdapterPosition(position) as PostViewHolder).binding!!.actionRow)
        app.settle()
        // The started activity wraps the send intent in EXTRA_INTENT, as a chooser does. The
        // two-argument `getParcelableExtra` is the typed form added in API 33.
        val sent = shadowOf(app.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text is the post's deep link, and the share is also counted on the server.
        assertEquals("garreno://posts/302", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(1, app.server.find("posts", 302)!!.get("shares_count").asInt)
    }

    private fun openLive(): LiveFragment {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.communityFragment2)
        // The feed's "Live Q&A" item opens the live, whose id is 304 as the requests below show.
        app.tap("Live Q&A")
        return app.fragment()
    }

    /** Long-presses the chat line [text] and picks [action] from the actions offered. */
    private fun moderate(text: String, action: String) {
        var row: View = app.views<TextView>().first { it.text.toString() == text }
        // The loop climbs from the text to the first long-clickable ancestor, which is the chat
        // row. It assumes such an ancestor exists; otherwise the cast fails once it reaches a
        // parent that is not a View.
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        val items = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The item is clicked at the position whose adapter item equals the action; `first` throws
        // if the dialog does not offer that action.
        items.performItemClick(null, (0 until items.adapter.count).first { items.adapter.getItem(it) == action }, 0)
        app.settle()
    }

    @Test fun aLiveShowsItsChatAndTakesAComment() {
        val live = openLive()
        // Opening the live fetched its chat from `lives/304/comments`.
        assertTrue(app.server.calls.contains("GET lives/304/comments"))
        assertTrue(app.texts().contains("Hello from the chat"))
        send(live.liveBinding.commentInput, "Great live")
        // A chat comment is stored with `live_id` 304; `?.` skips post comments, which have no
        // `live_id`.
        assertTrue(app.server.list("comments").any { it.asJsonObject.get("live_id")?.asInt == 304 && it.asJsonObject.get("comment").asString == "Great live" })
        assertTrue(app.texts().contains("Great live"))
        // A poll that fails does not end the polling: a line sent after it still shows.
        var down = true
        // While `down` is true, `check` throws IllegalStateException inside the handler, so the
        // chat polls fail.
        app.holdAnswer("GET", "lives/{id}/comments") { check(!down) }
        app.settle()
        down = false
        app.server.list("comments").add(JsonObject().apply {
            addProperty("id", 413); addProperty("live_id", 304); addProperty("comment", "Still here"); addProperty("ago", "now")
            add("appuser", app.server.find("users", 2)!!.deepCopy().apply { remove("password") })
        })
        // Twelve seconds of settling give polling time to run again after the failure and pick up
        // the new line.
        app.settle(12)
        assertTrue(app.texts().toString(), "Still here" in app.texts())
    }

    @Test fun theLivesOwnerLikesAndModeratesItsChat() {
        val live = openLive()
        // The live's `icon` likes the live post 304.
        app.click(live.liveBinding.icon)
        app.settle()
        assertTrue(app.server.find("posts", 304)!!.getAsJsonArray("liker_ids").any { it.asString == "1" })
        moderate("Hello from the chat", "Hide comment")
        // Hide keeps the comment on the server with `hidden` set and takes it off the screen;
        // Delete below removes the record itself.
        assertTrue(app.server.find("comments", 404)!!.get("hidden").asBoolean)
        assertFalse(app.texts().contains("Hello from the chat"))
        send(live.liveBinding.commentInput, "Oops")
        moderate("Oops", "Delete comment")
        assertTrue(app.server.list("comments").none { it.asJsonObject.get("comment").asString == "Oops" })
        // Blocking Bruno takes his lines away, and the next polls leave them out.
        app.server.list("comments").add(JsonObject().apply {
            addProperty("id", 409); addProperty("live_id", 304); addProperty("comment", "Bruno again"); addProperty("ago", "now")
            add("appuser", app.server.find("users", 2)!!.deepCopy().apply { remove("password") })
        })
        app.settle()
        assertTrue(app.texts().toString(), "Bruno again" in app.texts())
        moderate("Bruno again", "Block user")
        assertTrue(app.server.calls.contains("POST lives/users/block"))
        // The poll count is taken after the block, so the next check proves that polling went on
        // and that the blocked user's lines stay out of its results.
        val polls = app.server.calls.count { it == "GET lives/304/comments" }
        app.settle()
        assertTrue(app.server.calls.count { it == "GET lives/304/comments" } > polls)
        assertFalse(app.texts().toString(), "Bruno again" in app.texts())
        // The chat visibility button sets `comments_hidden` on the live's post.
        app.click(live.liveBinding.chatVisibilityBtn)
        app.settle()
        assertTrue(app.server.find("posts", 304)!!.get("comments_hidden").asBoolean)
    }

    /** Taps [text] on the bottom sheet shown now. */
    private fun tapOnSheet(text: String) {
        // A bottom sheet lives in its own dialog window, so the search starts at that window's
        // decor view and not in the activity.
        val sheet = app.fragment<BottomSheetDialogFragment>().requireDialog().window!!.decorView
        var view: View? = app.views<TextView>(sheet).last { it.text.toString() == text }
        // The loop climbs to the nearest ancestor with a click listener. If there is none, `view`
        // ends as null and the `!!` on the click throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        app.click(view!!)
        app.settle()
    }

    /** From the community's create item to the create-post screen of [row] (0 text, 1 image, 2 video), in the tag General. */
    private fun startPost(row: Int): CreatePostFragment {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.communityFragment2)
        app.click(app.views<View>().first { it.id == R.id.action_create_post })
        app.settle()
        // The binding is cast to the select-type layout, whose three rows are the text, image and
        // video options in that order.
        val types = app.fragment<SelectPostTypeFragment>().binding as FragmentSelectPostTypeBinding
        app.click(listOf(types.firstTypeLayout, types.secondTypeLayout, types.thirdTypeLayout)[row])
        app.settle()
        val create = app.fragment<CreatePostFragment>()
        // `input2` is the tag field; tapping it opens the tag sheet, where General is picked.
        app.click(create.postBinding.input2)
        app.settle()
        tapOnSheet("General")
        return create
    }

    /** Publishes with [caption]: the community shows again, with the bar. */
    private fun publish(create: CreatePostFragment, caption: String) {
        create.postBinding.input.setText(caption)
        app.click(create.postBinding.publishButton)
        app.settle()
        assertTrue(app.fragment<MainFragment>().getCurrentChildFragment() is CommunityFragment)
        // After publishing, the main screen shows the community child again and the bottom bar is
        // visible.
        assertTrue(app.onScreen(app.fragment<MainFragment>().getMainBinding().bottomNavigationView))
    }

    @Test fun aTextPostShowsInTheFeed() {
        val create = startPost(0)
        // The chosen tag's name now fills the tag field.
        assertEquals("General", create.postBinding.input2.text.toString())
        publish(create, "Anyone up for a jam?")
        val post = app.server.list("posts").map { it.asJsonObject }.single { it.get("desc")?.asString == "Anyone up for a jam?" }
        assertEquals("TEXT", post.get("type").asString)
        // `asString` also reads a numeric JSON value, so this passes whether `tag_id` is stored as
        // 1 or as "1".
        assertEquals("1", post.get("tag_id").asString)
        assertTrue(app.texts().contains("Anyone up for a jam?"))
    }

    // Real bitmap decoding, so that a file that is no picture decodes to nothing.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun anImagePostUploadsItsPictureAndShowsInTheFeed() {
        // Both permissions are granted up front, so the camera and the gallery open without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val create = startPost(1)
        // A photo that the camera left unreadable is not uploaded, and the screen stays.
        app.click(create.postBinding.icon)
        app.settle()
        tapOnSheet(app.activity.getString(R.string.take_photo))
        // The camera result is RESULT_OK with an empty Intent and no file written, so the app gets
        // no picture it can decode.
        shadowOf(app.activity).receiveResult(shadowOf(app.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        app.settle()
        assertFalse(app.server.calls.contains("POST upload/post"))
        assertTrue(app.fragments().any { it is CreatePostFragment })
        app.click(create.postBinding.icon)
        app.settle()
        tapOnSheet(app.activity.getString(R.string.choose_from_gallery))
        // The picture's bytes come from the fake server's stored files, Base64-encoded under
        // `thumb.png`.
        val png = Base64.getDecoder().decode(app.server.state.getAsJsonObject("files").get("thumb.png").asString)
        // The bytes are written to the cache directory and handed back to the app as a `file:`
        // Uri, the way a gallery pick returns one.
        val picture = File(app.activity.cacheDir, "picked.png").apply { writeBytes(png) }
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        app.settle()
        // The upload happens as soon as the picture is picked, before anything is published.
        assertTrue(app.server.calls.contains("POST upload/post"))
        publish(create, "My practice corner")
        val post = app.server.list("posts").map { it.asJsonObject }.single { it.get("desc")?.asString == "My practice corner" }
        assertEquals("IMAGE", post.get("type").asString)
        // The stored post's image is a URL on the fake server under `files/post-`.
        assertTrue(post.get("image").asString.startsWith(app.server.baseUrl + "files/post-"))
        assertTrue(app.texts().contains("My practice corner"))
    }

    @Test fun aVideoPostIsUploadedByTheWorkerAndCreatedOnTheServer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO)
        // The picked video comes from a provider that gives no MIME type.
        val video = Uri.parse("content://media.picker/video/clip.mp4")
        // The content Uri is made to serve 64 bytes, the values 0 to 63; those bytes are all the
        // video contains.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(video, ByteArrayInputStream(ByteArray(64) { it.toByte() }))
        val create = startPost(2)
        app.click(create.postBinding.icon)
        app.settle()
        tapOnSheet(app.activity.getString(R.string.choose_from_gallery))
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(video))
        app.settle()
        create.postBinding.input.setText("My first solo")
        app.click(create.postBinding.publishButton)
        app.settle()
        // Publishing a video goes straight to the success screen; the upload is left to a
        // background worker.
        assertTrue(app.fragments().any { it is PostSuccessFragment })
        // The worker waits for a connected network: the device reports one.
        app.online()
        // The worker is looked up by its unique work name; `single` expects exactly one run to be
        // queued.
        val work = WorkManager.getInstance(app.activity).getWorkInfosForUniqueWork("create_post_worker").get().single()
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
        val stored = app.server.state.getAsJsonObject("files").keySet().single { it.startsWith("garreno/post_video-") }
        assertTrue(stored.endsWith(".mp4"))
        // The stored file has the `.mp4` extension and all 64 bytes, so the upload needed no MIME
        // type from the provider.
        assertEquals(64, Base64.getDecoder().decode(app.server.state.getAsJsonObject("files").get(stored).asString).size)
        val post = app.server.list("posts").map { it.asJsonObject }.single { it.get("desc")?.asString == "My first solo" }
        assertEquals("VIDEO", post.get("type").asString)
        // A video post's `image` holds a storage path, not a server URL as for an image post.
        assertTrue(post.get("image").asString.startsWith("public/garreno/post_video/"))
        // The success screen's button lands on the community tab, which the bar checks.
        app.tap(app.activity.getString(R.string.post_success_button))
        assertTrue(app.fragment<MainFragment>().getCurrentChildFragment() is CommunityFragment)
        // Coming back from the success screen also updates the bottom bar to the community item.
        assertEquals(R.id.communityFragment2, app.fragment<MainFragment>().getMainBinding().bottomNavigationView.selectedItemId)
    }
}
