package app.names

import kotlin.reflect.jvm.internal.impl.name.FqName

/** Identifies a class by its package and its name relative to that package (Outer.Inner). */
data class ClassIdentifier(val packageFqName: FqName, val relativeClassName: FqName) {
    fun packageName(): FqName = packageFqName
}
