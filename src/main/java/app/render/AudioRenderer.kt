package app.render

/** An audio renderer, which reports its events through its event dispatcher. */
typealias AudioRenderer = audio.AudioRenderer
