package app.descriptors

import app.names.SimpleName
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation

/** Finds classifiers (classes, type aliases) declared in a scope by name. */
interface ClassifierScope {
    /** The classifier called [name], or null when the scope has none. */
    fun findClassifier(name: SimpleName, location: LookupLocation): DeclarationSymbol?
}
