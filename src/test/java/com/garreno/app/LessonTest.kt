package com.garreno.app

import android.view.View
import com.google.android.material.card.MaterialCardView
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class LessonTest {
    @get:Rule val app = AppRule()

    @Test fun aBuyerOpensALessonOfTheProduct() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.views<MaterialCardView>().first().performClick()
        app.settle()
        app.tap("First chords")
        assertTrue(app.fragments().any { it is LessonDetailFragment })
        assertTrue(app.server.calls.contains("GET lessons/103/comments"))
        // Opening an HTML lesson marks it seen for the signed-in user on the server.
        val ana = app.server.find("users", 1)!!
        assertTrue(ana.getAsJsonObject("seen")?.has("103") == true)
    }

    @Test fun aReplyToALessonCommentShowsUnderIt() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.views<MaterialCardView>().first().performClick()
        app.settle()
        app.tap("First chords")
        app.settle()
        // The comment row's options button (id 2131362806, as PostCommentsAdapter looks it up)
        // opens the menu whose reply item starts a reply.
        app.views<View>().first { it.id == 2131362806 }.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_reply))
        app.settle()
        val panel = app.fragment<LessonDetailFragment>().viewBinding.commentsPanel
        assertEquals(View.VISIBLE, panel.replyCommentLayout.visibility)
        assertEquals(View.GONE, panel.editCommentLayout.visibility)
        assertEquals("Bruno Lima", panel.replyUserName.text.toString())
        // The reply is sent with its comment's id and shows under that comment.
        panel.replyInput.getEditText().setText("C major")
        panel.replyInput.binding!!.sendButton.performClick()
        app.settle()
        val reply = app.server.list("comments").map { it.asJsonObject }.single { it.get("comment").asString == "C major" }
        assertEquals(403, reply.get("comment_reply_id").asInt)
        assertTrue(app.texts().contains("C major"))
    }
}
