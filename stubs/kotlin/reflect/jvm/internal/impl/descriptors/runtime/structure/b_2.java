// Stands in for kotlin-reflect's minified ReflectJavaClass: a is the Java class, d its fully
// qualified name, read through the served ReflectJavaClass.
package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class b_2 {
    public final Class<?> a;

    public b_2(Class<?> klass) {
        this.a = klass;
    }

    public FqName d() {
        return new ReflectJavaClass(a).getFqName();
    }
}
