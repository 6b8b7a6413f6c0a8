// Stand-in for kotlin-reflect's minified class loading helper: hands on to the served
// ReflectJavaClassFinderKt.tryLoadClass (null when the class isn't there).
package loading

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinderKt

object ClassLoading {
    @JvmStatic
    fun tryLoadClass(fqName: String, classLoader: ClassLoader): Class<*>? =
        ReflectJavaClassFinderKt.tryLoadClass(classLoader, fqName)
}
