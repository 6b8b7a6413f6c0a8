// Stands in for Compose runtime's shrunk Applier (c_2): d is move, e is remove, handed on to the
// served Applier.
package F0;

import androidx.compose.runtime.Applier;

public interface c_2 extends Applier<Object> {
    /** Moves {@code count} nodes from index {@code from} to index {@code to}. */
    default void d(int from, int to, int count) {
        move(from, to, count);
    }

    /** Removes {@code count} nodes starting at {@code index}. */
    default void e(int index, int count) {
        remove(index, count);
    }
}
