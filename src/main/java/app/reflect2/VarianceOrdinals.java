/*
 * Maps Variance ordinals to case numbers: IN_VARIANCE is 1, INVARIANT is 2, every other constant
 * is 0, and a constant missing at runtime is skipped.
 */
package app.reflect2;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class VarianceOrdinals {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance;

    static {
        int[] iArr = new int[Variance.values().length];
        try {
            iArr[Variance.IN_VARIANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[Variance.INVARIANT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance = iArr;
    }
}
