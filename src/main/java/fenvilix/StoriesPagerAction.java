/*
 * Zero-argument action whose result depends on variant: 0 returns the size of a List target, 1
 * passes true to a Function1 target, and others report whether a bottom sheet is shown.
 */
package fenvilix;

import androidx.compose.material.ModalBottomSheetValue;

import java.util.List;

public final class StoriesPagerAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object target;

    public StoriesPagerAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ((List) this.target).size();
            case 1:
                {
                    Boolean value = Boolean.TRUE;
                    ((kotlin.jvm.functions.Function1) this.target).invoke(value);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                // True while the sheet's current value is anything other than Hidden.
                return ((androidx.compose.material.ModalBottomSheetState) this.target).getCurrentValue() != ModalBottomSheetValue.Hidden;
        }
    }
}
