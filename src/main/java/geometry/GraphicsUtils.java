package geometry;

import android.graphics.PointF;

/**
 * Shared drawing helpers.
 */
public final class GraphicsUtils {
    /** A point reused by drawing code, so none is allocated per frame. */
    public static final PointF sharedPoint = new PointF();

    private GraphicsUtils() {
    }
}
