/*
 * Abstract base for JVM primitive type signatures. It exposes one shared JvmPrimitiveWrapper per
 * primitive type as a constant, and toString hands the instance to JvmTypeStrings.describe.
 */
package app.reflect2;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public abstract class JvmPrimitiveSignature {
    /**
     * These fields hold subclass instances created in the base class's static initializer, so the
     * first use of either class initializes both.
     */
    public static final JvmPrimitiveWrapper booleanType = new JvmPrimitiveWrapper(JvmPrimitiveType.BOOLEAN);
    public static final JvmPrimitiveWrapper charType = new JvmPrimitiveWrapper(JvmPrimitiveType.CHAR);
    public static final JvmPrimitiveWrapper byteType = new JvmPrimitiveWrapper(JvmPrimitiveType.BYTE);
    public static final JvmPrimitiveWrapper shortType = new JvmPrimitiveWrapper(JvmPrimitiveType.SHORT);
    public static final JvmPrimitiveWrapper intType = new JvmPrimitiveWrapper(JvmPrimitiveType.INT);
    public static final JvmPrimitiveWrapper floatType = new JvmPrimitiveWrapper(JvmPrimitiveType.FLOAT);
    public static final JvmPrimitiveWrapper longType = new JvmPrimitiveWrapper(JvmPrimitiveType.LONG);
    public static final JvmPrimitiveWrapper doubleType = new JvmPrimitiveWrapper(JvmPrimitiveType.DOUBLE);

    @Override
    public final String toString() {
        return JvmTypeStrings.describe(this);
    }
}
