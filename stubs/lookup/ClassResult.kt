// Stand-in for kotlin-reflect's minified KotlinClassFinder.Result.KotlinClass: the Kotlin class
// found; defaults tells which constructor arguments were left to their defaults (no byte content).
package lookup

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass

class ClassResult(@JvmField val kotlinClass: ReflectKotlinClass, @JvmField val defaults: Int)
