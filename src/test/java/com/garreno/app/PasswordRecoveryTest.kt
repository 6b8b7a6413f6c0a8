/*
 * Drives the password-recovery flow from the profile tab through the email step and the document
 * step, then checks whether a recovery request reached the server. Each test passes one document
 * to recoverWith and then checks the server's recorded calls and, where it matters, the session
 * state.
 */
package com.garreno.app

import android.widget.EditText
import com.garreno.app.ui.auth.password_recovery.PasswordRecoveryInfosFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordRecoveryTest {
    @get:Rule val app = AppRule()

    /**
     * Opens the profile tab, follows the forgotten-password link, enters an email and goes to the
     * infos screen, then types [document] and submits it. A settle follows each click, so the
     * infos fragment exists before it is looked up.
     */
    private fun recoverWith(document: String): PasswordRecoveryInfosFragment {
        app.launch()
        app.tab(R.id.profileFragment)
        app.click(app.activity.findViewById<android.view.View>(R.id.forgotPassword)!!)
        app.settle()
        app.activity.findViewById<EditText>(R.id.emailEdt)!!.setText("ana@example.com")
        app.click(app.activity.findViewById<android.view.View>(R.id.nextBtn)!!)
        app.settle()
        val infos = app.fragment<PasswordRecoveryInfosFragment>()
        infos.requireView().findViewById<EditText>(R.id.emailInput)!!.setText(document)
        app.click(infos.requireView().findViewById<android.view.View>(R.id.nextBtn)!!)
        app.settle()
        return infos
    }

    @Test fun aValidDocumentSendsTheRecovery() {
        recoverWith("529.982.247-25")
        assertTrue(app.server.calls.contains("POST password/recovery"))
        assertTrue(app.koin<session.SessionManager2>().isLoggedIn())
    }

    /**
     * An empty document must stop the form before any recovery POST is recorded.
     */
    @Test fun noDocumentIsRefusedBeforeTheServer() {
        recoverWith("")
        assertFalse(app.server.calls.contains("POST password/recovery"))
    }

    /**
     * The server receives this request but refuses it, so the call is recorded and the user stays
     * signed out.
     */
    @Test fun anotherAccountsDocumentIsRefusedByTheServer() {
        recoverWith("111.444.777-35")
        assertTrue(app.server.calls.contains("POST password/recovery"))
        assertFalse(app.koin<session.SessionManager2>().isLoggedIn())
    }

    /**
     * The form rejects this document by itself: no call is recorded and the correction text
     * appears among the shown texts.
     */
    @Test fun anInvalidDocumentIsRefusedBeforeTheServer() {
        recoverWith("123.456.789-00")
        assertFalse(app.server.calls.contains("POST password/recovery"))
        assertTrue(app.activity.getString(R.string.registration_correct_cpf) in app.texts())
    }
}
