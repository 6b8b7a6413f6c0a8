// Stands in for Media3's minified M2.G_2, the served androidx.media3.common.MediaItem.
package M2

typealias G_2 = androidx.media3.common.MediaItem
