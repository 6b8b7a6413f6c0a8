/*
 * Robolectric tests that drive the app's sign-in, registration, password recovery and sign-out
 * screens through AppRule, then check the app's effects. Each test launches the activity, moves
 * between screens with taps, typed text and back presses, and calls settle() after each action
 * before it checks anything. The checks read the server's list of calls, the SessionManager2 and
 * KeyValueStorage taken from koin, and the fragments being shown. Compose buttons can't be reached
 * as views, so tapComposed finds them in the semantics tree and runs their click action.
 */
package com.garreno.app

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garreno.app.ui.auth.login.LoginFragment
import com.garreno.app.ui.bottom_dialogs.BottomSheetDialogFragment
import com.garreno.app.databinding.LoginFragmentBinding
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.email_confirmation.EmailConfirmationFragment
import com.garreno.app.ui.main.home.HomeFragment
import com.garreno.app.ui.main.profile.ProfileFragment
import com.garreno.app.ui.terms.TermsFragment
import com.garreno.persistence.model.User
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.SessionManager2
import storage.KeyValueStorage

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule val app = AppRule()

    /**
     * The session is fetched from koin only after sign-in has run; the return type picks which
     * object koin hands back.
     */
    private fun signIn(email: String, password: String): SessionManager2 {
        app.launch()
        app.signIn(email, password)
        return app.koin()
    }

    @Test fun signsInWithTheRightPassword() {
        val session = signIn("ana@example.com", "secret123")
        assertTrue(app.server.calls.contains("POST login"))
        assertTrue(session.isLoggedIn())
        assertEquals("Ana Souza", session.getUser()?.name)
    }

    /**
     * The login request must still reach the server, so the refusal is known to come from its
     * answer.
     */
    @Test fun refusesAWrongPassword() {
        val session = signIn("ana@example.com", "wrong")
        assertTrue(app.server.calls.contains("POST login"))
        assertFalse(session.isLoggedIn())
        // A refused password is not kept on the device.
        assertNull(app.koin<KeyValueStorage>().getObject(String::class.java, "password"))
    }

    /** Taps the composed element that shows [text]: its click action runs, as a tap runs it. */
    private fun tapComposed(text: String) {
        // Depth-first search that checks a node before its children, in order; a node matches only
        // if one of its Text entries equals the text and it also has an OnClick action.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in node.config) node
            else node.children.firstNotNullOfOrNull { find(it) }
        // Only Compose roots among the shown views are searched, and each search starts at the
        // merged tree, where a clickable element carries its children's text; firstNotNullOf
        // throws, failing the test, if no root has a match.
        val node = app.shown(app.activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .firstNotNullOf { find(it.semanticsOwner.rootSemanticsNode) }
        // The click action's Boolean result is ignored; the !! fails the test if the node's action
        // is null.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        app.settle()
    }

    /**
     * The !! fails the test if the id is absent; a layout with no hint gives the string "null",
     * because toString is called on a nullable value.
     */
    private fun hint(id: Int): String = app.activity.findViewById<TextInputLayout>(id)!!.hint.toString()

    /**
     * Checks the hints and labels of three forms: the sign-in, the register form reached from it,
     * and the password recovery's two steps.
     */
    @Test fun theSignInFormsShowTheirFieldsAndButtons() {
        app.launch()
        app.tab(R.id.profileFragment)
        assertEquals(listOf("E-mail", "Password"), listOf(hint(R.id.emailLayout), hint(R.id.passwordLayout)))
        assertTrue(app.texts().containsAll(listOf("Sign in", "Forgot your password?", app.activity.getString(R.string.register))))
        app.tap(app.activity.getString(R.string.register))
        assertEquals(listOf("Name", "E-mail", "Password"), listOf(R.id.nameLayout, R.id.emailLayout, R.id.passwordLayout).map(::hint))
        assertTrue(app.texts().containsAll(listOf("I accept the terms of use", app.activity.getString(R.string.register))))
        // Back returns from the register form to the sign-in form, where the recovery link is.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        app.tap("Forgot your password?")
        assertEquals("E-mail", hint(R.id.emailLayout))
        app.activity.findViewById<TextView>(R.id.emailEdt)!!.text = "ana@example.com"
        app.tap("Next")
        // The recovery's second step reuses the emailLayout id, now with the hint CPF, next to
        // infoLayout.
        assertEquals(listOf("CPF", "RG"), listOf(hint(R.id.emailLayout), hint(R.id.infoLayout)))
        assertTrue(app.texts().containsAll(listOf("Next", "I have neither document", "Contact us")))
    }

    @Test fun theRegisterScreenOpensTheTerms() {
        app.launch()
        app.tab(R.id.profileFragment)
        app.tap(app.activity.getString(R.string.register))
        app.activity.findViewById<TextView>(R.id.nameEdt)!!.text = "Carla"
        // The terms link is a Compose element, so a view tap can't reach it.
        tapComposed("Terms of use")
        assertTrue(app.fragments().any { it is TermsFragment })
        // Back comes to the form as it was left.
        back()
        assertEquals("Carla", app.activity.findViewById<TextView>(R.id.nameEdt)!!.text.toString())
    }

    /**
     * Presses back through the activity's dispatcher, so fragment back handlers see it as they
     * would see a real press.
     */
    private fun back() {
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
    }

    /**
     * Three backs: the second step returns to the first with the typed email kept, then to the
     * sign-in, then to the home tab inside MainFragment.
     */
    @Test fun backWalksThePasswordRecoveryStepsToTheHome() {
        app.launch()
        app.tab(R.id.profileFragment)
        app.tap("Forgot your password?")
        app.activity.findViewById<TextView>(R.id.emailEdt)!!.text = "ana@example.com"
        app.tap("Next")
        back()
        assertEquals("ana@example.com", app.activity.findViewById<TextView>(R.id.emailEdt)!!.text.toString())
        back()
        assertTrue(app.fragments().any { it is LoginFragment })
        back()
        assertFalse(app.fragments().any { it is LoginFragment })
        assertTrue(app.fragment<MainFragment>().getCurrentChildFragment() is HomeFragment)
    }

    /**
     * Registers with a gallery photo, then signs in with the new account; the photo upload and the
     * register request must both reach the server.
     */
    @Test fun aNewUserRegistersSignsInAndIsAskedToConfirmTheEmail() {
        app.launch()
        app.tab(R.id.profileFragment)
        app.tap(app.activity.getString(R.string.register))
        app.activity.findViewById<TextView>(R.id.nameEdt)!!.text = "Dora Reis"
        app.activity.findViewById<TextView>(R.id.emailEdt)!!.text = "dora@example.com"
        app.activity.findViewById<TextView>(R.id.passwordEdt)!!.text = "secret000"
        app.activity.findViewById<CheckBox>(R.id.checkBox)!!.isChecked = true
        // A photo from the gallery, uploaded while a guest and shown on the profile once signed in.
        app.click(app.activity.findViewById<View>(R.id.userImg)!!)
        // The sheet is searched through its dialog's own window, because a dialog isn't part of
        // the activity's view tree.
        val sheet = app.fragment<BottomSheetDialogFragment>().requireDialog().window!!.decorView
        var option: View = app.views<TextView>(sheet).first { it.text.toString() == app.activity.getString(R.string.btn_choose_gallery) }
        // Climbs from the label to the first ancestor that holds a click listener, since the label
        // itself may not hold one.
        while (!option.hasOnClickListeners()) option = option.parent as View
        app.click(option)
        app.settle()
        // A file with a few bytes in the cache, returned as the chosen picture.
        val photo = java.io.File(app.activity.cacheDir, "dora.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        // Answers the activity the gallery option started for a result, as if the user picked the
        // file.
        shadowOf(app.activity).receiveResult(shadowOf(app.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        app.settle()
        // The register button is a Compose element.
        tapComposed(app.activity.getString(R.string.register))
        // On failure the message lists every server call made.
        assertTrue(app.server.calls.toString(), app.server.calls.containsAll(listOf("POST upload/profile", "POST register")))
        // Back on the sign-in, with no error on the fields nobody typed in.
        val login = app.fragment<LoginFragment>().binding as LoginFragmentBinding
        assertNull(login.emailLayout.error)
        assertNull(login.passwordLayout.error)
        login.emailEdt.setText("dora@example.com")
        login.password.setText("secret000")
        app.click(login.loginBtn)
        app.settle()
        // The password typed at registration now signs in.
        assertTrue(app.koin<SessionManager2>().isLoggedIn())
        assertTrue(app.fragments().any { it is EmailConfirmationFragment })
        val image = app.koin<SessionManager2>().currentUser()!!.image!!
        // The profile image is the address the server gave the uploaded file.
        assertTrue(image, image.startsWith(app.server.baseUrl + "files/profile-"))
    }

    /**
     * Signs out from the profile's menu and confirms in the dialog; the session and the stored
     * user must both be gone.
     */
    @Test fun signingOutFromTheProfileEndsTheSession() {
        val session = signIn("ana@example.com", "secret123")
        app.tab(R.id.profileFragment)
        assertTrue(app.fragments().any { it is ProfileFragment })
        shadowOf(app.activity).clickMenuItem(R.id.action_logout)
        app.settle()
        app.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        app.settle()
        assertFalse(session.isLoggedIn())
        assertNull(app.koin<KeyValueStorage>().getObject(User::class.java, "logged_user"))
        // Leaving the profile tab and coming back shows the sign-in form in place of the profile.
        app.tab(R.id.homeFragment)
        app.tab(R.id.profileFragment)
        assertTrue(app.fragments().any { it is LoginFragment })
    }
}
