package app.render

/** Where an audio renderer's events go: its listener, told on its handler's thread. */
typealias AudioEventDispatcher = audio.AudioRenderer.EventDispatcher
