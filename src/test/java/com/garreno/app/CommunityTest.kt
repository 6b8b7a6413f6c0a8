package com.garreno.app

import com.garreno.app.ui.auth.login.LoginFragment
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.community.CommunityFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommunityTest {
    @get:Rule val app = AppRule()

    private fun openCommunityTab() {
        app.fragment<MainFragment>().getMainBinding().bottomNavigationView.selectedItemId = R.id.communityFragment2
        app.settle()
    }

    @Test fun theFeedShowsTheServersPostsToASignedInUser() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        openCommunityTab()
        assertTrue(app.fragments().any { it is CommunityFragment })
        assertTrue(app.server.calls.contains("GET community"))
        val shown = app.texts()
        assertTrue(shown.toString(), "Live Q&A" in shown)
        assertTrue(shown.toString(), "Members-only lesson preview" in shown)
    }

    @Test fun aGuestIsSentToSignInInstead() {
        app.launch()
        openCommunityTab()
        assertTrue(app.fragments().any { it is LoginFragment })
        assertFalse(app.server.calls.contains("GET community"))
    }
}
