// Stand-in for Lottie's ColorKeyframeAnimation: colours blended between keyframes.
package app.keyframe;

import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ColorAnimation extends KeyframeAnimation<Integer> {
    public ColorAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    /** The colour [keyframeProgress] of the way from the keyframe's start colour to its end colour. */
    public int getColor(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe == null || keyframe.startValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int start = keyframe.startValue;
        int end = keyframe.endValue == null ? start : keyframe.endValue;
        return GammaEvaluator.evaluate(MiscUtils.clamp(keyframeProgress, 0f, 1f), start, end);
    }
}
