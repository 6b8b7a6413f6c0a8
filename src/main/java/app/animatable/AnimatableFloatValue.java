// Stand-in for Lottie's AnimatableFloatValue: float keyframes that make a float animation.
package app.animatable;

import app.keyframe.FloatAnimation;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatableFloatValue {
    public final List<Keyframe<Float>> keyframes;

    public AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
        this.keyframes = keyframes;
    }

    public FloatAnimation createAnimation() {
        return new FloatAnimation(keyframes);
    }
}
