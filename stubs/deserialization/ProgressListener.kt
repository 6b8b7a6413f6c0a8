// Stand-in for kotlin-reflect's minified ClassDataFinder: the class data of a class id.
package deserialization

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData

interface ProgressListener {
    fun findKotlinClass(classId: ClassId): ClassData?
}
