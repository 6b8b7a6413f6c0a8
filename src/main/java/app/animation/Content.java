// Stand-in for Lottie's Content: a piece of a shape that learns which contents come before and after it.
package app.animation;

import java.util.List;

public interface Content {
    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
