package fenvilix;

import F0.J_2;
import F0.O_2;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import com.garreno.app.ui.stories.model.Stories;
import com.garreno.app.ui.stories.model.StoryItem;

import java.util.List;

/**
 * The constructor fixes the variant. (state, stories, index) gives 1, and (stories, index, int
 * state) gives 0.
 */
public final class StoryStateProvider implements P9.a_2 {
    public final int variant;
    public final O_2 state;
    public final List stories;
    public final int index;

    public StoryStateProvider(O_2 state, List stories, int index) {
        variant = 1;
        this.state = state;
        this.stories = stories;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Uses the int state as a position in getLastStories. A position outside the list
                // makes List.get throw.
                return androidx.compose.runtime.e_2.h(((Stories) stories.get(index)).getLastStories()
                        .get(((ParcelableSnapshotMutableIntState) state).k()), J_2.f);
            default:
                {
                    Number id = ((StoryItem) state.getValue()).getId();
                    int relativeStoriesVideoIndex;
                    // An item with no id maps to -1 instead of being looked up.
                    if (id != null) {
                        int intValue = id.intValue();
                        relativeStoriesVideoIndex = ((Stories) stories.get(index)).getRelativeStoriesVideoIndex(intValue);
                    } else {
                        relativeStoriesVideoIndex = -1;
                    }
                    return F0.b_2.H(relativeStoriesVideoIndex);
                }
        }
    }

    public StoryStateProvider(List stories, int index, ParcelableSnapshotMutableIntState state) {
        variant = 0;
        this.stories = stories;
        this.index = index;
        this.state = state;
    }
}
