// Stand-in for emoji2's minified glyph (TypefaceEmojiRasterizer with its flags): the served
// rasterizer and the flags of its match (bit 4: leave the emoji as text).
package emoji

import androidx.emoji2.text.TypefaceEmojiRasterizer

class EmojiGlyph(@JvmField val rasterizer: TypefaceEmojiRasterizer, @JvmField val flags: Int)
