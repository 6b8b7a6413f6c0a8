// Stand-in for Lottie's BaseLayer (its animations take the stand-in keyframe animations): the
// layer owns the animations of its contents and moves them on together.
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

    public void setProgress(float progress) {
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }
}
