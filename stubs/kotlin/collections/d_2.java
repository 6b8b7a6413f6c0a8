// Stands in for the minified kotlin.collections.d_2 (CollectionsKt): l1 is single(List).
package kotlin.collections;

import java.util.List;

public final class d_2 {
    private d_2() {
    }

    /** The only element of the list; throws when it has none or more than one. */
    public static <T> T l1(List<? extends T> list) {
        return CollectionsKt.single(list);
    }
}
