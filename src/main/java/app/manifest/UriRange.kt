package app.manifest

/** A byte range of a URI in a DASH manifest. */
typealias UriRange = androidx.media3.exoplayer.dash.manifest.RangedUri
