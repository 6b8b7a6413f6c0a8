/*
 * Supplies initial snapshot state for the stories entry at index, and each constructor fixes the
 * variant. Variant 0 turns an int state holding the current item position into a state holding
 * that StoryItem. Variant 1 turns a state holding a StoryItem into an int state with its relative
 * video index.
 */
package fenvilix;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.MutableIntState;

import com.garreno.app.ui.stories.model.Stories;
import com.garreno.app.ui.stories.model.StoryItem;

import java.util.List;

public final class StoryStateProvider implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final MutableState state;
    public final List stories;
    public final int index;

    /**
     * This constructor selects variant 1, so state must hold a StoryItem.
     */
    public StoryStateProvider(MutableState state, List stories, int index) {
        variant = 1;
        this.state = state;
        this.stories = stories;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Variant 0's state must be a MutableIntState whose value picks the item in
                // lastStories; structural equality means that writing an equal item does not count
                // as a change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(((Stories) stories.get(index)).getLastStories()
                        .get(((MutableIntState) state).getIntValue()), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            default:
                {
                    Number id = ((StoryItem) state.getValue()).getId();
                    int relativeStoriesVideoIndex;
                    // A StoryItem without an id yields -1 and skips the lookup.
                    if (id != null) {
                        int intValue = id.intValue();
                        relativeStoriesVideoIndex = ((Stories) stories.get(index)).getRelativeStoriesVideoIndex(intValue);
                    } else {
                        relativeStoriesVideoIndex = -1;
                    }
                    return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(relativeStoriesVideoIndex);
                }
        }
    }

    public StoryStateProvider(List stories, int index, MutableIntState state) {
        variant = 0;
        this.stories = stories;
        this.index = index;
        this.state = state;
    }
}
