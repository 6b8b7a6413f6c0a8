// Stand-in for Lottie's BaseLayer (its animations take the stand-in keyframe animations): the
// layer holds the animations of its contents.
package app.layer;

import app.keyframe.KeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public class BaseLayer {
    private final List<KeyframeAnimation<?>> animations = new ArrayList<>();

    public void addAnimation(KeyframeAnimation<?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void removeAnimation(KeyframeAnimation<?> animation) {
        animations.remove(animation);
    }
}
