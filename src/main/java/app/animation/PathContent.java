// Stand-in for Lottie's PathContent (package-private there): a content that gives the path it draws.
package app.animation;

import android.graphics.Path;

public interface PathContent extends Content {
    Path getPath();
}
