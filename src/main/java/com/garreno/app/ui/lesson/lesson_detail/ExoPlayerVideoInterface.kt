package com.garreno.app.ui.lesson.lesson_detail

/**
 * Marks a parent screen that hosts the video player fragment; the player keeps a reference to it
 * while attached.
 */
interface ExoPlayerVideoInterface
