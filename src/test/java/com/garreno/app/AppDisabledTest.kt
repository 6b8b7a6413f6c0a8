/*
 * Checks that a remote config file with app_disabled set makes the launched app show
 * AppDisabledFragment with the file's message.
 */
package com.garreno.app

import com.garreno.app.ui.app_disabled.AppDisabledFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDisabledTest {
    @get:Rule val app = AppRule()
    @get:Rule val folder = TemporaryFolder()

    @Test fun theRemoteSwitchClosesTheAppWithItsMessage() {
        val settings = folder.newFile("remote-config.properties")
        settings.writeText("app_disabled=true\napp_disabled_msg=Closed for maintenance\n")
        // Set before launch so the starting app finds the file; AppRule's after clears it again.
        System.setProperty("remote.config.file", settings.path)
        app.launch()
        assertTrue(app.fragments().any { it is AppDisabledFragment })
        assertTrue("Closed for maintenance" in app.texts())
    }
}
