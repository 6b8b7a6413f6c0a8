// Stand-in for Lottie's BaseKeyframeAnimation.AnimationListener under the name the rebuilt stroke
// and trim-path contents use.
package app.keyframe;

public interface AnimationListener {
    void onValueChanged();
}
