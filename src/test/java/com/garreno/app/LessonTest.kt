package com.garreno.app

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.garreno.app.ui.dialogs.RatingDialogFragment
import com.garreno.app.utils.views.RatingStarsBar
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

    /** Ana opens "First chords", an HTML lesson of the product she bought, from the home. */
    private fun openFirstChords() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.click(app.views<MaterialCardView>().first())
        app.settle()
        app.tap("First chords")
    }

    @Test fun aBuyerOpensALessonOfTheProduct() {
        openFirstChords()
        assertTrue(app.fragments().any { it is LessonDetailFragment })
        assertTrue(app.server.calls.contains("GET lessons/103/comments"))
        // Opening an HTML lesson marks it seen for the signed-in user on the server.
        val ana = app.server.find("users", 1)!!
        assertTrue(ana.getAsJsonObject("seen")?.has("103") == true)
    }

    @Test fun aReplyToALessonCommentShowsUnderIt() {
        openFirstChords()
        app.settle()
        // The comment row's options button (id 2131362806, as PostCommentsAdapter looks it up)
        // opens the menu whose reply item starts a reply.
        app.click(app.views<View>().first { it.id == 2131362806 })
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.action_reply))
        app.settle()
        val panel = app.fragment<LessonDetailFragment>().viewBinding.commentsPanel
        assertEquals(View.VISIBLE, panel.replyCommentLayout.visibility)
        assertEquals(View.GONE, panel.editCommentLayout.visibility)
        assertEquals("Bruno Lima", panel.replyUserName.text.toString())
        // The reply is sent with its comment's id and shows under that comment.
        panel.replyInput.getEditText().setText("C major")
        app.click(panel.replyInput.binding!!.sendButton)
        app.settle()
        val reply = app.server.list("comments").map { it.asJsonObject }.single { it.get("comment").asString == "C major" }
        assertEquals(404, reply.get("comment_reply_id").asInt)
        // The list scrolled up a little, as a user does, shows it under the comment.
        app.swipeUp(app.fragment<LessonDetailFragment>().viewBinding.recyclerView)
        assertTrue(app.texts().contains("C major"))
        // Back from Materials, the comments show as they were left: each once, the reply under its
        // comment, and nothing asked again.
        app.fragment<LessonDetailFragment>().viewBinding.recyclerView.scrollToPosition(0)
        app.settle()
        app.tap("Materials")
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        val listed = app.fragment<LessonDetailFragment>().commentsAdapter!!.currentList
        assertEquals(listOf(404, 403), listed.map { it?.id })
        assertEquals(listOf("Try it as a barre.", "C major"), listed[0]!!.reply!!.map { it.comment })
        assertEquals(1, app.server.calls.count { it == "GET lessons/103/comments" })
    }

    @Test fun aBuyerRatesALessonWithItsRateButton() {
        openFirstChords()
        app.tap(app.activity.getString(R.string.lesson_rate))
        val dialog = app.fragment<RatingDialogFragment>()
        val stars = app.views<RatingStarsBar>(dialog.requireDialog().window!!.decorView).single()
        // A finger on the fourth of the five stars.
        val x = stars.paddingLeft + (stars.width - stars.paddingLeft - stars.paddingRight) * 0.75f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, stars.height / 2f, 0))
        }
        app.settle()
        assertTrue(app.server.calls.contains("POST lessons/103/rating"))
        assertEquals(4, app.server.find("lessons", 103)!!.getAsJsonObject("rating").get("rating").asInt)
        assertTrue(app.fragments().none { it is RatingDialogFragment })
        // The Rate button shows the star of a given rating, and opening it again shows the 4.
        val star = app.views<ImageView>().single { it.id == R.id.imgRate }
        assertEquals(R.drawable.ic_rate_star_filled, shadowOf(star.drawable).createdFromResId)
        app.tap(app.activity.getString(R.string.lesson_rate))
        val again = app.fragment<RatingDialogFragment>().requireDialog().window!!.decorView
        assertEquals(4f, app.views<RatingStarsBar>(again).single().rating)
    }
}
