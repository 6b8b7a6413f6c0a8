package com.garreno.app

import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server decides who may open a product; the home shows the lock to everyone else. */
@RunWith(RobolectricTestRunner::class)
class AccessTest {
    @get:Rule val app = AppRule()

    /** Whether each product card on the home shows its no-access mask, in order. */
    private fun locks(): List<Boolean> =
        app.views<android.view.ViewGroup>().flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) } }
            .filter { it.id == 2131362763 }.map { (it as ImageView).visibility == View.VISIBLE }

    @Test fun aGuestSeesEveryProductLocked() {
        app.launch()
        assertEquals(listOf(true, true), locks())
    }

    @Test fun aBuyerSeesOnlyWhatTheyBoughtOpen() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        // The next start of the app loads the home with her account.
        app.controller.pause().stop().destroy()
        app.launch()
        assertEquals(listOf(false, true), locks())
    }
}
