package fenvilix;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import java.util.List;

public final class StoryNavigationHandler implements P9.k_2 {
    public final int index;
    public final List stories;
    public final P9.k_2 onIndexChange;
    public final ParcelableSnapshotMutableIntState currentItem;
    public final ParcelableSnapshotMutableIntState itemCount;

    public StoryNavigationHandler(int index, List stories, P9.k_2 onIndexChange,
            ParcelableSnapshotMutableIntState currentItem, ParcelableSnapshotMutableIntState itemCount) {
        this.index = index;
        this.stories = stories;
        this.onIndexChange = onIndexChange;
        this.currentItem = currentItem;
        this.itemCount = itemCount;
    }

    @Override
    public final Object invoke(Object forwardArg) {
        boolean forward = (Boolean) forwardArg;
        ParcelableSnapshotMutableIntState currentItem = this.currentItem;
        int current = currentItem.k();
        ParcelableSnapshotMutableIntState itemCount = this.itemCount;
        int lastItem = itemCount.k() - 1;
        int index = this.index;
        P9.k_2 onIndexChange = this.onIndexChange;
        // At the edge of the current stories, switch to the neighbouring ones
        if (current == lastItem && forward) {
            // On the last story, index stays put and onIndexChange is not called.
            if (index < stories.size() - 1) {
                index++;
                onIndexChange.invoke(index);
            }
        } else if (currentItem.k() == 0 && index > 0 && !forward) {
            index--;
            onIndexChange.invoke(index);
        }
        // next is clamped. Forward moves one step but never past the last item, so with 5 items at
        // 4 it stays 4. Backward never goes below 0.
        int next;
        if (forward) {
            // Reads itemCount again rather than reusing lastItem from before onIndexChange ran.
            next = itemCount.k() - 1;
            int following = currentItem.k() + 1;
            if (next > following) {
                next = following;
            }
        } else {
            next = currentItem.k() - 1;
            if (next <= 0) {
                next = 0;
            }
        }
        currentItem.l(next);
        return B9.p_2.a;
    }
}
