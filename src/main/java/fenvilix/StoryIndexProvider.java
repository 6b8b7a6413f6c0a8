/*
 * Builds the initial int state for the stories entry at index: variant 0 uses the count of its
 * lastStories, and other variants use its first unseen position.
 */
package fenvilix;

import com.garreno.app.ui.stories.model.Stories;

import java.util.List;

public final class StoryIndexProvider implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final List stories;
    public final int index;

    public StoryIndexProvider(int index, int variant, List stories) {
        this.variant = variant;
        this.stories = stories;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Both variants read stories.get(index), so an index outside the list throws
                // before any state is created.
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(((Stories) stories.get(index)).getLastStories().size());
            default:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(((Stories) stories.get(index)).getFirstUnseenStoriesOrFirst());
        }
    }
}
