/*
 * Page change handler that reports reaching the last story to onCurrentStoryEnd and reports
 * landing on its own index to onCurrentStoryStart.
 */
package fenvilix;

import java.util.List;

public final class StoryIndexObserver implements kotlin.jvm.functions.Function1 {
    public final List stories;
    public final kotlin.jvm.functions.Function0 onCurrentStoryEnd;
    public final int index;
    public final kotlin.jvm.functions.Function1 onCurrentStoryStart;

    public StoryIndexObserver(List stories, kotlin.jvm.functions.Function0 onCurrentStoryEnd, int index, kotlin.jvm.functions.Function1 onCurrentStoryStart) {
        this.stories = stories;
        this.onCurrentStoryEnd = onCurrentStoryEnd;
        this.index = index;
        this.onCurrentStoryStart = onCurrentStoryStart;
    }

    @Override
    public final Object invoke(Object pageArg) {
        int page = (Integer) pageArg;
        // The last-page check comes first: with 5 stories, page 4 calls onCurrentStoryEnd even
        // when index is 4, and onCurrentStoryStart gets true only for an earlier page equal to
        // index.
        if (page == stories.size() - 1) {
            this.onCurrentStoryEnd.invoke();
        } else if (index == page) {
            Boolean value = Boolean.TRUE;
            onCurrentStoryStart.invoke(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
