// Stand-in for the minified Compose text-layout holder textstyle.EllipsisDefaults (its static state,
// read for class initialisation); hands on to Compose's TextLayout_androidKt shared canvas.
package textstyle;

import androidx.compose.ui.text.android.TextLayout_androidKt;

public final class EllipsisDefaults {
    /** The thread's shared canvas that Compose text layout draws through. */
    public static final Object current = TextLayout_androidKt.getSharedTextAndroidCanvas();

    private EllipsisDefaults() {
    }
}
