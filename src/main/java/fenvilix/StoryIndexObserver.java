package fenvilix;

import java.util.List;

public final class StoryIndexObserver implements P9.k_2 {
    public final List stories;
    public final P9.a_2 onCurrentStoryEnd;
    public final int index;
    public final P9.k_2 onCurrentStoryStart;

    public StoryIndexObserver(List stories, P9.a_2 onCurrentStoryEnd, int index, P9.k_2 onCurrentStoryStart) {
        this.stories = stories;
        this.onCurrentStoryEnd = onCurrentStoryEnd;
        this.index = index;
        this.onCurrentStoryStart = onCurrentStoryStart;
    }

    @Override
    public final Object invoke(Object pageArg) {
        int page = (Integer) pageArg;
        // On the last page only onCurrentStoryEnd runs, even when the page equals index. The start
        // callback runs only on earlier pages.
        if (page == stories.size() - 1) {
            this.onCurrentStoryEnd.invoke();
        } else if (index == page) {
            Boolean value = Boolean.TRUE;
            onCurrentStoryStart.invoke(value);
        }
        return B9.p_2.a;
    }
}
