package com.garreno.app.ui.lesson.lesson_detail.media.service

import actions.MediaServiceAction
import app.player2.Ended
import app.player2.PlaybackState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the service's playback state: when a lesson plays to its end, its progress is saved.
 */
internal class LessonViewHolder(private val service: MediaService) : FlowCollector<PlaybackState> {

    override suspend fun emit(value: PlaybackState) {
        if (value is Ended) {
            MediaServiceAction(service, 1).invoke()
        }
    }
}
