package app.navigation;

/**
 * Theme attribute resource IDs.
 */
public abstract class ThemeAttributes {
    /**
     * This is a one-element array, so readers must use index 0.
     */
    public static final int[] attrIds = {
            2130969530
    };
}
