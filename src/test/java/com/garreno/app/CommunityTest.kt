package com.garreno.app

import com.garreno.app.ui.auth.login.LoginFragment
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.community.CommunityFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.community.callbacks.PostsAdapter
import org.junit.Assert.assertEquals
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

    @Test fun aVoteOnAPollShowsTheNewShares() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        openCommunityTab()
        val feed = app.views<RecyclerView>().first { it.adapter is ConcatAdapter }
        val posts = (feed.adapter as ConcatAdapter).adapters.filterIsInstance<PostsAdapter>().single()
        feed.scrollToPosition(feed.adapter!!.itemCount - 1)
        app.settle()
        app.tap("Scales")
        assertTrue(app.server.calls.contains("POST posts/305/poll/1/vote"))
        val poll = posts.items.first { it?.id == 305 }!!
        assertEquals(1, poll.hasVote)
        assertEquals(listOf(50, 50), poll.poll!!.result!!.map { it.percent })
    }

    @Test fun aGuestIsSentToSignInInstead() {
        app.launch()
        openCommunityTab()
        assertTrue(app.fragments().any { it is LoginFragment })
        assertFalse(app.server.calls.contains("GET community"))
    }
}
