// Stand-in for the R8-merged Compose text helper holder textlayout.AppContextProvider (the ellipsis
// paddings of a Layout line); hands on to Compose's IndentationFixSpan_androidKt.
package textlayout;

import android.graphics.Paint;
import android.text.Layout;

import androidx.compose.ui.text.android.style.IndentationFixSpan_androidKt;

public final class AppContextProvider {
    private AppContextProvider() {
    }

    /** The left padding the ellipsis leaves on the line, 0 when it is not ellipsized there. */
    public static float ellipsizedLeftPadding(Layout layout, int line, Paint paint) {
        return IndentationFixSpan_androidKt.getEllipsizedLeftPadding(layout, line, paint);
    }

    /** The right padding the ellipsis leaves on the line, 0 when it is not ellipsized there. */
    public static float ellipsizedRightPadding(Layout layout, int line, Paint paint) {
        return IndentationFixSpan_androidKt.getEllipsizedRightPadding(layout, line, paint);
    }
}
