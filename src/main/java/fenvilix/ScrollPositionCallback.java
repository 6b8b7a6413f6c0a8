package fenvilix;

public final class ScrollPositionCallback implements P9.n_2 {
    public final int variant;
    public final B9.b_2 target;

    public ScrollPositionCallback(B9.b_2 target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object offsetArg, Object widthArg) {
        int variant = this.variant;
        X0.c_2 offset = (X0.c_2) offsetArg;
        Integer width = (Integer) widthArg;
        switch (variant) {
            case 0:
                {
                    // Integer division: width 1081 gives 540, so a value of exactly 540 counts as
                    // the right half.
                    int widthValue = width;
                    // Whether the tap landed on the right half
                    Boolean rightHalf = X0.c_2.d(offset.a) >= widthValue / 2;
                    ((P9.k_2) target).invoke(rightHalf);
                    return B9.p_2.a;
                }
            // Other variants forward offset and width unchanged to a two-argument callback.
            default:
                {
                    width.intValue();
                    ((P9.n_2) target).invoke(offset, width);
                    return B9.p_2.a;
                }
        }
    }
}
