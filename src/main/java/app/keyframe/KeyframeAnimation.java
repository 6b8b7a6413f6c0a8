// Stand-in for Lottie's keyframe animation base (BaseKeyframeAnimation, whose constructor is
// package-private): keyframes, the current progress, listeners and the value callback.
package app.keyframe;

import app.bindings.EmptyStateBinding;

import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

public abstract class KeyframeAnimation<T> {
    protected final List<Keyframe<T>> keyframes;
    private final List<AnimationListener> listeners = new ArrayList<>();
    protected float progress;
    protected EmptyStateBinding valueCallback;

    protected KeyframeAnimation(List<Keyframe<T>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setValueCallback(EmptyStateBinding valueCallback) {
        this.valueCallback = valueCallback;
        notifyListeners();
    }

    protected void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /** The keyframe that holds the current progress, or the last one past the end. */
    public Keyframe<T> getCurrentKeyframe() {
        if (keyframes.isEmpty()) {
            return null;
        }
        for (Keyframe<T> keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        return keyframes.get(keyframes.size() - 1);
    }

    /** How far the progress is into the current keyframe (0..1), after its interpolator. */
    public float getKeyframeProgress() {
        Keyframe<T> keyframe = getCurrentKeyframe();
        if (keyframe == null || keyframe.isStatic()) {
            return 0f;
        }
        float span = keyframe.getEndProgress() - keyframe.getStartProgress();
        float linear = span <= 0f ? 0f : (progress - keyframe.getStartProgress()) / span;
        return keyframe.interpolator == null ? linear : keyframe.interpolator.getInterpolation(linear);
    }
}
