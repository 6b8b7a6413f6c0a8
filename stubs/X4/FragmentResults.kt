// Stand-in for kotlin-reflect's minified DescriptorResolverUtils holder (X4.FragmentResults):
// findValueParameter is getAnnotationParameterByName, read here from the annotation class by reflection.
package X4

import ia.N_2
import ia.O_2

object FragmentResults {
    /** The parameter of [annotationClass] called [name], or null when it has none (or is unknown). */
    @JvmStatic
    fun findValueParameter(name: Ea.f_2, annotationClass: Class<*>?): N_2? {
        val method = annotationClass?.declaredMethods?.firstOrNull { it.name == name.b() } ?: return null
        return O_2(name, method.returnType)
    }
}
