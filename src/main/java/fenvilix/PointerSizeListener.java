package fenvilix;

/**
 * Reads the width when invoked, not at construction, so later size changes are seen.
 */
public final class PointerSizeListener implements P9.k_2 {
    public final androidx.compose.ui.input.pointer.e_2 pointerModifier;
    public final P9.n_2 content;

    public PointerSizeListener(androidx.compose.ui.input.pointer.e_2 pointerModifier, P9.n_2 content) {
        this.pointerModifier = pointerModifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object offsetArg) {
        X0.c_2 offset = (X0.c_2) offsetArg;
        // Upper 32 bits of the packed size hold the width
        Integer width = (int) (pointerModifier.A0 >> 32);
        // The int cast keeps the low 32 bits of the shifted value, which is the whole width.
        content.invoke(offset, width);
        return B9.p_2.a;
    }
}
