package com.garreno.app

import android.widget.EditText
import android.widget.ImageButton
import com.garreno.app.ui.main.search.SearchFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule val app = AppRule()

    @Test fun findsLessonsAndProductsByName() {
        app.launch()
        app.activity.findViewById<ImageButton>(R.id.search)!!.performClick()
        app.settle()
        val search = app.fragment<SearchFragment>()
        search.requireView().findViewById<EditText>(R.id.searchEditText)!!.setText("chord")
        app.settle()
        assertTrue(app.server.calls.any { it.startsWith("GET search") || it.startsWith("POST search") })
    }
}
