/*
 * Immutable property flags with optional parent, getter and setter links. The constructor takes
 * every value plus a bit mask, and each set bit swaps in a fixed default before the fields are
 * stored.
 */
package app.reflect2;

public final class PropertyFlags {
    /**
     * Outer mask 988 sets bits 4, 8, 16, 64, 128, 256 and 512. DEFAULT therefore keeps visible,
     * checked and parent from the arguments, gets hasDefault true, and points getter and setter at
     * the inner object. Inner mask 1023 sets all ten bits, giving visible, checked and hasDefault
     * true and null links.
     */
    public static final PropertyFlags DEFAULT = new PropertyFlags(false, false, false, false, false, new PropertyFlags(false, false, false, false, false, null, false, null, null, false, 1023), false, null, null, false, 988);
    public final boolean visible;
    public final boolean checked;
    public final boolean nullable;
    public final boolean mutable;
    public final boolean lateinit;
    public final PropertyFlags parent;
    public final boolean hasDefault;
    public final PropertyFlags getter;
    public final PropertyFlags setter;
    public final boolean inline;

    // Each set bit of the mask replaces the matching argument with its default value
    public PropertyFlags(boolean visible, boolean checked, boolean nullable, boolean mutable, boolean lateinit, PropertyFlags parent, boolean hasDefault, PropertyFlags getter, PropertyFlags setter, boolean inline, int i) {
        if ((i & 1) != 0) visible = true;
        if ((i & 2) != 0) checked = true;
        if ((i & 4) != 0) nullable = false;
        if ((i & 8) != 0) mutable = false;
        if ((i & 16) != 0) lateinit = false;
        // Parent is reset before getter and setter read it, so with bits 32 and 128 both set,
        // getter ends up null rather than the parent that was passed in.
        if ((i & 32) != 0) parent = null;
        if ((i & 64) != 0) hasDefault = true;
        if ((i & 128) != 0) getter = parent;
        if ((i & 256) != 0) setter = parent;
        if ((i & 512) != 0) inline = false;
        this.visible = visible;
        this.checked = checked;
        this.nullable = nullable;
        this.mutable = mutable;
        this.lateinit = lateinit;
        this.parent = parent;
        this.hasDefault = hasDefault;
        this.getter = getter;
        this.setter = setter;
        this.inline = inline;
    }
}
