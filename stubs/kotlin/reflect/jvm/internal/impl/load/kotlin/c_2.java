// Stands in for kotlin-reflect's minified DeserializedDescriptorResolver: f reads a Kotlin class's
// data through the served resolver.
package kotlin.reflect.jvm.internal.impl.load.kotlin;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;

public final class c_2 {
    public final DeserializedDescriptorResolver resolver;

    public c_2(DeserializedDescriptorResolver resolver) {
        this.resolver = resolver;
    }

    public ClassData f(KotlinJvmBinaryClass kotlinClass) {
        return resolver.readClassData$descriptors_jvm(kotlinClass);
    }
}
