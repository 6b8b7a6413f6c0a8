package app.support

/** Something that counts codecs. */
interface CountResult {
    fun getCodecCount(): Int
}
