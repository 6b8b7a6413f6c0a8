// Stands in for kotlin-reflect's minified reflectClassUtil: a is the served getClassId.
package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class a_2 {
    private a_2() {}

    public static ClassId a(Class<?> klass) {
        return ReflectClassUtilKt.getClassId(klass);
    }
}
