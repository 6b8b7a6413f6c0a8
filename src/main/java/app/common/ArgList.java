package app.common;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Collects single values and spread arrays into one list, in the order they are added.
 */
public final class ArgList {
    public final ArrayList items;

    public ArgList(int size) {
        this.items = new ArrayList(size);
    }

    public void add(Object element) {
        items.add(element);
    }

    /**
     * Adds every element of the array; a null array adds nothing.
     */
    public void addSpread(Object[] elements) {
        if (elements != null && elements.length > 0) {
            items.ensureCapacity(items.size() + elements.length);
            Collections.addAll(items, elements);
        }
    }
}
