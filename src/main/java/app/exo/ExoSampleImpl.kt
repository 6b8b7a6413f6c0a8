package app.exo

import androidx.media3.datasource.cache.ContentMetadata

/**
 * Cache metadata of one content item: raw values by name (e.g. "exo_len", the content length as
 * eight big-endian bytes).
 */
class ExoSampleImpl(val metadata: Map<String, ByteArray>) : ContentMetadata {
    override fun get(key: String, defaultValue: ByteArray?): ByteArray? =
        metadata[key]?.copyOf() ?: defaultValue

    override fun get(key: String, defaultValue: String?): String? =
        metadata[key]?.let { String(it, Charsets.UTF_8) } ?: defaultValue

    override fun get(key: String, defaultValue: Long): Long =
        metadata[key]?.let { java.nio.ByteBuffer.wrap(it).long } ?: defaultValue

    override fun contains(key: String): Boolean = metadata.containsKey(key)
}
