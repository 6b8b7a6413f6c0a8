/*
 * Holds the animated start, end and offset values of a trim path and relays their changes. Each of
 * the three float animations is added to the layer and reports to this object. This object then
 * forwards every change to the listeners registered through addListener. It draws nothing itself
 * and ignores the content lists passed to setContents.
 */
package app.animation;

import app.animatable.AnimatableFloatValue;
import app.keyframe.AnimationListener;
import app.keyframe.FloatAnimation;
import app.keyframe.KeyframeAnimation;
import app.layer.BaseLayer;
import app.model.TrimPathModel;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements Content, AnimationListener {
    public final boolean hidden;
    public final ArrayList listeners = new ArrayList();
    public final FloatAnimation start;

    public TrimPathContent(BaseLayer layer, TrimPathModel trimPath) {
        // Calling getClass() on the model throws NullPointerException at once when the model is
        // null.
        trimPath.getClass();
        this.hidden = trimPath.hidden;
        this.type = (ShapeTrimPath.Type) trimPath.type;
        KeyframeAnimation startAnimation = trimPath.start.createAnimation();
        this.start = (FloatAnimation) startAnimation;
        KeyframeAnimation endAnimation = ((AnimatableFloatValue) trimPath.end).createAnimation();
        this.end = (FloatAnimation) endAnimation;
        KeyframeAnimation offsetAnimation = ((AnimatableFloatValue) trimPath.offset).createAnimation();
        this.offset = (FloatAnimation) offsetAnimation;
        layer.addAnimation(startAnimation);
        layer.addAnimation(endAnimation);
        layer.addAnimation(offsetAnimation);
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    public final FloatAnimation end;
    public final FloatAnimation offset;
    public final ShapeTrimPath.Type type;

    @Override
    public final void onValueChanged() {
        // The size is read on each pass, so a listener added during dispatch is also called in the
        // same pass, and a listener added twice is called twice.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    @Override
    public final void setContents(List list, List list2) {
    }

    public final void addListener(AnimationListener listener) {
        this.listeners.add(listener);
    }
}
