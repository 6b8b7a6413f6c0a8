package app.collections;

import java.util.Arrays;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * A fixed-size list view of the array; changes to the array show through.
     */
    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }
}
