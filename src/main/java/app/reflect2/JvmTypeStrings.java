package app.reflect2;

/**
 * Text forms of JVM types as used in descriptors.
 */
public final class JvmTypeStrings {
    private JvmTypeStrings() {
    }

    /**
     * The one-letter descriptor of the primitive type, e.g. "Z" for boolean and "I" for int.
     */
    public static String describe(JvmPrimitiveSignature type) {
        return ((JvmPrimitiveWrapper) type).primitiveType.getDesc();
    }
}
