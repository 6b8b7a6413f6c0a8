// Stand-in for emoji2's minified SpannableBuilder: spans go onto the wrapped spannable text.
package emoji

import android.text.Spannable

class SpannableWrapper(@JvmField val spannable: Spannable) : CharSequence by spannable {
    fun setSpan(span: GlyphSpan, start: Int, end: Int, flags: Int) {
        spannable.setSpan(span.span, start, end, flags)
    }

    override fun toString(): String = spannable.toString()
}
