// Stands in for Compose runtime's shrunk SlotWriter (e0_2), the writer over a gap-buffered slot
// table: groups of five ints (key, info, parent anchor, size, data anchor) in b with a gap of h
// groups at g, data slots in c with a gap of l slots at k (owned by group m), anchors in d.
package F0;

import java.util.ArrayList;

public final class e0_2 {
    private static final int FIELDS = 5;
    private static final int MARK = 0x08000000;
    private static final int CONTAINS_MARK = 0x04000000;

    /** Group records, five ints per group. */
    public int[] b = new int[0];
    /** Data slots. */
    public Object[] c = new Object[0];
    /** Anchors, sorted by location. */
    public ArrayList<a_2> d = new ArrayList<>();
    /** Group gap start and length. */
    public int g;
    public int h;
    /** Current data slot and the end of the current group's slots. */
    public int i;
    public int j;
    /** Slot gap start, length and the group that owns it. */
    public int k;
    public int l;
    public int m;
    /** How many inserts are open. */
    public int n;
    /** Nodes counted in the current parent. */
    public int o;
    /** Current group, the end of the current parent's children, and the current parent. */
    public int t;
    public int u;
    public int v = -1;

    /** Capacity in groups, gap included. */
    public int m() {
        return b.length / FIELDS;
    }

    /** Number of groups. */
    public int n() {
        return m() - h;
    }

    /** The address of group {@code index}. */
    public int p(int index) {
        return index < g ? index : index + h;
    }

    /** The address of data index {@code dataIndex}. */
    public int g(int dataIndex) {
        return dataIndex < k ? dataIndex : dataIndex + l;
    }

    /** The data index where the group at {@code address} starts. */
    public int f(int address, int[] groups) {
        int anchor = address >= m() ? c.length - l : groups[address * FIELDS + 4];
        return anchor < 0 ? c.length - l + anchor + 1 : anchor;
    }

    /** The data anchor of data index {@code index}: past the gap it counts back from the end. */
    public static int h(int index, int gapStart, int gapLen, int capacity) {
        return index > gapStart ? -((capacity - gapLen) - index + 1) : index;
    }

    /** The group index {@code anchor} points at. */
    public int c(a_2 anchor) {
        return anchor.a < 0 ? n() + anchor.a : anchor.a;
    }

    /** Opens {@code size} empty data slots at the current slot, owned by {@code group}. */
    public void t(int size, int group) {
        if (size <= 0) {
            return;
        }
        moveSlotGapTo(i, group);
        int gapStart = k;
        int gapLen = l;
        if (gapLen < size) {
            int oldCapacity = c.length;
            int oldSize = oldCapacity - gapLen;
            int newCapacity = Math.max(Math.max(oldCapacity * 2, oldSize + size), 32);
            Object[] grown = new Object[newCapacity];
            int newGapLen = newCapacity - oldSize;
            System.arraycopy(c, 0, grown, 0, gapStart);
            System.arraycopy(c, gapStart + gapLen, grown, gapStart + newGapLen, oldCapacity - gapStart - gapLen);
            c = grown;
            gapLen = newGapLen;
        }
        if (j >= gapStart) {
            j += size;
        }
        k = gapStart + size;
        l = gapLen - size;
    }

    /** Opens {@code size} empty groups at the current group. */
    public void s(int size) {
        if (size <= 0) {
            return;
        }
        moveGroupGapTo(t);
        int gapStart = g;
        int gapLen = h;
        int oldCapacity = m();
        int oldSize = oldCapacity - gapLen;
        if (gapLen < size) {
            int newCapacity = Math.max(Math.max(oldCapacity * 2, oldSize + size), 32);
            int[] grown = new int[newCapacity * FIELDS];
            int newGapLen = newCapacity - oldSize;
            System.arraycopy(b, 0, grown, 0, gapStart * FIELDS);
            System.arraycopy(b, (gapStart + gapLen) * FIELDS, grown, (gapStart + newGapLen) * FIELDS,
                    (oldCapacity - gapStart - gapLen) * FIELDS);
            b = grown;
            gapLen = newGapLen;
        }
        if (u >= gapStart) {
            u += size;
        }
        g = gapStart + size;
        h = gapLen - size;
        int index = oldSize > 0 ? f(p(t + size), b) : 0;
        int anchor = h(index, m < gapStart ? 0 : k, l, c.length);
        for (int address = gapStart; address < gapStart + size; address++) {
            b[address * FIELDS + 4] = anchor;
        }
        if (m >= gapStart) {
            m += size;
        }
    }

    /** Removes {@code len} groups from {@code start}; true when anchors pointed into them. */
    public boolean D(int start, int len) {
        if (len <= 0) {
            return false;
        }
        moveGroupGapTo(start);
        boolean anchorsRemoved = !d.isEmpty() && removeAnchors(start, len);
        g = start;
        h += len;
        if (m > start) {
            m = Math.max(start, m - len);
        }
        if (u >= g) {
            u -= len;
        }
        return anchorsRemoved;
    }

    /** Points the parent anchors of the children of {@code parent}, from {@code firstChild} to {@code endGroup}, at it. */
    public void l(int parent, int endGroup, int firstChild) {
        int parentAnchor = parentIndexToAnchor(parent, g);
        int child = firstChild;
        while (child < endGroup) {
            b[p(child) * FIELDS + 2] = parentAnchor;
            int childEnd = child + b[p(child) * FIELDS + 3];
            l(child, childEnd, child + 1);
            child = childEnd;
        }
    }

    /** Removes {@code len} data slots from {@code start}, the slot gap going to {@code group}. */
    public void E(int start, int len, int group) {
        if (len <= 0) {
            return;
        }
        int gapLen = l;
        moveSlotGapTo(start + len, group);
        k = start;
        l = gapLen + len;
        java.util.Arrays.fill(c, start, start + len, null);
        if (j >= start) {
            j -= len;
        }
    }

    /** Recomputes which groups contain a marked group. */
    public void B() {
        int size = n();
        for (int index = 0; index < size; index++) {
            b[p(index) * FIELDS + 1] &= ~CONTAINS_MARK;
        }
        for (int index = size - 1; index >= 0; index--) {
            int address = p(index);
            int parent = parentAnchorToIndex(b[address * FIELDS + 2]);
            if (parent >= 0 && (b[address * FIELDS + 1] & (MARK | CONTAINS_MARK)) != 0) {
                b[p(parent) * FIELDS + 1] |= CONTAINS_MARK;
            }
        }
    }

    private int parentAnchorToIndex(int anchor) {
        return anchor > -2 ? anchor : n() + anchor + 2;
    }

    private int parentIndexToAnchor(int index, int gapStart) {
        return index < gapStart ? index : -(n() - index + 2);
    }

    private void moveGroupGapTo(int index) {
        int gapLen = h;
        int gapStart = g;
        if (gapStart != index) {
            if (!d.isEmpty()) {
                updateAnchors(gapStart, index);
            }
            if (gapLen > 0) {
                if (index < gapStart) {
                    System.arraycopy(b, index * FIELDS, b, (index + gapLen) * FIELDS, (gapStart - index) * FIELDS);
                } else {
                    System.arraycopy(b, (gapStart + gapLen) * FIELDS, b, gapStart * FIELDS, (index - gapStart) * FIELDS);
                }
            }
            int capacity = m();
            int address = index < gapStart ? index + gapLen : gapStart;
            while (address < capacity) {
                int oldAnchor = b[address * FIELDS + 2];
                int newAnchor = parentIndexToAnchor(parentAnchorToIndex(oldAnchor), index);
                b[address * FIELDS + 2] = newAnchor;
                address++;
                if (address == index) {
                    address += gapLen;
                }
            }
        }
        g = index;
    }

    private void updateAnchors(int previousGapStart, int newGapStart) {
        int size = m() - h;
        if (previousGapStart < newGapStart) {
            int index = b_2.m(d, previousGapStart, size);
            while (index < d.size()) {
                a_2 anchor = d.get(index);
                if (anchor.a < 0 && size + anchor.a < newGapStart) {
                    anchor.a = size + anchor.a;
                    index++;
                } else {
                    break;
                }
            }
        } else {
            int index = b_2.m(d, newGapStart, size);
            while (index < d.size()) {
                a_2 anchor = d.get(index);
                if (anchor.a >= 0) {
                    anchor.a = -(size - anchor.a);
                    index++;
                } else {
                    break;
                }
            }
        }
    }

    private void moveSlotGapTo(int index, int group) {
        int gapLen = l;
        int gapStart = k;
        if (gapStart != index) {
            if (index < gapStart) {
                System.arraycopy(c, index, c, index + gapLen, gapStart - index);
            } else {
                System.arraycopy(c, gapStart + gapLen, c, gapStart, index - gapStart);
            }
        }
        int newOwner = Math.min(group + 1, n());
        if (m != newOwner) {
            int slotsSize = c.length - gapLen;
            if (newOwner < m) {
                int address = p(newOwner);
                int stop = p(m);
                while (address < stop) {
                    int anchor = b[address * FIELDS + 4];
                    b[address * FIELDS + 4] = -(slotsSize - anchor + 1);
                    address++;
                    if (address == g) {
                        address += h;
                    }
                }
            } else {
                int address = p(m);
                int stop = p(newOwner);
                while (address < stop) {
                    int anchor = b[address * FIELDS + 4];
                    b[address * FIELDS + 4] = slotsSize + anchor + 1;
                    address++;
                    if (address == g) {
                        address += h;
                    }
                }
            }
            m = newOwner;
        }
        k = index;
    }

    private boolean removeAnchors(int gapStart, int size) {
        int removeEnd = gapStart + size;
        int index = b_2.m(d, removeEnd, m() - h);
        if (index >= d.size()) {
            index--;
        }
        int removeAnchorEnd = 0;
        int removeAnchorStart = index + 1;
        while (index >= 0) {
            a_2 anchor = d.get(index);
            int location = c(anchor);
            if (location < gapStart) {
                break;
            }
            if (location < removeEnd) {
                anchor.a = Integer.MIN_VALUE;
                removeAnchorStart = index;
                if (removeAnchorEnd == 0) {
                    removeAnchorEnd = index + 1;
                }
            }
            index--;
        }
        boolean removed = removeAnchorStart < removeAnchorEnd;
        if (removed) {
            d.subList(removeAnchorStart, removeAnchorEnd).clear();
        }
        return removed;
    }
}
