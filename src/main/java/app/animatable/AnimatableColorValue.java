// Stand-in for Lottie's AnimatableColorValue: colour keyframes that make a colour animation.
package app.animatable;

import app.keyframe.ColorAnimation;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatableColorValue {
    public final List<Keyframe<Integer>> keyframes;

    public AnimatableColorValue(List<Keyframe<Integer>> keyframes) {
        this.keyframes = keyframes;
    }

    public ColorAnimation createAnimation() {
        return new ColorAnimation(keyframes);
    }
}
