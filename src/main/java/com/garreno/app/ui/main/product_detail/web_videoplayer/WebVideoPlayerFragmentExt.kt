package com.garreno.app.ui.main.product_detail.web_videoplayer

/** In picture-in-picture only the video shows: the overlay buttons are hidden. */
fun WebVideoPlayerFragment.onEnterPictureInPicture() = hideUnavailableControls()

/** Leaving picture-in-picture shows the overlay buttons that apply again. */
fun WebVideoPlayerFragment.onExitPictureInPicture() = updateControlVisibility()

fun WebVideoPlayerFragment.hideController() = hideUnavailableControls()

fun WebVideoPlayerFragment.showController() = updateControlVisibility()
