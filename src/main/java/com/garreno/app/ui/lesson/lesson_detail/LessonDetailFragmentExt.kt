package com.garreno.app.ui.lesson.lesson_detail

import com.garreno.app.ui.main.audio_player.AudioPlayerFragment
import com.garreno.app.ui.main.exoplayer_video.ExoPlayerVideoFragment
import com.garreno.app.ui.main.exoplayer_video.player
import com.garreno.persistence.model.Lesson
import notebook.NotebookToNewNoteAction

/**
 * Set up once per fragment instance, from onCreate: the shared-axis enter transition, matching the
 * exit transition set before each navigation away.
 */
fun LessonDetailFragment.initialize() {
    setSharedAxisXEnterTransitions()
}

/**
 * Pauses the child media player ("media_fragment") without stopping it, so it can resume: the
 * video player records wasPlaying first; the audio player pauses its media controller.
 */
fun LessonDetailFragment.pauseMediaFragment() {
    val fragment = childFragmentManager.findFragmentByTag("media_fragment")
    if (fragment is ExoPlayerVideoFragment) {
        fragment.wasPlaying = fragment.player?.isPlaying == true
        fragment.player?.pause()
    } else if (fragment is AudioPlayerFragment) {
        fragment.mediaController?.controller?.pause()
    }
}

/**
 * Opens the notebook editor on the lesson's note (a new note when it has none); the saved note
 * comes back under "note_result_key".
 */
fun LessonDetailFragment.showLessonNotes(lesson: Lesson) {
    navigateSafely(navController, NotebookToNewNoteAction(lesson.annotation, true, lesson.id ?: 0))
}
