/*
 * Concrete signature that wraps a single JvmPrimitiveType; its string form comes from the
 * inherited toString.
 */
package app.reflect2;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public final class JvmPrimitiveWrapper extends JvmPrimitiveSignature {
    public final JvmPrimitiveType primitiveType;

    public JvmPrimitiveWrapper(final JvmPrimitiveType primitiveType) {
        this.primitiveType = primitiveType;
    }
}
