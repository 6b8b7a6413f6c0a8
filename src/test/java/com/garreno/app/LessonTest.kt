package com.garreno.app

import com.google.android.material.card.MaterialCardView
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
