/*
 * Tests the main screen's shell: the bottom bar and its tabs, back navigation, the home header and
 * menu, and how links and pushes open their targets. Several tests act out a tapped link or
 * notification in one of two ways: reopen rebuilds MainActivity with the intent, or newIntent
 * delivers it after a stop. answerAfter holds one server answer until another call is recorded,
 * which forces the order in which the app receives a post's comments. Checks combine the shown
 * fragments and texts with the server's recorded calls.
 */
package com.garreno.app

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import br.com.alvebex.clips.ClipsFragment
import com.garreno.app.ui.MainActivity
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.auth.login.LoginFragment
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.community.CommunityFragment
import com.garreno.app.ui.main.community.live.LiveFragment
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.persistence.model.NotificationDirection
import com.garreno.app.ui.main.community.create_post.select_post_type.SelectPostTypeFragment
import com.garreno.app.ui.main.email_confirmation.EmailConfirmationFragment
import com.garreno.app.ui.main.home.HomeFragment
import com.garreno.app.ui.main.product_detail.ProductDetailFragment
import com.garreno.app.ui.main.profile.ProfileFragment
import com.garreno.app.ui.main.search.SearchFragment
import com.garreno.app.utils.webview.WebviewFragment
import com.google.android.material.card.MaterialCardView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @get:Rule val app = AppRule()

    /**
     * Read anew at each use, because the main fragment and its binding can be recreated between
     * steps.
     */
    private val bar get() = app.fragment<MainFragment>().getMainBinding().bottomNavigationView

    @Test fun theBarShowsEveryTabOnHomeAndProfile() {
        app.launch()
        // getGlobalVisibleRect returns true only when part of the bar is visible on screen.
        assertTrue(bar.getGlobalVisibleRect(Rect()))
        // The main screen sets its items when it is made again on the way back, the configs in.
        app.signIn("ana@example.com", "secret123")
        val items = (0 until bar.menu.size()).map { bar.menu.getItem(it) }
        // After sign-in, six menu items must be both visible and given an icon.
        assertEquals(6, items.count { it.isVisible && it.icon != null })
        app.tab(R.id.profileFragment)
        assertTrue(app.fragments().any { it is ProfileFragment })
        // The bar must stay visible on the profile tab too.
        assertTrue(bar.getGlobalVisibleRect(Rect()))
    }

    @Test fun eachTabOpensItsScreen() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.exploreFragment)
        assertTrue(app.fragments().any { it is SearchFragment })
        // The bar stays visible on the explore tab.
        assertEquals(View.VISIBLE, bar.visibility)
        app.tab(R.id.shortsFragment)
        assertTrue(app.fragments().any { it is ClipsFragment })
        app.tab(R.id.communityFragment2)
        assertTrue(app.fragments().any { it is CommunityFragment })
        app.tab(R.id.homeFragment)
        assertTrue(app.fragment<MainFragment>().getCurrentChildFragment() is HomeFragment)
        assertEquals(View.VISIBLE, bar.visibility)
        app.tab(R.id.addNewPostFragment)
        assertTrue(app.fragments().any { it is SelectPostTypeFragment })
    }

    @Test fun theShortsTabStaysHiddenWhenTheConfigsTurnItOff() {
        // The shorts feature is turned off in the server's configs before launch, so the first
        // configs the app reads already have it off.
        app.server.state.getAsJsonObject("configs").getAsJsonObject("features").getAsJsonObject("shorts").addProperty("enabled", false)
        app.launch()
        app.signIn("ana@example.com", "secret123")
        assertFalse(bar.menu.findItem(R.id.shortsFragment).isVisible)
        // Only the shorts item is hidden; the other tabs remain.
        assertTrue(bar.menu.findItem(R.id.exploreFragment).isVisible)
    }

    @Test fun backReturnsToTheScreenBeforeAndLeavesTheAppFromTheHome() {
        app.launch()
        app.tab(R.id.exploreFragment)
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        // Back on the home, the bar checks its tab, so explore opens again at a tap.
        assertEquals(R.id.homeFragment, bar.selectedItemId)
        app.tab(R.id.exploreFragment)
        assertTrue(app.fragment<MainFragment>().getCurrentChildFragment() is SearchFragment)
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        // From the home, a product card opens its detail, and back returns to the home tab.
        app.click(app.views<MaterialCardView>().first())
        app.settle()
        assertTrue(app.fragments().any { it is ProductDetailFragment })
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        assertTrue(app.fragment<MainFragment>().getCurrentChildFragment() is HomeFragment)
        // Back from a screen above the home must not finish the activity.
        assertFalse(app.activity.isFinishing)
        app.activity.onBackPressedDispatcher.onBackPressed()
        // Back on the home leaves the app: the activity is finishing right away, with no settle
        // needed.
        assertTrue(app.activity.isFinishing)
    }

    @Test fun theHomeHeaderShowsEachButtonAndSearchOpens() {
        app.launch()
        // The four header buttons; the !! fails the test if any is missing from the activity.
        val header = listOf(R.id.search, R.id.notification, R.id.profileSwitch, R.id.switchProfile)
            .map { id -> app.activity.findViewById<View>(id)!! }
        val shown = header.map { view -> Rect().also { view.getGlobalVisibleRect(it) } }
        // Every button must have a non-empty visible rectangle and a click listener.
        assertTrue(shown.toString(), shown.all { !it.isEmpty } && header.all { it.hasOnClickListeners() })
        // No two header rectangles may intersect. Each pair is checked in both orders, which gives
        // the same result.
        assertTrue(shown.toString(), shown.indices.all { i -> shown.indices.none { j -> i != j && Rect.intersects(shown[i], shown[j]) } })
        app.click(header[0])
        app.settle()
        assertTrue(app.fragments().any { it is SearchFragment })
    }

    @Test fun theHomeMenusHelpCentreOpensInTheApp() {
        app.launch()
        app.click(app.activity.findViewById<View>(R.id.menu)!!)
        app.settle()
        app.tap("Help centre")
        val page = app.fragment<WebviewFragment>().webView!!
        // The help page loads in the app's own web view, from the server's base URL.
        assertEquals(app.server.baseUrl + "files/help.html", shadowOf(page).lastLoadedUrl)
    }

    /** Closes the app and opens it anew with [intent], as a tapped link or push does. */
    private fun reopen(intent: Intent) {
        // The old activity is destroyed before the new one is built, and the rule's controller is
        // replaced so later steps act on the new activity.
        app.controller.pause().stop().destroy()
        app.controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        app.settle()
    }

    /** Holds the server's answer to GET [pattern] until [first] has been served and has had time to reach the app. */
    private fun answerAfter(first: String, pattern: String) = app.holdAnswer("GET", pattern) { lock ->
        // The server serves one call at a time: waiting on its lock lets the other call through.
        while (first !in app.server.calls) lock.wait(50)
        // After the first call is seen, a further 500 ms passes so that its answer reaches the app
        // before the held one.
        lock.wait(500)
    }

    @Test fun anAppLinkOpensItsProductOrPostAndAPushItsLive() {
        // The app was opened once, Ana signed in (it keeps the configs, which name the link scheme).
        app.launch()
        app.signIn("ana@example.com", "secret123")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("garreno://product/1"))
        // The link must resolve to MainActivity through the package manager, as a tapped link
        // would.
        assertEquals(MainActivity::class.java.name, app.activity.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        reopen(link)
        assertTrue(app.fragments().any { it is ProductDetailFragment })
        assertTrue(app.server.calls.toString(), "GET products/1" in app.server.calls)
        assertTrue(app.texts().toString(), "Guitar for Beginners" in app.texts())
        reopen(Intent(Intent.ACTION_VIEW, Uri.parse("garreno://posts/301")))
        assertTrue(app.fragments().any { it is PostDetailFragmentV2 })
        assertTrue(app.texts().toString(), "Hello everyone! Who else is learning guitar?" in app.texts())
        // A push to a comment lists it once, even when it comes before the page of comments.
        answerAfter("GET posts/301/comments/401", "posts/{id}/comments")
        // The extra names a comment push: post 301, comment 401.
        reopen(Intent(app.activity, MainActivity::class.java).putExtra("NotificationDirection", NotificationDirection("comment", 301, 401)))
        assertEquals(app.texts().toString(), 1, app.texts().count { it == "Me! Started last week." })
        // A live push for 304 opens the live screen with its chat messages filled in.
        reopen(Intent(app.activity, MainActivity::class.java).putExtra("NotificationDirection", NotificationDirection("live", 304)))
        assertTrue(app.fragments().any { it is LiveFragment })
        assertTrue(app.texts().toString(), "Hello from the chat" in app.texts())
    }

    @Test fun aPushedReplyIsListedOnceAndTheOpenPostIsNotAskedForAgain() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        // Bruno replied to the post's comment; the push for his reply is answered after the page.
        app.server.list("comments").add(JsonObject().apply {
            addProperty("id", 406)
            addProperty("post_id", 301)
            addProperty("comment_reply_id", 401)
            addProperty("comment", "Same here, day three.")
            add("appuser", app.server.find("users", 2)!!.deepCopy().apply { remove("password") })
            addProperty("ago", "1m")
        })
        // Here the order is reversed: the post's comments page is answered first, and the single
        // reply after it.
        answerAfter("GET posts/301/comments", "posts/{postId}/comments/{commentId}")
        reopen(Intent(app.activity, MainActivity::class.java).putExtra("NotificationDirection", NotificationDirection("comment", 301, 406)))
        assertEquals(app.texts().toString(), 1, app.texts().count { it == "Same here, day three." })
        // Home and back to the app: the post shown is not asked for again, and the reply stays once.
        val asked = app.server.calls.size
        app.controller.pause().stop().restart().resume()
        app.settle()
        // No GET under posts/301 may follow the return to the foreground.
        assertEquals(emptyList<String>(), app.server.calls.drop(asked).filter { it.startsWith("GET posts/301") })
        assertEquals(app.texts().toString(), 1, app.texts().count { it == "Same here, day three." })
    }

    @Test fun aPushOrLinkWhileALessonIsOpenOpensItsLessonAtOnce() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.click(app.views<MaterialCardView>().first())
        app.settle()
        // One push extra and one link, each naming a different lesson, keyed by the lesson id it
        // must open.
        val pushes = mapOf(
            101 to Intent(app.activity, MainActivity::class.java).putExtra("NotificationDirection", NotificationDirection("lesson", 101)),
            102 to Intent(Intent.ACTION_VIEW, Uri.parse("garreno://product/1/lesson/102")),
        )
        for ((lesson, intent) in pushes) {
            // Ana opens a lesson of her product; the app goes to the background and the push or link is tapped.
            app.tap("First chords")
            assertEquals(103, app.fragment<LessonDetailFragment>().getLesson().id)
            // The activity is stopped and restarted, and the intent arrives through newIntent
            // before resume, as when a notification is tapped while the app is in the background.
            app.controller.pause().stop().restart()
            app.controller.newIntent(intent).resume()
            app.settle()
            assertEquals(lesson, app.fragment<LessonDetailFragment>().getLesson().id)
            // The target lesson's comments must have been fetched, so the screen really loaded
            // that lesson.
            assertTrue(app.server.calls.toString(), "GET lessons/$lesson/comments" in app.server.calls)
            // Back goes where it goes from the main screen: the product.
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.settle()
            // After back, no lesson screen is left; the product detail is shown.
            assertTrue(app.fragments().none { it is LessonDetailFragment })
            assertTrue(app.fragments().any { it is ProductDetailFragment })
        }
    }

    @Test fun aLinkOverALessonOrTheBellsPostOpensItsTargetFilled() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        // Over a lesson of her product, a timeline link opens its post, read and shown.
        app.click(app.views<MaterialCardView>().first())
        app.settle()
        app.tap("First chords")
        app.controller.pause().stop().restart()
        // A timeline link naming post 301, delivered while a lesson is open.
        app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("garreno://timeline/301"))).resume()
        app.settle()
        // The post is fetched, and its text is shown.
        assertTrue(app.server.calls.toString(), "GET posts/301" in app.server.calls)
        assertTrue(app.texts().toString(), "Hello everyone! Who else is learning guitar?" in app.texts())
        // Back shows the product, as from the main screen, and back again the home.
        repeat(2) { app.activity.onBackPressedDispatcher.onBackPressed(); app.settle() }
        // Over a post opened from the bell's list, a lesson link opens its lesson; the list's fade doesn't stop the app.
        app.click(app.views<ImageButton>().first { it.id == R.id.notification })
        app.settle()
        app.tap("Bruno Lima commented on your post")
        app.controller.pause().stop().restart()
        // A lesson link arrives while the bell's post is open; it must open lesson 104.
        app.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("garreno://product/1/lesson/104"))).resume()
        app.settle()
        assertEquals(104, app.fragment<LessonDetailFragment>().getLesson().id)
    }

    @Test fun signingInFromTheProfileShortcutReloadsTheHome() {
        app.launch()
        // Signed out, the profile tab opens the login screen.
        app.tap(app.activity.getString(R.string.tab_profile))
        assertTrue(app.fragments().any { it is LoginFragment })
        val login = app.fragment<LoginFragment>().requireView()
        login.findViewById<EditText>(R.id.emailEdt)!!.setText("ana@example.com")
        login.findViewById<EditText>(R.id.password)!!.setText("secret123")
        app.tap(app.activity.getString(R.string.auth_sign_in))
        assertTrue(app.fragment<MainFragment>().getCurrentChildFragment() is HomeFragment)
        // Two GET home calls: one at launch and one after sign-in. After the second, product 1
        // reports access for the signed-in user.
        assertEquals(app.server.calls.toString(), 2, app.server.calls.count { it == "GET home" })
        val products = app.fragment<HomeFragment>().viewModel.home?.homeCategories.orEmpty().flatMap { it.products.orEmpty() }
        assertTrue(products.first { it.id == 1 }.hasAccess())
    }

    @Test fun confirmingTheEmailSetsTheProfileTabPicture() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.click(app.activity.findViewById<View>(R.id.menu)!!)
        app.settle()
        app.tap("Confirm your e-mail")
        val confirmation = app.fragment<EmailConfirmationFragment>().confirmationBinding
        app.click(confirmation.checkBox)
        // The checkbox is clicked before the confirm button, and the confirmation POST must then
        // be recorded.
        app.click(confirmation.confirmBtn)
        app.settle()
        assertTrue(app.server.calls.toString(), "POST me/email/confirm" in app.server.calls)
        val icon = bar.menu.findItem(R.id.profileFragment).icon
        assertNotNull(icon)
        // After confirmation, the profile tab's icon must be created from the default user picture
        // resource.
        assertEquals(R.drawable.user_default_min, shadowOf(icon).createdFromResId)
    }
}
