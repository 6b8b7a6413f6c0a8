/*
 * Exercises the profile tab and the screens reached from it: notifications, purchases,
 * certificates, subscriptions, ranking, edit profile (name, phone, photo, account deletion),
 * settings and password change. Each test launches the app, signs in one of the server's seeded
 * users and moves by taps, swipes and clicks. It then checks both what is on screen and what the
 * server recorded or now stores. Some tests change the server's data before launch so that the
 * app's first request already returns it. user() reads a stored user back, and openFromTheMenu
 * reaches the lower menu entries.
 */
package com.garreno.app

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonObject
import com.garreno.app.ui.auth.register.RegisterFragment
import session.SessionManager2
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import org.robolectric.shadows.ShadowChoreographer
import android.view.InputDevice
import android.view.MotionEvent
import androidx.compose.ui.text.AnnotatedString
import br.com.alvebex.gamification.GamificationActivity
import com.garreno.app.ui.bottom_dialogs.BottomSheetDialogFragment
import com.garreno.app.ui.main.change_password.ChangePasswordFragment
import com.garreno.app.ui.main.edit_profile.EditProfileFragment
import com.garreno.app.ui.main.profile.my_subscriptions.MySubscriptionsFragment
import com.garreno.app.ui.main.profile.my_subscriptions.subscription_detail.SubscriptionDetailFragment
import com.garreno.app.ui.main.settings.SettingsFragment
import app.util2.formatDate
import com.garreno.app.ui.main.certificates.CertificatesFragment
import com.garreno.app.ui.main.notifications.NotificationsFragment
import com.garreno.app.ui.main.community.live.LiveFragment
import com.garreno.app.ui.main.community.post_detail_v2.PostDetailFragmentV2
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.main.my_purchases.MyPurchasesFragment
import com.garreno.app.ui.main.profile.ProfileFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.core.widget.NestedScrollView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule val app = AppRule()

    /**
     * The profile header must show the signed-in user's name, email and the "Beginner" label, all
     * read from the server.
     */
    @Test fun showsTheSignedInUser() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.profileFragment)
        assertTrue(app.fragments().any { it is ProfileFragment })
        val shown = app.texts()
        assertTrue(shown.toString(), listOf("Ana Souza", "ana@example.com", "Beginner").all { it in shown })
    }

    @Test fun theBellListsTheUsersNotifications() {
        // Before launch, notification 702 is marked read and a read notification 703 is added,
        // whose live link does not end in a number. Both changes are in place when the bell's list
        // is first fetched.
        app.server.find("notifications", 702)!!.addProperty("read_at", "2026-01-10 09:30:00")
        app.server.list("notifications").add(JsonObject().apply {
            addProperty("id", 703); addProperty("user_id", 1); addProperty("read_at", "2026-01-10 09:30:00")
            addProperty("message", "The live has moved"); addProperty("url", "garreno://live/moved")
        })
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.click(app.views<ImageButton>().first { it.id == R.id.notification })
        app.settle()
        assertTrue(app.fragments().any { it is NotificationsFragment })
        val shown = app.texts()
        assertTrue(shown.toString(), "Chords quiz is out" in shown)
        // Each unread row shows its unread icon (2131362775); the read one doesn't.
        assertEquals(2, app.views<ImageView>().count { it.id == 2131362775 && it.drawable != null })
        // A tapped row opens what it tells of: a post, then (back on the list) a live, a lesson.
        // Each is read by its id and shows as it does when opened from a list.
        app.tap("Bruno Lima commented on your post")
        // The post screen is filled from the server's data: the post's text must be shown, not
        // only the fragment present.
        assertTrue(app.fragments().any { it is PostDetailFragmentV2 })
        assertTrue(app.texts().toString(), "Hello everyone! Who else is learning guitar?" in app.texts())
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        assertTrue(app.fragments().none { it is PostDetailFragmentV2 })
        app.tap("Live Q&A has started")
        assertTrue(app.fragments().any { it is LiveFragment })
        // The live screen is opened by reading post 304, so that GET must be among the recorded
        // calls.
        assertTrue(app.server.calls.toString(), "GET posts/304" in app.server.calls)
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        app.tap("Chords quiz is out")
        // The lesson notification must resolve to lesson 105 and show its title.
        assertEquals(105, app.fragment<LessonDetailFragment>().getLesson().id)
        assertTrue(app.texts().toString(), "Chords quiz" in app.texts())
        // A live link whose last part is no number opens nothing: the list stays.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        app.tap("The live has moved")
        assertTrue(app.fragments().any { it is NotificationsFragment })
        assertTrue(app.fragments().none { it is LiveFragment })
    }

    @Test fun aUserWithNoNotificationsIsToldSo() {
        app.launch()
        app.signIn("bruno@example.com", "secret456")
        app.click(app.views<ImageButton>().first { it.id == R.id.notification })
        app.settle()
        // single() fails if the no-notifications text is missing or appears twice. The test then
        // requires that text to be visible and that no progress bar is left showing.
        val title = app.views<TextView>().single { it.text.toString() == app.activity.getString(R.string.no_notification_found) }
        assertTrue(app.onScreen(title))
        assertTrue(app.views<ProgressBar>().none { app.onScreen(it) })
    }

    /** Scrolls the profile up to its menu's lower items, as a user swipes, and taps the item [title]. */
    private fun openFromTheMenu(title: Int) {
        // single() requires exactly one NestedScrollView in the hierarchy. The swipe brings the
        // lower menu items into view before the tap looks for the title.
        app.swipeUp(app.views<NestedScrollView>().single())
        app.tap(app.activity.getString(title))
    }

    @Test fun aBuyerListsTheirPurchasesFromTheProfileMenu() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.profileFragment)
        openFromTheMenu(R.string.title_my_purchases)
        // The purchases screen lists the product's title and description as the server returns
        // them.
        assertTrue(app.fragments().any { it is MyPurchasesFragment })
        val shown = app.texts()
        assertTrue(shown.toString(), "Guitar for Beginners" in shown)
        assertTrue(shown.toString(), "Learn to play the guitar step by step." in shown)
    }

    @Test fun aUserWithoutCertificatesOrPurchasesIsToldSoBelowTheBar() {
        // Bruno's profile offers both entries, though he holds neither.
        user("bruno@example.com").apply { addProperty("has_certificates", true); addProperty("purchased", true) }
        app.launch()
        app.signIn("bruno@example.com", "secret456")
        app.tab(R.id.profileFragment)
        // The user's flags are set, so the certificates entry is offered even though the list that
        // comes back is empty.
        openFromTheMenu(R.string.title_my_certificates)
        // Refresh reopens the certificates in place, reading them again.
        app.tap(app.activity.getString(R.string.empty_state_button))
        assertTrue(app.fragments().any { it is CertificatesFragment })
        // Two GETs are expected: one when the screen opens and one from the refresh button.
        assertEquals(2, app.server.calls.count { it == "GET me/certificates" })
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        openFromTheMenu(R.string.title_my_purchases)
        // The empty-state views are looked up inside the purchases screen's own view, so titles
        // from screens behind it are not counted.
        val screen = app.fragment<MyPurchasesFragment>().requireView()
        val bar = app.views<com.google.android.material.appbar.AppBarLayout>(screen).single()
        val title = app.views<TextView>(screen).single { it.text.toString() == app.activity.getString(R.string.empty_state_title) }
        // Returns the view's y on screen, the second slot of the array filled by
        // getLocationOnScreen.
        fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        assertTrue(app.onScreen(title))
        // The empty-state title must start at or below the app bar's bottom edge. For example, a
        // bar at y 0 with height 56 requires the title's top to be 56 or more. The message prints
        // both values.
        assertTrue("${top(title)} under ${top(bar) + bar.height}", top(title) >= top(bar) + bar.height)
    }

    @Test fun theRankingBlockOpensTheRankingFromTheServer() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.profileFragment)
        // Clicking the ranking block only records the started intent, so the test builds
        // GamificationActivity itself from that intent to let it make its request.
        app.click(app.fragment<ProfileFragment>().profileBinding.appBar.layRanking)
        val started = shadowOf(app.activity).nextStartedActivity
        assertEquals(GamificationActivity::class.java.name, started.component?.className)
        Robolectric.buildActivity(GamificationActivity::class.java, started).setup()
        app.settle()
        assertTrue(app.server.calls.toString(), "GET gamification/ranking" in app.server.calls)
        // With the server out of reach the ranking tells of the failure once, and the app stays.
        // Frames come as the clock goes, so that a spinner left turning can't hold the main thread.
        ShadowChoreographer.setPaused(true)
        // Stopping the server makes the second ranking activity's request fail.
        app.server.stop()
        // The toast count is taken before the failing attempt, so the test can require exactly one
        // new toast whatever earlier screens showed.
        val toasts = ShadowToast.shownToastCount()
        Robolectric.buildActivity(GamificationActivity::class.java, started).setup()
        app.settle()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(app.activity.getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast())
    }

    @Test fun aStudentListsTheCertificatesOfTheirProducts() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.profileFragment)
        openFromTheMenu(R.string.title_my_certificates)
        assertTrue(app.fragments().any { it is CertificatesFragment })
        val shown = app.texts()
        assertTrue(shown.toString(), "Guitar for Beginners" in shown)
    }

    /**
     * Returns the stored user object with that email from the server's users list; first() throws
     * if none matches. Tests read it after an action to see what the server saved.
     */
    private fun user(email: String) =
        app.server.list("users").map { it.asJsonObject }.first { it.get("email").asString == email }

    @Test fun aSubscriberOpensTheirSubscriptionFromTheProfileMenu() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.profileFragment)
        // The profile reads the user with GET me, and this user's notebook entry is listed.
        assertTrue(app.server.calls.toString(), "GET me" in app.server.calls)
        assertTrue(app.texts().toString(), app.activity.getString(R.string.title_my_notebook) in app.texts())
        openFromTheMenu(R.string.title_my_subscriptions)
        assertTrue(app.fragments().any { it is MySubscriptionsFragment })
        app.tap("Monthly plan")
        assertTrue(app.fragments().any { it is SubscriptionDetailFragment })
        val shown = app.texts()
        // The expected line is built with the app's own formatDate, so it matches whatever format
        // that extension gives the server's date.
        assertTrue(shown.toString(), app.activity.getString(R.string.active_until, "2027-01-10 09:30:00".formatDate()) in shown)
        // The product title is expected with a trailing newline, as it appears among the shown
        // texts.
        assertTrue(shown.toString(), "Guitar for Beginners\n" in shown)
        // The toolbar's up arrow comes back to the list, its views restored from their saved state.
        app.click(app.views<ImageButton>(app.fragment<SubscriptionDetailFragment>().requireView()).first())
        app.settle()
        assertTrue(app.texts().toString(), "Monthly plan" in app.texts())
    }

    @Test fun aUserWithoutSubscriptionOrNotesSeesNeitherEntry() {
        app.launch()
        app.signIn("bruno@example.com", "secret456")
        app.tab(R.id.profileFragment)
        val shown = app.texts()
        assertTrue(shown.toString(), "Bruno Lima" in shown)
        // Both entries must be absent for a user whose server data offers neither.
        assertFalse(shown.toString(), app.activity.getString(R.string.title_my_subscriptions) in shown)
        assertFalse(shown.toString(), app.activity.getString(R.string.title_my_notebook) in shown)
    }

    @Test fun anAccountIsDeletedFromEditProfileOnlyOnceConfirmed() {
        // The server takes 1.5 s to answer a deletion.
        app.holdAnswer("DELETE", "me") { lock -> lock.wait(1500) }
        app.launch()
        // Signs in, opens edit profile by tapping the user's name on the profile, and scrolls
        // down. It returns the delete-account view, which is also the view answer() clicks.
        fun openDelete(email: String, password: String, name: String): View {
            app.signIn(email, password)
            app.tab(R.id.profileFragment)
            app.tap(name)
            app.swipeUp(app.views<NestedScrollView>().single())
            return app.fragment<EditProfileFragment>().editProfileBinding.deleteAccount
        }
        // Clicks delete, lets the confirmation dialog appear, then presses the given button on the
        // latest AlertDialog.
        fun answer(delete: View, button: Int) {
            app.click(delete)
            app.settle()
            app.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(button))
        }
        // Carla cancels (nothing is sent), then confirms and goes back at once: the app is signed
        // out all the same once the server has deleted her.
        val carla = openDelete("carla@example.com", "secret789", "Carla Dias")
        // The delete view must be the TextView that carries the delete-account text.
        assertEquals(app.activity.getString(R.string.delete_account), (carla as TextView).text.toString())
        answer(carla, DialogInterface.BUTTON_NEGATIVE)
        app.settle()
        // After the negative button, no DELETE has been recorded.
        assertFalse(app.server.calls.toString(), "DELETE me" in app.server.calls)
        answer(carla, DialogInterface.BUTTON_POSITIVE)
        // Back is pressed right after confirming, while the answer is still held. Sign-out must
        // follow once the answer arrives.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        assertTrue(app.server.list("users").none { it.asJsonObject.get("email").asString == "carla@example.com" })
        assertFalse(app.koin<SessionManager2>().isLoggedIn())
        // Bruno confirms; while it is on its way, the button can't be confirmed again. He leaves by
        // home and comes back after the answer: the register screen shows its guest's form.
        app.tab(R.id.homeFragment)
        // The home tab is selected first, so openDelete's profile tab starts from the main screen.
        val bruno = openDelete("bruno@example.com", "secret456", "Bruno Lima")
        answer(bruno, DialogInterface.BUTTON_POSITIVE)
        // A second click while the DELETE is pending must not bring up a confirmation dialog.
        app.click(bruno)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        // The activity is stopped before the answer arrives. waitFor blocks until the session is
        // gone, and only then does the activity come back.
        app.controller.pause().stop()
        app.waitFor { !app.koin<SessionManager2>().isLoggedIn() }
        app.controller.restart().resume()
        app.settle()
        // Two DELETEs in all: one for each of the two users deleted in this test.
        assertEquals(2, app.server.calls.count { it == "DELETE me" })
        assertTrue(app.server.list("users").none { it.asJsonObject.get("email").asString == "bruno@example.com" })
        // After the sign-out, the register screen is the resumed one and its email field is
        // visible.
        assertTrue(app.fragment<RegisterFragment>().isResumed)
        assertTrue(app.onScreen(app.fragment<RegisterFragment>().registerBinding.emailLayout))
    }

    @Test fun aNewNameIsSavedFromTheProfileAndAnEmptyOneIsRefused() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.profileFragment)
        app.tap("Ana Souza")
        val binding = app.fragment<EditProfileFragment>().editProfileBinding
        binding.nameEdt.setText("")
        app.tap(app.activity.getString(R.string.common_save))
        // An empty name must set the input layout's error and send no PUT.
        assertEquals(app.activity.getString(R.string.emptyUserName), binding.inputLayout.error)
        assertFalse(app.server.calls.toString(), "PUT me" in app.server.calls)
        binding.nameEdt.setText("Ana Lima")
        // The phone field (the last composed field, after the country's dial code) takes a number.
        fun fields(node: SemanticsNode): List<SemanticsNode> =
            (if (SemanticsActions.SetText in node.config) listOf(node) else emptyList()) + node.children.flatMap { fields(it) }
        assertTrue(app.onScreen(binding.compose))
        // The compose host's first child is the composition's root view, and its semantics tree is
        // searched.
        val typed = fields((binding.compose.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
        // The dial code comes from the country picker alone: its field takes no typing.
        assertEquals(1, typed.size)
        val phone = typed.last()
        // Typing goes through the SetText semantics action, the way text input reaches a composed
        // field.
        phone.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("5551234567"))
        // A finger's tap on the composed text [text] in [root]'s window. The picker's list is a popup
        // window that asks for every frame while open, so frames follow the clock meanwhile.
        var popup: ViewRootForTest? = null
        ViewRootForTest.onViewCreatedCallback = { popup = it }
        fun root() = binding.compose.getChildAt(0) as ViewRootForTest
        // Gathers every Text semantics value in the subtree, depth-first, in tree order.
        fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
        fun tapText(root: ViewRootForTest, text: String) {
            // Finds the deepest node holding the text: a node qualifies only when none of its
            // children also holds it. Otherwise the search goes on in the first child subtree that
            // has a match.
            fun find(n: SemanticsNode): SemanticsNode? = if (text in texts(n) && n.children.none { text in texts(it) }) n else n.children.firstNotNullOfOrNull { find(it) }
            val at = find(root.semanticsOwner.unmergedRootSemanticsNode)!!.boundsInWindow.center
            // Sends a touchscreen down and then an up at the node's centre, both stamped with the
            // current uptime. idleFor then moves the clock on one second so that frames and
            // animations run.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, at.x, at.y, 0)
                .apply { source = InputDevice.SOURCE_TOUCHSCREEN }.also { root.view.rootView.dispatchTouchEvent(it) }.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        ShadowChoreographer.setPaused(true)
        tapText(root(), "US +1")
        tapText(popup!!, "Albania +355")
        // Normal frames come back and the callback is cleared, so later view roots do not
        // overwrite popup.
        ShadowChoreographer.setPaused(false)
        ViewRootForTest.onViewCreatedCallback = null
        app.settle()
        // The picked country stays shown, and the number typed before the pick stays in its field.
        assertEquals(listOf("AL +355"), texts(root().semanticsOwner.unmergedRootSemanticsNode))
        // The phone field keeps the digits typed before the country was picked.
        assertEquals("5551234567", fields(root().semanticsOwner.rootSemanticsNode).last().config[SemanticsProperties.EditableText].text)
        app.tap(app.activity.getString(R.string.common_save))
        assertTrue(app.server.calls.toString(), "PUT me" in app.server.calls)
        assertEquals("Ana Lima", user("ana@example.com").get("name").asString)
        // full_phone joins the picked dial code with the typed digits: +355 and 5551234567 give
        // +3555551234567. country_code stores the country's lower-case letters.
        assertEquals("+3555551234567", user("ana@example.com").get("full_phone")?.asString)
        assertEquals("al", user("ana@example.com").get("country_code")?.asString)
        // Saving returns to the profile, which shows the new name.
        assertTrue(app.fragments().any { it is ProfileFragment })
        assertTrue(app.texts().toString(), "Ana Lima" in app.texts())
        // Opened again, edit profile starts from the saved country, and a number typed is saved with it.
        app.tap("Ana Lima")
        val again = app.fragment<EditProfileFragment>().editProfileBinding.compose.getChildAt(0) as ViewRootForTest
        assertEquals(listOf("AL +355"), texts(again.semanticsOwner.unmergedRootSemanticsNode))
        // A new number is typed into the last editable field, the phone field, without picking a
        // country again.
        fields(again.semanticsOwner.rootSemanticsNode).last().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("4445556666"))
        app.tap(app.activity.getString(R.string.common_save))
        // The saved country is kept: +355 with 4445556666 gives +3554445556666.
        assertEquals("+3554445556666", user("ana@example.com").get("full_phone")?.asString)
        assertEquals("al", user("ana@example.com").get("country_code")?.asString)
    }

    @Test fun aPickedPhotoIsUploadedAsTheUsersAvatar() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.profileFragment)
        app.tap("ana@example.com")
        app.tap(app.activity.getString(R.string.select_profile_picture))
        // The option sheet is a dialog: its rows are in the dialog's own window.
        val sheet = app.fragment<BottomSheetDialogFragment>().requireDialog().window!!.decorView
        var option: View? = app.views<TextView>(sheet).first { it.text.toString() == app.activity.getString(R.string.profile_photo_2) }
        // The row's text view may not take clicks itself, so the loop climbs the parents until it
        // reaches the view with a click listener. It throws if no ancestor has one.
        while (!option!!.hasOnClickListeners()) option = option.parent as View
        app.click(option)
        app.settle()
        // These bytes are written to a cache file that serves as the picked photo; afterwards the
        // server's stored content is compared with them byte for byte.
        val bytes = byteArrayOf(-119, 80, 78, 71, 13, 10)
        val photo = java.io.File(app.activity.cacheDir, "picked.png").apply { writeBytes(bytes) }
        // The option starts a GET_CONTENT pick for result, and receiveResult answers it with the
        // file's URI as if it had been chosen.
        val pick = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(app.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        app.settle()
        assertTrue(app.server.calls.toString(), "POST upload/profile" in app.server.calls)
        assertTrue(app.server.calls.toString(), "PUT me" in app.server.calls)
        val image = user("ana@example.com").get("image").asString
        // The part of the image path after "files/" keys the server's files map. That map holds
        // the uploaded content as Base64, which is decoded for the comparison.
        val stored = app.server.state.getAsJsonObject("files").get(image.substringAfter("files/")).asString
        assertArrayEquals(bytes, java.util.Base64.getDecoder().decode(stored))
    }

    @Test fun theSettingsOpenFromTheProfileAndReachTheContact() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.profileFragment)
        app.tap(app.activity.getString(R.string.settings))
        assertTrue(app.fragments().any { it is SettingsFragment })
        app.tap(app.activity.getString(R.string.settings_contact))
        // Contact starts an activity whose data is a mailto URI with the help address.
        assertEquals("mailto:help@example.com", shadowOf(app.activity).nextStartedActivity.data.toString())
    }

    @Test fun aNewPasswordIsSentFromTheProfileOnceBothFieldsMatch() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.tab(R.id.profileFragment)
        app.tap(app.activity.getString(R.string.change_password))
        val binding = app.fragment<ChangePasswordFragment>().changePasswordBinding
        binding.newPasswordInput.setText("newsecret1")
        binding.confirmPasswordInput.setText("newsecret2")
        app.click(binding.submitButton)
        app.settle()
        // Mismatched fields set the confirm layout's error and send nothing.
        assertEquals(app.activity.getString(R.string.password_mismatch), binding.confirmPasswordLayout.error)
        assertFalse(app.server.calls.toString(), "PUT me/password" in app.server.calls)
        binding.confirmPasswordInput.setText("newsecret1")
        app.click(binding.submitButton)
        app.settle()
        assertTrue(app.server.calls.toString(), "PUT me/password" in app.server.calls)
        // Once both fields match, PUT me/password stores the new password, and the app goes back
        // to the profile.
        assertEquals("newsecret1", user("ana@example.com").get("password").asString)
        assertTrue(app.fragments().any { it is ProfileFragment })
    }
}
