/*
 * Opens the first product card on the home and checks three things: the product detail screen
 * appears, product 1 was fetched, and its title and lesson names are on screen.
 */
package com.garreno.app

import com.garreno.app.ui.main.product_detail.ProductDetailFragment
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductTest {
    @get:Rule val app = AppRule()

    @Test fun opensAProductFromTheHome() {
        app.launch()
        app.click(app.views<MaterialCardView>().first())
        app.settle()
        assertTrue(app.fragments().any { it is ProductDetailFragment })
        assertTrue(app.server.calls.contains("GET products/1"))
        val shown = app.texts()
        // The list of shown texts is the failure message, so a failing check prints what was
        // actually on screen.
        assertTrue(shown.toString(), listOf("Guitar for Beginners", "First steps", "Holding the guitar").all { it in shown })
    }
}
