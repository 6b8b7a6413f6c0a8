package com.garreno.app

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.recyclerview.widget.RecyclerView
import br.com.alvebex.stories.StoriesActivity
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.community.StoriesAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoriesTest {
    @get:Rule val app = AppRule()

    private fun openCommunityTab() {
        app.fragment<MainFragment>().getMainBinding().bottomNavigationView.selectedItemId = R.id.communityFragment2
        app.settle()
    }

    /** Taps the first bubble of the community's stories row and opens the viewer it starts. */
    private fun openFirstStory(): StoriesActivity {
        val row = app.views<RecyclerView>().first { it.adapter is StoriesAdapter }
        row.getChildAt(0).performClick()
        val started = shadowOf(app.activity).nextStartedActivity
        assertEquals(StoriesActivity::class.java.name, started.component?.className)
        val viewer = Robolectric.buildActivity(StoriesActivity::class.java, started).setup().get()
        app.settle()
        return viewer
    }

    /** The nodes of [activity]'s Compose content that react to a tap, in layout order. */
    private fun clickables(activity: android.app.Activity): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> =
            (if (v is ViewRootForTest) listOf(v) else emptyList()) +
                ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun walk(n: SemanticsNode): List<SemanticsNode> =
            (if (n.config.contains(SemanticsActions.OnClick)) listOf(n) else emptyList()) + n.children.flatMap { walk(it) }
        return roots(activity.window.decorView).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    @Test fun viewingAStoryMarksItSeenOnTheServer() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        openCommunityTab()
        openFirstStory()
        assertTrue(app.server.calls.toString(), "POST stories/seen" in app.server.calls)
        val ana = app.server.find("users", 1)!!
        assertEquals(listOf("501"), ana.getAsJsonArray("seen_story_ids").map { it.asString })
    }

    @Test fun aUserDeletesTheirOwnStory() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        openCommunityTab()
        val viewer = openFirstStory()
        // The own story's row holds the delete button, then the close button.
        clickables(viewer).first().config[SemanticsActions.OnClick].action!!.invoke()
        app.settle()
        assertTrue(app.server.calls.toString(), "DELETE stories/501" in app.server.calls)
        assertTrue(app.server.state.getAsJsonArray("stories").isEmpty)
        assertTrue(viewer.isFinishing)
    }
}
