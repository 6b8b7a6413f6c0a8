package com.garreno.app

import android.content.ComponentName
import android.view.View
import android.widget.TextView
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.recyclerview.widget.RecyclerView
import app.player2.Playing
import com.google.android.material.card.MaterialCardView
import com.garreno.app.databinding.CastTVFragmentBinding
import com.garreno.app.ui.lesson.lesson_detail.media.service.MediaService
import com.garreno.app.ui.lesson.lesson_detail.media.service.PlaybackController
import com.garreno.app.ui.lesson.lesson_detail.LessonDetailFragment
import com.garreno.app.ui.main.audio_player.AudioPlayerFragment
import com.garreno.app.ui.main.cast_tv.CastTVFragment
import com.garreno.app.ui.main.exoplayer_video.ExoPlayerVideoFragment
import com.garreno.app.ui.main.product_detail.ProductDetailFragment
import com.garreno.app.ui.main.product_detail.web_videoplayer.WebVideoPlayerFragment
import com.garreno.app.ui.notebook.edit_notebook.EditNotebookFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * Video and sound lessons play in the app's players through MediaService (bound as the system
 * binds it), with the seed's short clips; a web-player lesson is cast to a TV paired by its code.
 */
@RunWith(RobolectricTestRunner::class)
class MediaTest {
    @get:Rule val app = AppRule()

    /** Signs Ana in and opens her product, Guitar for Beginners. */
    private fun openProduct() {
        app.launch()
        app.signIn("ana@example.com", "secret123")
        app.click(app.views<MaterialCardView>().first())
        app.settle()
    }

    private fun seenPercent(lessonId: Int): Int? =
        app.server.find("users", 1)!!.getAsJsonObject("seen")?.getAsJsonObject(lessonId.toString())?.get("percent")?.asInt

    @Test fun aSoundLessonPlaysItsAudioAndTheServerLearnsHowFarItWasHeard() {
        app.server.state.getAsJsonObject("configs").addProperty("automatic_next_lesson", true)
        openProduct()
        // Tapped without AppRule.tap's long wait: the seed's clip lasts about three seconds.
        var row: View? = app.views<TextView>().first { it.text.toString() == "Tuning by ear" }
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        app.click(row)
        app.settle(1)
        val player = app.fragment<AudioPlayerFragment>()
        val controller = player.mediaController!!.controller!!
        app.waitFor { controller.isPlaying }
        assertEquals("102", controller.currentMediaItem?.mediaId)
        assertTrue(app.server.calls.contains("GET files/lesson102.mp3"))
        assertTrue("shown: ${app.texts()}", app.texts().contains("0:03"))

        // The play/pause button (id 2131363024) pauses part-way: the service reports how far it got.
        app.click(app.views<View>().first { it.id == 2131363024 })
        app.settle(1)
        assertTrue(seenPercent(102)!! in 1..99)
        assertEquals(Playing(false), app.koin<PlaybackController>().playbackState.value)

        // Played on to the end, the lesson is reported whole, and with the automatic next lesson
        // on the "next up" countdown shows. Cancel hides it, and after the notebook's editor and
        // back the lesson stays, without the countdown.
        val lesson = app.fragment<LessonDetailFragment>()
        val overlay = lesson.viewBinding.nextLessonOverlay
        // The countdown's frames come as the clock goes, not all at once.
        ShadowChoreographer.setPaused(true)
        app.click(app.views<View>().first { it.id == 2131363024 })
        app.waitFor { overlay.cancelButton.isShown && overlay.cancelButton.width > 0 }
        app.click(overlay.cancelButton)
        app.settle(1)
        assertFalse(overlay.root.isShown)
        app.waitFor { seenPercent(102) == 100 }
        assertEquals(100, seenPercent(102))
        app.tap("Notebook")
        assertTrue(app.fragments().any { it is EditNotebookFragment })
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        assertEquals(102, app.fragment<LessonDetailFragment>().getLesson().id)
        assertFalse(lesson.viewBinding.nextLessonOverlay.root.isShown)

        // Played to its end again, the countdown shows and then opens the next lesson.
        app.click(app.views<View>().first { it.id == 2131363024 })
        app.waitFor { lesson.viewBinding.nextLessonOverlay.root.isShown }
        app.settle()
        assertEquals(103, app.fragment<LessonDetailFragment>().getLesson().id)
    }

    @Test fun aVideoLessonPlaysItsVideoInTheAppsPlayer() {
        openProduct()
        app.tap("Holding the guitar")
        assertTrue(app.fragments().none { it is WebVideoPlayerFragment })
        val item = app.fragment<ExoPlayerVideoFragment>().mediaController!!.currentMediaItem!!
        assertEquals("101", item.mediaId)
        assertEquals(app.server.baseUrl + "files/lesson101.mp4", item.localConfiguration?.uri.toString())
        assertTrue(app.server.calls.contains("GET files/lesson101.mp4"))
        app.waitFor { seenPercent(101) == 100 }
        assertEquals(100, seenPercent(101))
    }

    @Test fun aWebVideoLessonIsPlayedOnTheTvPairedByItsCode() {
        openProduct()
        app.views<RecyclerView>().first().scrollBy(0, 3000)
        app.settle()
        app.tap("Strumming patterns")
        val cast = app.fragment<WebVideoPlayerFragment>().viewBinding.castBtn
        assertEquals(View.VISIBLE, cast.visibility)
        app.click(cast)
        app.settle()
        val screen = app.fragment<CastTVFragment>().binding as CastTVFragmentBinding

        // A code no TV shows is refused: the screen stays and nothing plays.
        screen.codeEdt.setText("ZZZ999")
        app.click(screen.submitButton)
        app.settle()
        assertTrue(app.fragments().any { it is CastTVFragment })
        assertFalse(app.server.calls.contains("POST tv/play"))

        screen.codeEdt.setText("ABC123")
        app.click(screen.submitButton)
        app.settle()
        assertTrue(app.fragments().any { it is ProductDetailFragment })
        val playing = app.server.state.getAsJsonArray("tvs")[0].asJsonObject.getAsJsonObject("playing")
        assertEquals("Living room TV", playing.get("tvName").asString)
        assertEquals("strum-106", playing.get("videoId").asString)
        assertEquals("vimeo", playing.get("videoHost").asString)
        assertEquals("106", playing.get("lessonId").asString)
        assertEquals("token-ana", playing.get("token").asString)
    }

    @Test fun playFromTheSystemsControlsBeforeAnyLessonGivesTheServiceAnItemToResume() {
        app.launch()
        val context = app.activity
        val connecting = MediaController.Builder(context, SessionToken(context, ComponentName(context, MediaService::class.java))).buildAsync()
        app.settle(1)
        val controller = connecting.get()
        try {
            controller.play()
            app.settle(1)
            assertEquals(1, controller.mediaItemCount)
        } finally {
            controller.release()
        }
    }
}
