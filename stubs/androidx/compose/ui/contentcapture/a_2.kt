// Stand-in for Compose's minified content-capture manager androidx.compose.ui.contentcapture.a_2
// (AndroidContentCaptureManager, internal to compose-ui): it diffs the semantics tree of [a] against
// its last snapshot and tells [listener] which nodes appeared, disappeared or changed text.
package androidx.compose.ui.contentcapture

import android.view.View
import androidx.collection.MutableIntObjectMap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import app.semantics.SemanticsEntry
import app.semantics.SemanticsNodeHolder

class a_2(
    /** The compose view whose semantics are captured. */
    @JvmField val a: Owner,
    /** Told about changes; capture is enabled while it is set. */
    @JvmField var listener: Listener?
) {
    /** The last snapshot of each node, by id. */
    @JvmField
    val Z: MutableIntObjectMap<SemanticsEntry> = MutableIntObjectMap()

    /** The snapshot of the root node. */
    @JvmField
    var k0: SemanticsEntry = SemanticsEntry(a.p.rootNode(), NodeMap(emptyList()))

    /** Whether a check for changes is pending. */
    @JvmField
    var t0: Boolean = false

    /** Whether content capture is on. */
    fun e(): Boolean = listener != null

    /** The nodes of the current tree, by id. */
    fun d(): NodeMap {
        val nodes = ArrayList<SemanticsNode>()
        val pending = ArrayDeque<SemanticsNode>()
        pending.add(a.p.rootNode())
        while (pending.isNotEmpty()) {
            val node = pending.removeFirst()
            nodes.add(node)
            pending.addAll(node.children)
        }
        return NodeMap(nodes)
    }

    /** Reports the children of [node] (and below) that are gone since [previous]. */
    fun l(node: SemanticsNode, previous: SemanticsEntry) {
        val current = node.children.map { it.id }.toSet()
        for (id in previous.childIds) if (id !in current) listener?.onDisappeared(id)
        for (child in node.children) Z.get(child.id)?.let { l(child, it) }
    }

    /** Reports the children of [node] (and below) that are new since [previous]. */
    fun j(node: SemanticsNode, previous: SemanticsEntry) {
        for (child in node.children) {
            val old = Z.get(child.id)
            if (child.id !in previous.childIds || old == null) listener?.onAppeared(child) else j(child, old)
        }
    }

    /** Reports the new [text] of node [id]. */
    fun k(id: Int, text: String) {
        listener?.onTextChanged(id, text)
    }

    /** The view that owns the semantics tree; [p] is its semantics. */
    class Owner(private val view: View, @JvmField val p: Semantics) {
        /** Measures and lays the view out again at its size, so the tree is up to date. */
        fun t(sendPointerUpdate: Boolean) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
            )
            view.layout(view.left, view.top, view.right, view.bottom)
        }
    }

    /** The semantics of a compose view. */
    class Semantics(private val owner: SemanticsOwner) {
        fun rootNode(): SemanticsNode = owner.unmergedRootSemanticsNode
    }

    /** Told what changed in the captured tree. */
    interface Listener {
        fun onAppeared(node: SemanticsNode)

        fun onDisappeared(id: Int)

        fun onTextChanged(id: Int, text: String)
    }

    /**
     * Nodes by id, laid out as a scatter map: [metadata] holds one control byte per slot (below
     * 128 for a used slot, 0x80 for an empty one, 0xFF for the end), eight to a word.
     */
    class NodeMap(nodes: List<SemanticsNode>) {
        @JvmField
        val keys: IntArray

        @JvmField
        val values: Array<Any?>

        @JvmField
        val metadata: LongArray

        init {
            // Capacity is a multiple of eight minus one, so the last word ends with the end byte.
            val groups = nodes.size / 8 + 1
            val capacity = groups * 8 - 1
            keys = IntArray(capacity + 1)
            values = arrayOfNulls(capacity + 1)
            metadata = LongArray(groups + 1) { -9187201950435737472L }
            nodes.forEachIndexed { slot, node ->
                keys[slot] = node.id
                values[slot] = SemanticsNodeHolder(node)
                val shift = (slot and 7) * 8
                metadata[slot shr 3] = metadata[slot shr 3] and (0xffL shl shift).inv()
            }
            val endShift = (capacity and 7) * 8
            metadata[capacity shr 3] = metadata[capacity shr 3] or (0xffL shl endShift)
        }

        fun get(id: Int): Any? {
            val slot = keys.indices.firstOrNull { keys[it] == id && values[it] != null } ?: return null
            return values[slot]
        }
    }
}
