/*
 * Searches from the home header's button and checks the two outcomes: a word with no match shows
 * the no-results text, and a word matching both lessons and products lists both kinds. Tapping a
 * lesson result opens it. Back must return to the results with their content still shown.
 */
package com.garreno.app

import android.widget.EditText
import android.widget.ImageButton
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.main.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule val app = AppRule()

    @Test fun findsLessonsAndProductsByNameAndOpensALesson() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.click(app.activity.findViewById<ImageButton>(R.id.search)!!)
        app.settle()
        val search = app.fragment<SearchFragment>()
        val field = search.requireView().findViewById<EditText>(R.id.searchEditText)!!
        // A word that matches nothing shows the no-results notice.
        field.setText("violin")
        app.settle()
        assertTrue(app.activity.getString(R.string.no_results) in app.texts())
        field.setText("chord")
        app.settle()
        // Either GET or POST search is accepted, so the check holds for both request methods.
        assertTrue(app.server.calls.any { it.startsWith("GET search") || it.startsWith("POST search") })
        val shown = app.texts()
        assertTrue(shown.toString(), listOf("First chords", "Chord chart").all { it in shown })
        // Once results exist, the no-results text must be gone.
        assertFalse(app.activity.getString(R.string.no_results) in shown)
        app.tap("First chords")
        // The tapped result must open lesson 103.
        assertEquals(103, app.fragment<LessonDetailFragment>().getLesson().id)
        // Back comes to the results, the search screen's views restored from their saved state.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        assertTrue(app.texts().toString(), "Chord chart" in app.texts())
    }
}
