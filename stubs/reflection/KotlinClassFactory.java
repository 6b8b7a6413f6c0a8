// Stands in for kotlin-reflect's minified ReflectKotlinClass.Factory: hands on to the served one
// (null when the class has no Kotlin header).
package reflection;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;

public final class KotlinClassFactory {
    private KotlinClassFactory() {}

    public static ReflectKotlinClass create(Class<?> klass) {
        return ReflectKotlinClass.Factory.create(klass);
    }
}
