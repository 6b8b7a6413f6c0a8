/*
 * Adapts a two-argument content function into a one-argument handler that takes an Offset.
 */
package fenvilix;

public final class ContentInvoker implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function2 content;
    public final int index;

    public ContentInvoker(int index, kotlin.jvm.functions.Function2 content) {
        this.content = content;
        this.index = index;
    }

    /**
     * Boxes index as an Integer so content receives the offset together with this position; an
     * argument that is not an Offset fails the cast.
     */
    @Override
    public final Object invoke(Object offsetArg) {
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) offsetArg;
        Integer value = index;
        content.invoke(offset, value);
        return kotlin.Unit.INSTANCE;
    }
}
