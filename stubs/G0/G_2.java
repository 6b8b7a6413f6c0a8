// Stands in for Compose runtime's shrunk change-list Operation (G_2): a is execute, b and c name
// the int and object parameters.
package G0;

import D1.j_2;
import F0.c_2;
import F0.e0_2;
import F0.o_2;

public abstract class G_2 {
    /** How many int parameters the operation takes. */
    public final int ints;

    /** How many object parameters the operation takes. */
    public final int objects;

    /**
     * Bit 1 of {@code defaults} leaves {@code ints} at 0, bit 2 leaves {@code objects} at 0.
     */
    public G_2(int ints, int objects, int defaults) {
        this.ints = (defaults & 1) != 0 ? 0 : ints;
        this.objects = (defaults & 2) != 0 ? 0 : objects;
    }

    /** Runs the operation with its parameters {@code args}. */
    public abstract void a(j_2 args, c_2 applier, e0_2 composer, o_2 state);

    /** The name of int parameter {@code parameter}. */
    public String b(int parameter) {
        return "IntParameter(" + parameter + ")";
    }

    /** The name of object parameter {@code parameter}. */
    public String c(int parameter) {
        return "ObjectParameter(" + parameter + ")";
    }
}
