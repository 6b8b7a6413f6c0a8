package subtitles

/**
 * One encoded subtitle sample: [data] (encoded cues) that starts at [timeUs].
 */
class Frame(@JvmField val data: ByteArray, @JvmField val timeUs: Long)
