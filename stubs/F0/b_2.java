// Stands in for Compose runtime's shrunk static holder b_2 (merged slot-table helpers): K removes
// the current group, v raises a runtime error, i is a group's size, m an anchor's place in the
// sorted anchor list.
package F0;

import java.util.ArrayList;

public final class b_2 {
    private b_2() {
    }

    /**
     * Removes the writer's current group with its data slots; each remembered observer held in
     * them is added to the state's forgotten list.
     */
    public static void K(e0_2 composer, o_2 state) {
        int group = composer.t;
        int address = composer.p(group);
        int size = i(address, composer.b);
        int dataStart = composer.f(address, composer.b);
        int dataEnd = composer.f(composer.p(group + size), composer.b);
        for (int index = dataStart; index < dataEnd; index++) {
            Object slot = composer.c[composer.g(index)];
            if (slot instanceof Z_2) {
                state.d.add(slot);
            }
        }
        composer.D(group, size);
        composer.E(dataStart, dataEnd - dataStart, group - 1);
    }

    /** Throws the runtime error {@code message}. */
    public static void v(String message) {
        throw new IllegalStateException("Compose Runtime internal error: " + message);
    }

    /** The size (in groups) of the group at {@code address}. */
    public static int i(int address, int[] groups) {
        return groups[address * 5 + 3];
    }

    /**
     * The index in {@code anchors} of the anchor at {@code location}, or where one would be inserted.
     */
    public static int m(ArrayList<a_2> anchors, int location, int effectiveSize) {
        int low = 0;
        int high = anchors.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midLocation = anchors.get(mid).a;
            if (midLocation < 0) {
                midLocation += effectiveSize;
            }
            if (midLocation < location) {
                low = mid + 1;
            } else if (midLocation > location) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return low;
    }
}
