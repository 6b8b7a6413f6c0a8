package fenvilix;

import F0.O_2;

/**
 * Variant 0 sets the state to true. Variant 1 and any other value set it to false.
 */
public final class StateSetter implements P9.a_2 {
    public final int variant;
    public final O_2 state;

    public StateSetter(int variant, O_2 state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    Boolean value = Boolean.TRUE;
                    this.state.setValue(value);
                    return B9.p_2.a;
                }
            case 1:
                {
                    Boolean value = Boolean.FALSE;
                    this.state.setValue(value);
                    return B9.p_2.a;
                }
            default:
                {
                    Boolean value = Boolean.FALSE;
                    this.state.setValue(value);
                    return B9.p_2.a;
                }
        }
    }
}
