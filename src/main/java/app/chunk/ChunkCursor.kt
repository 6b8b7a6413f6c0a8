package app.chunk

/** Walks a list of media chunks. */
interface ChunkCursor {
    /** Moves to the next chunk; false when there is none. */
    fun next(): Boolean

    /** Goes back to before the first chunk. */
    fun reset()

    /** The current chunk's start time. */
    fun getStartTime(): Long

    /** The current chunk's end time. */
    fun getEndTime(): Long
}
