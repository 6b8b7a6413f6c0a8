package app.collection

/**
 * An open-addressing hash map. [metadata] holds one byte a slot, eight slots a word: 0x80 for an
 * empty slot, else the low seven bits of the key's hash; the slot's key is in [keys] at the same index.
 * The last slot stays empty, as the scans of the table read seven slots of the last word.
 */
class FlatHashMap {
    @JvmField
    var keys: Array<Any?> = arrayOfNulls(8)

    @JvmField
    var values: Array<Any?> = arrayOfNulls(8)

    @JvmField
    var metadata: LongArray = emptyMetadata(8)

    private var size: Int = 0

    operator fun get(key: Any?): Any? {
        val index: Int = find(key)
        return if (index < 0) null else values[index]
    }

    operator fun set(key: Any?, value: Any?) {
        if ((size + 1) * 8 > keys.size * 7) grow()
        var index: Int = find(key)
        if (index < 0) {
            index = hash(key) and (keys.size - 1)
            while (slot(index) < 128 || index == keys.size - 1) index = (index + 1) and (keys.size - 1)
            setSlot(index, (hash(key) and 0x7f).toLong())
            keys[index] = key
            size++
        }
        values[index] = value
    }

    fun clear() {
        keys.fill(null)
        values.fill(null)
        metadata = emptyMetadata(keys.size)
        size = 0
    }

    private fun find(key: Any?): Int {
        var index: Int = hash(key) and (keys.size - 1)
        for (i in keys.indices) {
            if (slot(index) >= 128 && index != keys.size - 1) return -1
            if (keys[index] == key) return index
            index = (index + 1) and (keys.size - 1)
        }
        return -1
    }

    private fun grow() {
        val oldKeys: Array<Any?> = keys
        val oldValues: Array<Any?> = values
        val capacity: Int = keys.size * 2
        keys = arrayOfNulls(capacity)
        values = arrayOfNulls(capacity)
        metadata = emptyMetadata(capacity)
        size = 0
        for (i in oldKeys.indices) {
            if (oldKeys[i] != null || oldValues[i] != null) set(oldKeys[i], oldValues[i])
        }
    }

    private fun slot(index: Int): Long = (metadata[index shr 3] ushr ((index and 7) shl 3)) and 0xffL

    private fun setSlot(index: Int, value: Long) {
        val shift: Int = (index and 7) shl 3
        metadata[index shr 3] = (metadata[index shr 3] and (0xffL shl shift).inv()) or (value shl shift)
    }

    private fun hash(key: Any?): Int {
        val h: Int = key.hashCode() * -0x3361d2af
        return h xor (h ushr 16)
    }

    private companion object {
        /** All slots empty, plus one closing word. */
        fun emptyMetadata(capacity: Int): LongArray =
            LongArray(capacity / 8 + 1) { -0x7f7f7f7f7f7f7f80L }
    }
}
