/*
 * Handles a forward or backward step inside a stories entry. At the last item going forward or the
 * first going back it first reports the neighbouring entry through onIndexChange, then it moves
 * currentItem by one, clamped to the valid range.
 */
package fenvilix;

import androidx.compose.runtime.MutableIntState;

import java.util.List;

public final class StoryNavigationHandler implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final List stories;
    public final kotlin.jvm.functions.Function1 onIndexChange;
    public final MutableIntState currentItem;
    public final MutableIntState itemCount;

    public StoryNavigationHandler(int index, List stories, kotlin.jvm.functions.Function1 onIndexChange,
            MutableIntState currentItem, MutableIntState itemCount) {
        this.index = index;
        this.stories = stories;
        this.onIndexChange = onIndexChange;
        this.currentItem = currentItem;
        this.itemCount = itemCount;
    }

    @Override
    public final Object invoke(Object forwardArg) {
        boolean forward = (Boolean) forwardArg;
        MutableIntState currentItem = this.currentItem;
        int current = currentItem.getIntValue();
        MutableIntState itemCount = this.itemCount;
        int lastItem = itemCount.getIntValue() - 1;
        // index is a local copy: the field keeps its value, and only onIndexChange learns the
        // neighbouring position.
        int index = this.index;
        kotlin.jvm.functions.Function1 onIndexChange = this.onIndexChange;
        // At the edge of the current stories, switch to the neighbouring ones
        if (current == lastItem && forward) {
            if (index < stories.size() - 1) {
                index++;
                onIndexChange.invoke(index);
            }
        } else if (currentItem.getIntValue() == 0 && index > 0 && !forward) {
            index--;
            onIndexChange.invoke(index);
        }
        int next;
        if (forward) {
            // Forward moves one item but not past the last: count 5 with current 1 gives 2, and
            // current 4 stays 4; backward from 0 stays 0. currentItem is read again here, after
            // any onIndexChange call.
            next = itemCount.getIntValue() - 1;
            int following = currentItem.getIntValue() + 1;
            if (next > following) {
                next = following;
            }
        } else {
            next = currentItem.getIntValue() - 1;
            if (next <= 0) {
                next = 0;
            }
        }
        currentItem.setIntValue(next);
        return kotlin.Unit.INSTANCE;
    }
}
