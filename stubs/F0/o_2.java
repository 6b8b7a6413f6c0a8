// Stands in for Compose runtime's shrunk RememberEventDispatcher (o_2): the lists of what the
// applied changes remembered (c), forgot (d) and the side effects they queued (e).
package F0;

import java.util.ArrayList;
import java.util.List;

public final class o_2 {
    /** Observers remembered, in order. */
    public final List<Object> c = new ArrayList<>();

    /** Observers forgotten, in order. */
    public final List<Object> d = new ArrayList<>();

    /** Side effects to run once the changes are applied, in order. */
    public final List<Object> e = new ArrayList<>();
}
