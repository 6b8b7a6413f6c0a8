// Stand-in for Koin's minified BeanDefinition (org.koin.core.definition.a_2): a is its scope qualifier,
// b its primary type, c its qualifier, all read from the served BeanDefinition it wraps.
package org.koin.core.definition

import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

class a_2(val definition: BeanDefinition<*>) {
    /** The scope qualifier. */
    val a: Qualifier get() = definition.scopeQualifier

    /** The primary type. */
    val b: KClass<*> get() = definition.primaryType

    /** The qualifier, if any. */
    val c: Qualifier? get() = definition.qualifier
}
