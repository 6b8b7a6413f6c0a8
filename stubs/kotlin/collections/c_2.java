// Stands in for the shrunk Kotlin ArraysKt copyInto helpers (c_2): O copies ints, P objects, both
// as System.arraycopy of source[start, end) to destination at destinationOffset.
package kotlin.collections;

public final class c_2 {
    private c_2() {
    }

    public static void O(int destinationOffset, int start, int[] source, int[] destination, int end) {
        System.arraycopy(source, start, destination, destinationOffset, end - start);
    }

    public static void P(int destinationOffset, int start, Object[] source, int end, Object[] destination) {
        System.arraycopy(source, start, destination, destinationOffset, end - start);
    }
}
