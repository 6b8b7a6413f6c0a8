/*
 * Action that writes a fixed Boolean into the shared MutableState each time it runs, chosen by
 * variant.
 */
package fenvilix;

import androidx.compose.runtime.MutableState;

public final class StateSetter implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final MutableState state;

    public StateSetter(int variant, MutableState state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // Only variant 0 stores true.
                    Boolean value = Boolean.TRUE;
                    this.state.setValue(value);
                    return kotlin.Unit.INSTANCE;
                }
            // Variant 1 and every other variant store false, so any variant except 0 clears the
            // state.
            case 1:
                {
                    Boolean value = Boolean.FALSE;
                    this.state.setValue(value);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Boolean value = Boolean.FALSE;
                    this.state.setValue(value);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
