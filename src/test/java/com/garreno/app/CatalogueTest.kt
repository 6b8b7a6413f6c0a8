package com.garreno.app

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.lesson.pdf_reader.PDFReaderFragment
import com.garreno.app.ui.main.downloads.DownloadsFragment
import com.garreno.app.ui.main.downloads.downloads_by_product.DownloadsByProductFragment
import com.garreno.app.ui.main.favorites.FavoritesFragment
import com.garreno.app.ui.main.home.HomeFragment
import com.garreno.app.ui.main.product_detail.ProductDetailFragment
import com.garreno.persistence.download.DownloadActions
import com.garreno.persistence.model.PurchaseContent
import com.google.android.material.card.MaterialCardView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.runBlocking
import lessondetail.LessonDetailFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import storage.KeyValueStorage
import android.app.AlertDialog as PlatformDialog
import androidx.appcompat.app.AlertDialog

/** The catalogue: home, product, favourites and downloads, as a student uses them. */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    @get:Rule val app = AppRule()

    /** Starts the app and signs Ana in; the home loads again with her account. */
    private fun launchAsAna() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
    }

    /** Opens Ana's product (the first card of the home) and scrolls its list to the end. */
    private fun openGuitarCourse() {
        app.click(app.views<MaterialCardView>().first())
        app.settle()
        scrollToEnd(app.fragment<ProductDetailFragment>().binding().content.recycler)
    }

    /** Opens the file lesson of the course's second module. */
    private fun openChordChart() {
        openGuitarCourse()
        app.tap("Practice")
        scrollToEnd(app.fragment<ProductDetailFragment>().binding().content.recycler)
        app.tap("Chord chart")
    }

    private fun scrollToEnd(list: RecyclerView) {
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        app.settle()
    }

    @Test fun theHighlightOpensACourseWhoseLessonsLeadToThePurchase() {
        launchAsAna()
        app.tap("See the course")
        assertTrue(app.server.calls.contains("GET products/2"))
        app.tap("Breathing")
        // Ana hasn't bought this course: the lesson doesn't open, the purchase is recorded.
        assertFalse(app.fragments().any { it is LessonDetailFragment })
        assertEquals("2", app.koin<KeyValueStorage>().getObject(PurchaseContent::class.java, "purchase_content")?.id)
        assertTrue(app.activity.isFinishing)
    }

    @Test fun theHighlightsTurnByThemselves() {
        val highlights = app.server.state.getAsJsonObject("home").getAsJsonArray("highlights")
        highlights.add(highlights[0].asJsonObject.deepCopy().apply { addProperty("id", 2); addProperty("subtitle", "Guitar for Beginners") })
        app.launch()
        val pager = app.fragment<HomeFragment>().rootView!!.findViewById<ViewPager2>(2131361973)!!
        val turns = ArrayList<Int>()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { turns += position }
        })
        // highlight_timer is 5000 ms: in 11 s the pager turns to the other page and back.
        app.settle(11)
        assertTrue(turns.toString(), turns.containsAll(listOf(0, 1)))
    }

    @Test fun theTagRowFiltersTheHomeToTheStudentsCourses() {
        launchAsAna()
        // The product cards of the home, by their no-access mask (2131362763): one open, one locked.
        fun locks(): List<Boolean> =
            app.views<android.view.ViewGroup>().flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) } }
                .filter { it.id == 2131362763 }.map { it.visibility == View.VISIBLE }
        assertEquals(listOf(false, true), locks())
        app.tap("My courses")
        assertEquals(listOf(false), locks())
    }

    @Test fun eachModuleOpensItsOwnLessons() {
        launchAsAna()
        openChordChart()
        assertEquals(104, app.fragment<LessonDetailFragment>().getLesson().id)
    }

    @Test fun theProductsHeartAddsAndRemovesTheFavorite() {
        launchAsAna()
        openGuitarCourse()
        val heart = app.fragment<ProductDetailFragment>().binding().header.favoriteIcon
        app.click(heart)
        app.settle()
        assertTrue(app.server.calls.contains("POST products/1/favorite"))
        assertEquals("[\"1\"]", app.server.find("users", 1)!!.get("favorite_product_ids").toString())
        app.click(heart)
        app.settle()
        assertTrue(app.server.calls.contains("DELETE products/1/favorite"))
        assertEquals("[]", app.server.find("users", 1)!!.get("favorite_product_ids").toString())
    }

    @Test fun aLessonAddedToTheListShowsInMyListAndGoesAgain() {
        launchAsAna()
        openChordChart()
        app.click(app.views<View>().first { it.id == R.id.btAddToMyList })
        app.settle()
        assertTrue(app.server.calls.contains("POST lessons/104/favorite"))
        // Back to the product, then to the home, where the bar shows.
        repeat(2) {
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.settle()
        }
        app.tab(R.id.profileFragment)
        app.tap(app.activity.getString(R.string.title_my_list))
        assertTrue(app.server.calls.contains("GET me/favorites"))
        assertTrue(app.fragments().any { it is FavoritesFragment })
        assertTrue("Chord chart" in app.texts())
        app.tap("Chord chart")
        app.click(app.views<View>().first { it.id == R.id.btAddToMyList })
        app.settle()
        assertEquals("[]", app.server.find("users", 1)!!.get("favorite_lesson_ids").toString())
    }

    @Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
    @Test fun aDownloadedLessonShowsInTheDownloadsOpensAndIsDeleted() {
        launchAsAna()
        openChordChart()
        app.click(app.views<View>().first { it.id == R.id.btDownload })
        app.settle()
        assertTrue(app.server.calls.contains("GET files/lesson104.pdf"))
        // The file and the download's row are written on other threads: each step below waits for them.
        fun download() = runBlocking { DownloadActions.findDownloadItem(104, app.activity) }
        app.waitFor { download()?.download_status == 3 }
        assertEquals(3, download()?.download_status)
        // Back to the product, then to the home, where the bar shows; the profile's menu lists the downloads.
        repeat(2) {
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.settle()
        }
        app.tab(R.id.profileFragment)
        app.tap(app.activity.getString(R.string.title_my_downloads))
        assertTrue(app.fragments().any { it is DownloadsFragment })
        app.waitFor { "Guitar for Beginners" in app.texts() }
        app.tap("Guitar for Beginners")
        assertTrue(app.fragments().any { it is DownloadsByProductFragment })
        app.waitFor { "Chord chart" in app.texts() }
        app.tap("Chord chart")
        // The lesson is read from the server and opened with its download.
        val args = LessonDetailFragmentArgs.fromBundle(app.fragment<LessonDetailFragment>().requireArguments())
        assertEquals(3, args.downloadItem?.download_status)
        // Ana, who downloaded it, reads its file: the reader draws the page (a blue square) without asking the server again.
        fun fileButton() = app.views<MaterialButton>().firstOrNull { it.text.toString() == "Chord chart" }
        app.waitFor { fileButton() != null }
        app.click(fileButton()!!)
        app.settle()
        fun pages() = app.shown(app.fragment<PDFReaderFragment>().binding().pdfPager).filterIsInstance<ImageView>().filter { it.drawable is BitmapDrawable }
        app.waitFor { pages().isNotEmpty() }
        val page = pages().single()
        assertEquals(Color.BLUE, (page.drawable as BitmapDrawable).bitmap.run { getPixel(width / 2, height / 2) })
        assertEquals(1, app.server.calls.count { it == "GET files/lesson104.pdf" })
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        // Back from the lesson the app shows its product; its up button leads back to the downloads.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        val toolbar = app.fragment<ProductDetailFragment>().binding().content.toolbar
        app.click((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton })
        app.settle()
        // The row's action icon (2131362206, as the downloads adapter looks it up) asks to delete.
        app.click(app.views<View>().first { it.id == 2131362206 })
        app.settle()
        app.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(PlatformDialog.BUTTON_POSITIVE))
        app.settle()
        app.waitFor { download() == null }
        assertNull(download())
        // With none left, the downloads say so, and their button has a word.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        app.waitFor { app.texts().containsAll(listOf("Nothing here yet", "Refresh")) }
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Nothing here yet", "Refresh")))
    }
}
