// Stand-in for emoji2's minified emoji span: the served TypefaceEmojiSpan drawing the glyph.
package emoji

import androidx.emoji2.text.EmojiSpan
import androidx.emoji2.text.TypefaceEmojiSpan

class GlyphSpan(glyph: EmojiGlyph) {
    @JvmField
    val span: EmojiSpan = TypefaceEmojiSpan(glyph.rasterizer)
}
