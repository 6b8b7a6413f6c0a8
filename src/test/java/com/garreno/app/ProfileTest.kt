package com.garreno.app

import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.profile.ProfileFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule val app = AppRule()

    @Test fun showsTheSignedInUser() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.fragment<MainFragment>().getMainBinding().bottomNavigationView.selectedItemId = R.id.profileFragment
        app.settle()
        assertTrue(app.fragments().any { it is ProfileFragment })
        val shown = app.texts()
        assertTrue(shown.toString(), listOf("Ana Souza", "ana@example.com", "Beginner").all { it in shown })
    }
}
