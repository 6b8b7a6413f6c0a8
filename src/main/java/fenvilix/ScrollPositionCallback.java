/*
 * Two-argument tap handler taking an offset and a width: variant 0 tells a Function1 whether the
 * tap is in the right half, and other variants forward both values to a Function2.
 */
package fenvilix;

public final class ScrollPositionCallback implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final kotlin.Function target;

    public ScrollPositionCallback(kotlin.Function target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object offsetArg, Object widthArg) {
        int variant = this.variant;
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) offsetArg;
        Integer width = (Integer) widthArg;
        switch (variant) {
            case 0:
                {
                    // The x coordinate is the float in the upper 32 bits of the packed offset; the
                    // half width uses integer division, so width 1081 gives 540 and a tap at x
                    // 540.0 counts as right.
                    int widthValue = width;
                    // Whether the tap landed on the right half
                    Boolean rightHalf = Float.intBitsToFloat((int) (offset.getPackedValue() >> 32)) >= widthValue / 2;
                    ((kotlin.jvm.functions.Function1) target).invoke(rightHalf);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    width.intValue();
                    ((kotlin.jvm.functions.Function2) target).invoke(offset, width);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
