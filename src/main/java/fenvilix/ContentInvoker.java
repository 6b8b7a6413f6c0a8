package fenvilix;

/**
 * Adapts a one-argument callback to two-argument content by supplying the fixed index as the
 * second argument.
 */
public final class ContentInvoker implements P9.k_2 {
    public final P9.n_2 content;
    public final int index;

    public ContentInvoker(int index, P9.n_2 content) {
        this.content = content;
        this.index = index;
    }

    @Override
    public final Object invoke(Object offsetArg) {
        X0.c_2 offset = (X0.c_2) offsetArg;
        Integer value = index;
        content.invoke(offset, value);
        return B9.p_2.a;
    }
}
