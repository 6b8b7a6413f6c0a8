/*
 * Subclasses Paint so that setAlpha and setTextLocales have a second behavior, chosen by the final
 * variant field. The no-argument and Mode constructors fix variant at 0, and only the two-argument
 * constructor can set another value. The Mode constructor also installs a PorterDuffXfermode for
 * the given mode.
 */
package graphics.compat;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import geometry.GraphicsUtils;

public final class CompatPaint extends Paint {
    // 0 clamps alpha and ignores text locales; any other value defers to Paint.
    public final int variant;

    public CompatPaint() {
        super();
        variant = 0;
    }

    private final void skipTextLocales(LocaleList list) {
    }

    @Override
    public void setAlpha(int i) {
        switch (variant) {
            case 0:
                if (Build.VERSION.SDK_INT < 30) {
                    // Older platforms get the clamped alpha written into the color's top byte
                    int color = getColor();
                    PointF point = GraphicsUtils.sharedPoint;
                    // For example, color 0x80FF0000 with i = 300 becomes 0xFFFF0000, and with i =
                    // -5 becomes 0x00FF0000; the RGB bits are kept either way.
                    setColor(Math.max(0, Math.min(255, i)) << 24 | color & 0xffffff);
                } else {
                    PointF point = GraphicsUtils.sharedPoint;
                    super.setAlpha(Math.max(0, Math.min(255, i)));
                }
                return;
            default:
                // Any nonzero variant passes i through to Paint unclamped.
                super.setAlpha(i);
                return;
        }
    }

    @Override
    public void setTextLocales(LocaleList list) {
        switch (variant) {
            case 0:
                // Paint is not called here, so the paint's locales stay as they were, including
                // for a null or empty list.
                break;
            default:
                super.setTextLocales(list);
                break;
        }
    }

    public CompatPaint(int flags, int variant) {
        super(flags);
        this.variant = variant;
    }

    public CompatPaint(PorterDuff.Mode mode) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        variant = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }
}
