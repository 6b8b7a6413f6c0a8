// Stand-in for the LottieProperty keys the stroke content compares against; the keys are the served
// LottieProperty objects, since properties are matched by reference.
package app.property;

import android.graphics.ColorFilter;
import android.graphics.PointF;

import com.airbnb.lottie.LottieProperty;

public final class AnimationProperty {
    public static final PointF POINT = LottieProperty.TRANSFORM_ANCHOR_POINT;
    public static final ColorFilter COLOR_FILTER = LottieProperty.COLOR_FILTER;

    private AnimationProperty() {
    }
}
