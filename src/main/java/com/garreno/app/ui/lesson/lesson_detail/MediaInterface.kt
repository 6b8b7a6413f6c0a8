package com.garreno.app.ui.lesson.lesson_detail

import android.os.Bundle

/**
 * What a lesson's media child asks of the lesson screen that holds it: set the media up with a
 * bundle, then open it.
 */
interface MediaInterface {
    fun setup(bundle: Bundle)
    fun open()
}
