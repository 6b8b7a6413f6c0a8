// Stand-in for Lottie's ValueCallbackKeyframeAnimation: an animation that holds the value given
// with its value callback.
package app.keyframe;

import app.bindings.EmptyStateBinding;

import java.util.Collections;

public class ValueCallbackAnimation extends KeyframeAnimation<Object> {
    private final Object value;

    public ValueCallbackAnimation(EmptyStateBinding callback, Object value) {
        super(Collections.emptyList());
        this.valueCallback = callback;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
