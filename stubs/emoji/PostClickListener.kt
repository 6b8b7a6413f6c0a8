// Stand-in for emoji2's minified EmojiProcessor.EmojiProcessCallback: told of each emoji found in
// the text, then asked for the result.
package emoji

interface PostClickListener<T> {
    fun addSpan(text: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean

    fun getResult(): T
}
