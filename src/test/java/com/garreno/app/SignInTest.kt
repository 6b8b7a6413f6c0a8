package com.garreno.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionManager2

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule val app = AppRule()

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

    @Test fun refusesAWrongPassword() {
        val session = signIn("ana@example.com", "wrong")
        assertTrue(app.server.calls.contains("POST login"))
        assertFalse(session.isLoggedIn())
    }
}
