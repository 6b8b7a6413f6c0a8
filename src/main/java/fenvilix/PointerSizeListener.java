/*
 * Tap handler that passes the tap offset and the current pointer area width to a two-argument
 * content function.
 */
package fenvilix;

public final class PointerSizeListener implements kotlin.jvm.functions.Function1<androidx.compose.ui.geometry.Offset, kotlin.Unit> {
    public final androidx.compose.ui.input.pointer.PointerInputScope pointerModifier;
    public final kotlin.jvm.functions.Function2<Object, Object, Object> content;

    public PointerSizeListener(androidx.compose.ui.input.pointer.PointerInputScope pointerModifier, kotlin.jvm.functions.Function2<Object, Object, Object> content) {
        this.pointerModifier = pointerModifier;
        this.content = content;
    }

    @Override
    public final kotlin.Unit invoke(androidx.compose.ui.geometry.Offset offset) {
        // Upper 32 bits of the packed size hold the width
        Integer width = (int) (PointerSizes.packedSize(pointerModifier) >> 32);
        // Example: a packed size of (1080 << 32) | 1920 gives width 1080, so content receives the
        // offset and 1080.
        content.invoke(offset, width);
        return kotlin.Unit.INSTANCE;
    }
}
