package com.garreno.app

import android.widget.ImageButton
import br.com.alvebex.gamification.GamificationActivity
import com.garreno.app.ui.main.MainFragment
import com.garreno.app.ui.main.certificates.CertificatesFragment
import com.garreno.app.ui.main.notifications.NotificationsFragment
import com.garreno.app.ui.main.my_purchases.MyPurchasesFragment
import com.garreno.app.ui.main.profile.ProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    @Test fun theBellListsTheUsersNotifications() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.views<ImageButton>().first { it.id == R.id.notification }.performClick()
        app.settle()
        assertTrue(app.fragments().any { it is NotificationsFragment })
        val shown = app.texts()
        assertTrue(shown.toString(), "Chords quiz is out" in shown)
    }

    @Test fun aBuyerListsTheirPurchasesFromTheProfileMenu() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.fragment<MainFragment>().getMainBinding().bottomNavigationView.selectedItemId = R.id.profileFragment
        app.settle()
        app.tap(app.activity.getString(R.string.title_my_purchases))
        assertTrue(app.fragments().any { it is MyPurchasesFragment })
        val shown = app.texts()
        assertTrue(shown.toString(), "Guitar for Beginners" in shown)
    }

    @Test fun theRankingBlockOpensTheRankingFromTheServer() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.fragment<MainFragment>().getMainBinding().bottomNavigationView.selectedItemId = R.id.profileFragment
        app.settle()
        app.fragment<ProfileFragment>().profileBinding.appBar.layRanking.performClick()
        val started = shadowOf(app.activity).nextStartedActivity
        assertEquals(GamificationActivity::class.java.name, started.component?.className)
        Robolectric.buildActivity(GamificationActivity::class.java, started).setup()
        app.settle()
        assertTrue(app.server.calls.toString(), "GET gamification/ranking" in app.server.calls)
    }

    @Test fun aStudentListsTheCertificatesOfTheirProducts() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.fragment<MainFragment>().getMainBinding().bottomNavigationView.selectedItemId = R.id.profileFragment
        app.settle()
        app.tap(app.activity.getString(R.string.title_my_certificates))
        assertTrue(app.fragments().any { it is CertificatesFragment })
        val shown = app.texts()
        assertTrue(shown.toString(), "Guitar for Beginners" in shown)
    }
}
