package app.chunk

/** Maps a time onto the chunk timeline. */
interface ChunkIndex {
    fun transform(value: Long): Long
}
