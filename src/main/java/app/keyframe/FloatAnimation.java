// Stand-in for Lottie's FloatKeyframeAnimation: numbers interpolated between keyframes.
package app.keyframe;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class FloatAnimation extends KeyframeAnimation<Float> {
    public FloatAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    /**
     * The value at the current progress, interpolated from the keyframe's start value to its end
     * value by the eased keyframe progress. A missing end value holds the start value. For
     * example, 10 to 20 at progress 0.25 gives 12.5. It throws if there is no keyframe or no start
     * value.
     */
    public float getFloatValue() {
        Keyframe<Float> keyframe = getCurrentKeyframe();
        if (keyframe == null || keyframe.startValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        float start = keyframe.startValue;
        float end = keyframe.endValue == null ? start : keyframe.endValue;
        return MiscUtils.lerp(start, end, getKeyframeProgress());
    }
}
