// Stands in for RecyclerView's minified fast scroller (FastScroller, package-private in the served
// recyclerview): the scrollbar state that CommunityScrollListener kind 4 updates on each scroll.
package androidx.recyclerview.widget

class A_2(
    /** The list whose scrollbars are drawn. */
    @JvmField val s: RecyclerView,
    /** The shortest range (px) that still gets a scrollbar. */
    @JvmField val a: Int
) {
    /** The list's height and width. */
    @JvmField var r: Int = 0
    @JvmField var q: Int = 0
    /** Whether a vertical and a horizontal scrollbar are needed. */
    @JvmField var t: Boolean = false
    @JvmField var u: Boolean = false
    /** The vertical thumb's centre and height, the horizontal thumb's centre and width. */
    @JvmField var l: Int = 0
    @JvmField var k: Int = 0
    @JvmField var o: Int = 0
    @JvmField var n: Int = 0
    /** 0 hidden, 1 visible, 2 dragging. */
    @JvmField var v: Int = 0

    /** Sets the state and redraws the list with the scrollbars shown or hidden. */
    fun f(state: Int) {
        v = state
        s.invalidate()
    }
}
