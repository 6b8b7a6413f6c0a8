/*
 * A lookup table from each Resource.Status ordinal to a small case number: SUCCESS gives 1,
 * LOADING 2, ERROR 3, and any other constant 0. Each entry is set in its own try block, so a
 * constant missing at runtime leaves its slot at 0 without stopping the rest.
 */
package app.home;

import com.garreno.app.api.Resource;

public abstract class ResourceStatusMap {
    public static final int[] $SwitchMap$com$edm$app$api$Resource$Status;

    static {
        int[] ordinals = new int[Resource.Status.values().length];
        try {
            ordinals[Resource.Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        try {
            ordinals[Resource.Status.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        try {
            ordinals[Resource.Status.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        $SwitchMap$com$edm$app$api$Resource$Status = ordinals;
    }
}
