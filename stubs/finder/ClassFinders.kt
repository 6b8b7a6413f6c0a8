// Stand-in for kotlin-reflect's minified KotlinClassFinderKt: finds a Kotlin class through the
// class-loader holder (tag 19) of app.media3.TaggedHolder.
package finder

import app.media3.TaggedHolder
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import metadata.MetadataVersion

object ClassFinders {
    @JvmStatic
    fun findKotlinClass(finder: TaggedHolder, classId: ClassId, version: MetadataVersion): ReflectKotlinClass? =
        finder.loadClassInfo(classId, version)?.kotlinClass
}
