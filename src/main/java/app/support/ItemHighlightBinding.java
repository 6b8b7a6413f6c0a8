package app.support;

/**
 * Holds a value that is replaced over time; readers see the value held when they read it.
 */
public final class ItemHighlightBinding {
    public volatile Object value;

    public ItemHighlightBinding(Object value) {
        this.value = value;
    }
}
