/*
 * Checks that launching leads past the splash to MainFragment with HomeFragment inside it, that
 * the home request reached the server, and that titles from the server's answer show on screen.
 */
package com.garreno.app

import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.home.HomeFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule val app = AppRule()

    @Test fun startsPastTheSplashOnTheHomeFilledFromTheServer() {
        app.launch()
        assertTrue(app.fragments().any { it is MainFragment })
        assertTrue(app.fragments().any { it is HomeFragment })
        assertTrue(app.server.calls.contains("GET home"))
        val shown = app.texts()
        // On failure the message lists all the texts shown.
        assertTrue(shown.toString(), "Singing Basics" in shown)
        assertTrue(shown.toString(), "Courses" in shown)
    }
}
