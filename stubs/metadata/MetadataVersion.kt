// Stand-in for kotlin-reflect's minified metadata version: DEFAULT is the served current version.
package metadata

class MetadataVersion(@JvmField val version: kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion) {
    companion object {
        @JvmField
        val DEFAULT: MetadataVersion =
            MetadataVersion(kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion.INSTANCE)
    }
}
