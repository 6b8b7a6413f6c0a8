package res;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Painters of drawable resources, for the rebuilt lambdas that pass the composer themselves.
 */
public final class Painters {
    private Painters() {
    }

    /** The painter of the drawable {@code id}, loaded in {@code composer}. */
    public static Painter loadPainter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
