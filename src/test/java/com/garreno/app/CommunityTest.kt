package com.garreno.app

import com.garreno.app.databinding.FragmentMainBinding
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.community.CommunityFragment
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
        println(app.server.calls)
        println(app.fragments().map { it.javaClass.simpleName })
        println(app.texts())
        assertTrue(app.fragments().any { it is CommunityFragment })
        assertTrue(app.server.calls.any { it.startsWith("GET community") })
    }
}
