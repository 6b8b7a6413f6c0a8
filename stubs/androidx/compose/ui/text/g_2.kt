// Stands in for a shrunk Compose text layout holder: a is its TextLayoutResult, whose a is the
// layout input, whose a is the laid-out text.
package androidx.compose.ui.text

class g_2(@JvmField val a: Result) {
    /** Stands in for TextLayoutResult: a is its layout input. */
    class Result(@JvmField val a: Input)

    /** Stands in for TextLayoutInput: a is the text. */
    class Input(@JvmField val a: String)
}
