/*
 * Drives the app end to end under Robolectric through AppRule, which launches the activity, signs
 * in, taps and settles views, and exposes a fake server whose call log and JSON store the tests
 * check. Most tests reach the lesson screen the same way: sign in, open the first product card,
 * then tap a lesson title. From there they work the comments list, the content screens or the
 * notebook, and check both what is shown and what the server recorded. The helpers share state
 * only through app, so row, menuOf and tapOnLesson need the lesson screen to be the current
 * fragment. Every action is followed by a settle before the next step reads views or server state.
 */
package com.garreno.app

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garreno.app.ui.lesson.attachments.AttachmentsFragment
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.lesson.pdf_reader.PDFReaderFragment
import com.garreno.app.ui.lesson.quiz.QuizFragment
import com.garreno.app.ui.notebook.edit_notebook.EditNotebookFragment
import com.garreno.app.utils.webview.WebviewFragment
import com.google.android.material.card.MaterialCardView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The lesson screen's comments, content screens (HTML, PDF, attachments, quiz) and notebook. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class LessonContentTest {
    @get:Rule val app = AppRule()

    /** Ana (or another user with the product) opens "First chords" (an HTML lesson of her product) from the home. */
    private fun openFirstChords(email: String = "ana@example.com", password: String = "secret123"): LessonDetailFragment {
        app.launch()
        app.signIn(email, password)
        // The first card on the home screen is taken as the product, so this relies on the
        // signed-in user's product being listed first.
        app.click(app.views<MaterialCardView>().first())
        app.settle()
        app.tap("First chords")
        // The fragment type is inferred from the declared return type, so this resolves to the
        // lesson screen.
        return app.fragment()
    }

    /** Types [text] under the lesson, sends it to the comments panel and sends it from there. */
    private fun comment(lesson: LessonDetailFragment, text: String) {
        // Commenting takes two sends: the lesson's inline input hands its text to the comments
        // panel, and the panel's own send button posts it.
        lesson.viewBinding.commentInput.getEditText().setText(text)
        // binding!! assumes the input view has already inflated its binding by the time the lesson
        // screen has settled.
        app.click(lesson.viewBinding.commentInput.binding!!.sendButton)
        app.settle()
        app.click(lesson.viewBinding.commentsPanel.replyInput.binding!!.sendButton)
        app.settle()
    }

    /** The list row that shows [text], scrolled into view. */
    private fun row(text: String): View {
        val list = app.fragment<LessonDetailFragment>().viewBinding.recyclerView
        var position = 0
        // Scrolls one adapter position at a time, settling after each, until a TextView with the
        // text is bound or every position has been tried. For example, a comment bound only at
        // position 5 is found after scrolling to positions 0 through 5.
        while (app.views<TextView>().none { it.text.toString() == text } && position < list.adapter!!.itemCount) {
            list.scrollToPosition(position++)
            app.settle(1)
        }
        // Throws if the text never showed, so a missing comment fails here rather than at a later
        // assertion.
        var view: View = app.views<TextView>().first { it.text.toString() == text }
        // Climbs to the RecyclerView's direct child, the whole item view. A reply nested in its
        // comment's footer therefore resolves to the outer comment's row.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** Opens the options menu of the comment showing [text]. */
    private fun menuOf(text: String): Menu {
        // The row is resolved first, so the click lands on that comment's own button and not on
        // the first such button in the list.
        app.click(app.shown(row(text)).first { it.id == 2131362806 })
        // The popup just opened by the click is the latest one recorded by the shadow.
        return ShadowPopupMenu.getLatestPopupMenu().menu
    }

    private fun choose(menu: Menu, id: Int) {
        // The item is chosen by calling the popup's listener with the found item, so the app's
        // handler receives it as if it had been tapped.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick(menu.findItem(id))
        app.settle()
    }

    private fun confirm() {
        app.settle()
        // The settle above lets the confirmation dialog appear first. The cast fails if the latest
        // dialog is not an AlertDialog.
        app.click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        app.settle()
    }

    private fun comments(): List<JsonObject> = app.server.list("comments").map { it.asJsonObject }

    @Test fun aPostedCommentShowsUnderTheLesson() {
        val lesson = openFirstChords()
        comment(lesson, "Is a capo needed?")
        // The call log holds entries of the form "METHOD path".
        assertTrue(app.server.calls.contains("POST lessons/103/comments"))
        val stored = comments().single { it.get("comment").asString == "Is a capo needed?" }
        // The stored author is user 1, the account the helper signed in with.
        assertEquals(1, stored.getAsJsonObject("appuser").get("id").asInt)
        assertTrue(lesson.commentsAdapter!!.currentList.any { it?.comment == "Is a capo needed?" })
        assertTrue(app.texts().contains("Is a capo needed?"))
    }

    @Test fun anOwnCommentIsEditedAndOnlyOwnCommentsOfferEdit() {
        val lesson = openFirstChords()
        comment(lesson, "C then G")
        // Another user's comment offers no Edit; one's own offers Edit and Delete.
        assertFalse(menuOf("Which chord comes first?").findItem(R.id.action_edit).isVisible)
        val own = menuOf("C then G")
        // Only the visible items are compared, in menu order, so any extra visible item or a
        // different order fails the check.
        assertEquals(listOf(R.id.action_edit, R.id.action_delete), (0 until own.size()).map { own.getItem(it) }.filter { it.isVisible }.map { it.itemId })
        choose(own, R.id.action_edit)
        // Choosing Edit asks for confirmation before the panel switches into edit mode.
        confirm()
        app.settle()
        val input = lesson.viewBinding.commentsPanel.replyInput
        assertEquals(View.VISIBLE, lesson.viewBinding.commentsPanel.editCommentLayout.visibility)
        assertEquals("C then G", input.getEditText().text.toString())
        input.getEditText().setText("C, then G, then Am")
        app.click(input.binding!!.sendButton)
        app.settle()
        // The id comes from the stored comment, so the PUT path is checked against the server's id
        // and the text must exist exactly once.
        val id = comments().single { it.get("comment").asString == "C, then G, then Am" }.get("id").asInt
        assertTrue(app.server.calls.contains("PUT comments/$id"))
        assertTrue(app.texts().contains("C, then G, then Am"))
        // The old text being gone shows that the row was updated in place and not added a second
        // time.
        assertFalse(app.texts().contains("C then G"))
    }

    @Test fun aLikeOnACommentReachesTheServer() {
        openFirstChords()
        // This clicks a view with this id inside that comment's row.
        app.click(app.shown(row("Which chord comes first?")).first { it.id == 2131362533 })
        app.settle()
        assertTrue(app.server.calls.contains("POST comments/403/like"))
        // A list holding only "1" means the signed-in user liked the comment, and only once.
        assertEquals(listOf("1"), app.server.find("comments", 403)!!.getAsJsonArray("liker_ids").map { it.asString })
    }

    @Test fun reportingACommentTellsTheServer() {
        openFirstChords()
        // A reply's Report button (reply rows sit in their comment's footer, 2131362922).
        row("Try it as a barre.")
        var reply: View = app.views<TextView>().first { it.text.toString() == "Try it as a barre." }
        while ((reply.parent as View).id != 2131362922) reply = reply.parent as View
        app.click(app.shown(reply).first { it.id == R.id.reply_btn })
        confirm()
        assertTrue(app.server.calls.contains("POST comments/405/report"))
        assertTrue(app.server.find("comments", 405)!!.get("reported").asBoolean)
        // The reported reply is no longer shown after the confirmation.
        assertFalse(app.texts().contains("Try it as a barre."))
    }

    @Test fun anAdminDeletesAnotherUsersComment() {
        // These are the admin account's credentials.
        openFirstChords("carla@example.com", "secret789")
        val menu = menuOf("Which chord comes first?")
        // An admin is offered Edit on another user's comment too.
        assertTrue(menu.findItem(R.id.action_edit).isVisible)
        choose(menu, R.id.action_delete)
        confirm()
        assertTrue(app.server.calls.contains("DELETE comments/403"))
        // The deleted comment must be gone from the server's store, not only hidden in the list.
        assertTrue(comments().none { it.get("id").asInt == 403 })
        assertFalse(app.texts().contains("Which chord comes first?"))
    }

    @Test fun scrollingToTheEndLoadsTheNextPageOfComments() {
        // 45 more comments on the lesson: a first page of 40, then the rest.
        for (i in 1..45) app.server.list("comments").add(JsonObject().apply {
            // The added comments take ids 5001 to 5045 on lesson 103.
            addProperty("id", 5000 + i)
            addProperty("lesson_id", 103)
            addProperty("comment", "Comment $i")
            // The author is a copy of user 2 with the password removed, so the served comment
            // carries no password.
            add("appuser", app.server.find("users", 2)!!.deepCopy().apply { remove("password") })
            addProperty("ago", "1d")
        })
        val lesson = openFirstChords()
        // Only the first page is loaded on open, even though more comments exist.
        assertEquals(40, lesson.commentsAdapter!!.itemCount)
        // Ana's new comment goes first, and the next page (newest first) does not bring it again.
        comment(lesson, "Anyone past lesson 45?")
        // The page's last comment is deleted by its writer elsewhere: the next page still follows it.
        app.server.list("comments").remove(app.server.find("comments", 5006))
        val list = lesson.viewBinding.recyclerView
        // Scrolling to the last item is what triggers the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        app.settle()
        // Exactly two fetches were made: the first page and one more. Posting did not reload the
        // list.
        assertEquals(2, app.server.calls.count { it == "GET lessons/103/comments" })
        // Entries whose id is -1 are left out of the count.
        assertEquals(48, lesson.commentsAdapter!!.currentList.count { it?.id != -1 })
        // The new comment appears exactly once, so the second page did not bring it back.
        assertEquals(1, lesson.commentsAdapter!!.currentList.count { it?.comment == "Anyone past lesson 45?" })
        choose(menuOf("Anyone past lesson 45?"), R.id.action_delete)
        confirm()
        // A comment posted before paging can still be deleted after the next page has been merged
        // in.
        assertTrue(lesson.commentsAdapter!!.currentList.none { it?.comment == "Anyone past lesson 45?" })
    }

    /** Scrolls the lesson screen back to the lesson's own row and taps [text] there. */
    private fun tapOnLesson(text: String) {
        // The lesson's own row is at position 0 and may have scrolled out of view after working
        // the comments.
        app.fragment<LessonDetailFragment>().viewBinding.recyclerView.scrollToPosition(0)
        app.settle()
        app.tap(text)
    }

    @Test fun theHtmlLessonShowsItsPage() {
        openFirstChords()
        app.tap(app.activity.getString(R.string.lesson_open_html))
        val page = app.fragment<WebviewFragment>().webView!!
        // The page URL is the server's base URL plus the lesson's file path.
        assertEquals(app.server.baseUrl + "files/lesson103.html", shadowOf(page).lastLoadedUrl)
        // Just opening the HTML page records lesson 103 as fully seen for user 1.
        assertEquals(100, app.server.find("users", 1)!!.getAsJsonObject("seen").getAsJsonObject("103").get("percent").asInt)
    }

    @Test fun materialsListTheAttachmentsAndOpenEach() {
        openFirstChords()
        tapOnLesson("Materials")
        assertTrue(app.fragments().any { it is AttachmentsFragment })
        // Anything but a PDF opens outside the app.
        app.tap("Backing track")
        // The started activity's data is the file's URL on the server.
        assertEquals(app.server.baseUrl + "files/lesson102.mp3", shadowOf(app.activity).nextStartedActivity.dataString)
        app.tap("Chord sheet")
        // A PDF is fetched from the server and then shown in the app's reader.
        assertTrue(app.server.calls.contains("GET files/lesson104.pdf"))
        assertThePdfPageIsDrawn()
    }

    /** The reader shows the served PDF's one page: a blue square on white. */
    private fun assertThePdfPageIsDrawn() {
        val reader = app.fragment<PDFReaderFragment>()
        assertEquals("1 / 1", reader.binding().pageCounter.text.toString())
        // Exactly one shown ImageView in the pager must carry a bitmap.
        val page = app.shown(reader.binding().pdfPager).filterIsInstance<ImageView>().single { it.drawable is BitmapDrawable }
        val bitmap = (page.drawable as BitmapDrawable).bitmap
        // Sampling both the centre and a corner pixel shows the page was drawn and not filled with
        // a single colour.
        assertEquals(Color.BLUE, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
        assertEquals(Color.WHITE, bitmap.getPixel(1, 1))
    }

    @Test fun aPdfLessonOpensInTheReader() {
        openFirstChords()
        // The lesson after "First chords" is the PDF lesson.
        tapOnLesson("Next lesson")
        app.tap("Chord chart")
        assertThePdfPageIsDrawn()
    }

    @Test fun aQuizLessonRunsFromIntroThroughQuestionsToAPassOrAFail() {
        openFirstChords()
        tapOnLesson("Next lesson")
        // Two steps on from "First chords" reaches the quiz lesson.
        tapOnLesson("Next lesson")
        // The quiz runs twice. The right answers give the congratulation formatted with the user's
        // name, and a wrong first answer gives the not-quite message. Running it a second time
        // also shows the quiz can be retaken after finishing.
        for ((answers, result) in listOf(listOf("Am", "Six") to app.activity.getString(R.string.congrats, "Ana"),
                                         listOf("G", "Six") to app.activity.getString(R.string.not_quite))) {
            tapOnLesson(app.activity.getString(R.string.lesson_action))
            assertTrue(app.texts().any { it.startsWith("Chords quiz") })
            app.tap(app.activity.getString(R.string.quiz_start))
            // A question can't be passed over: Save waits for an answer.
            assertFalse(app.fragment<QuizFragment>().requireView().findViewById<View>(R.id.questionButton)!!.isEnabled)
            for (answer in answers) {
                app.tap(answer)
                app.tap(app.activity.getString(R.string.common_save))
            }
            // On failure, the message lists every text that was shown.
            assertTrue(app.texts().toString(), app.texts().contains(result))
            app.tap(app.activity.getString(R.string.quiz_finish))
            assertTrue(app.fragments().none { it is QuizFragment })
        }
    }

    @Test fun aNoteSavedFromTheNotebookIsNotTakenByTheNextLessonOpened() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        // The notebook is reached from the profile tab here, not from a lesson.
        app.tab(R.id.profileFragment)
        app.tap(app.activity.getString(R.string.title_my_notebook))
        app.tap("Practise C to G changes")
        app.fragment<EditNotebookFragment>().editNotebookBinding.noteEdt.setText("Practise C to G, then Am")
        app.tap(app.activity.getString(R.string.common_save))
        // Saving updates note 801 in place.
        assertEquals("Practise C to G, then Am", app.server.find("notes", 801)!!.get("annotation").asString)
        // Back to the profile, then a lesson without a note: its notebook opens empty and keeps its own note.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        app.tab(R.id.homeFragment)
        app.click(app.views<MaterialCardView>().first())
        app.settle()
        app.tap("Holding the guitar")
        tapOnLesson("Notebook")
        val editor = app.fragment<EditNotebookFragment>()
        // An empty editor shows that the text of the note edited earlier was not carried over.
        assertEquals("", editor.editNotebookBinding.noteEdt.text.toString())
        editor.editNotebookBinding.noteEdt.setText("Thumb behind the neck")
        app.tap(app.activity.getString(R.string.common_save))
        assertEquals("Practise C to G, then Am", app.server.find("notes", 801)!!.get("annotation").asString)
        // The new note is stored under lesson 101, and note 801 is left as it was.
        assertEquals("Thumb behind the neck", app.server.list("notes").map { it.asJsonObject }.single { it.get("lesson_id").asInt == 101 }.get("annotation").asString)
    }

    @Test fun aLessonsNoteIsWrittenAndEditedFromTheLesson() {
        openFirstChords()
        tapOnLesson("Notebook")
        var editor = app.fragment<EditNotebookFragment>()
        // Lesson 103 opens with its seeded note.
        assertEquals("Practise C to G changes", editor.editNotebookBinding.noteEdt.text.toString())
        editor.editNotebookBinding.noteEdt.setText("Practise C to G, then Am")
        app.tap(app.activity.getString(R.string.common_save))
        // Saving an existing note is also sent as a POST, and note 801 is updated rather than
        // copied.
        assertTrue(app.server.calls.contains("POST notes"))
        assertEquals("Practise C to G, then Am", app.server.find("notes", 801)!!.get("annotation").asString)
        // Back on the lesson, its note is the one saved.
        tapOnLesson("Notebook")
        editor = app.fragment<EditNotebookFragment>()
        assertEquals("Practise C to G, then Am", editor.editNotebookBinding.noteEdt.text.toString())
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()

        // The next lesson has no note yet: a new one is written.
        tapOnLesson("Next lesson")
        tapOnLesson("Notebook")
        editor = app.fragment<EditNotebookFragment>()
        // Lesson 104 has no note, so its editor opens empty.
        assertEquals("", editor.editNotebookBinding.noteEdt.text.toString())
        editor.editNotebookBinding.noteEdt.setText("Barre chords: press harder")
        app.tap(app.activity.getString(R.string.common_save))
        val note = app.server.list("notes").map { it.asJsonObject }.single { it.get("lesson_id").asInt == 104 }
        assertEquals("Barre chords: press harder", note.get("annotation").asString)
        // The new note belongs to the signed-in user.
        assertEquals(1, note.get("user_id").asInt)

        // The profile's notebook lists both notes, and a note opens to be read: back to the
        // product, then to the home, where the bar shows.
        repeat(2) {
            app.activity.onBackPressedDispatcher.onBackPressed()
            app.settle()
        }
        app.tab(R.id.profileFragment)
        app.tap(app.activity.getString(R.string.title_my_notebook))
        // The profile's notebook loads the notes from the server.
        assertTrue(app.server.calls.contains("GET notes"))
        assertTrue(app.texts().containsAll(listOf("Practise C to G, then Am", "Barre chords: press harder")))
        app.tap("Barre chords: press harder")
        editor = app.fragment<EditNotebookFragment>()
        assertEquals("Barre chords: press harder", editor.editNotebookBinding.noteEdt.text.toString())
        // Edited from the notebook, the note is saved under its own lesson.
        editor.editNotebookBinding.noteEdt.setText("Barre chords: roll the finger")
        app.tap(app.activity.getString(R.string.common_save))
        val notes = app.server.list("notes").map { it.asJsonObject }.filter { it.get("user_id").asInt == 1 }
        // User 1 has exactly two notes, in this order, so the edit made from the notebook kept the
        // note under lesson 104 and did not add a third.
        assertEquals(listOf(801 to 103, note.get("id").asInt to 104), notes.map { it.get("id").asInt to it.get("lesson_id").asInt })
        // The last of the two notes, the one for lesson 104, holds the edited text.
        assertEquals("Barre chords: roll the finger", notes.last().get("annotation").asString)
    }
}
