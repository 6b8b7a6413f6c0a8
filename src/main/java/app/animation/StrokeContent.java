/*
 * Draws an animated stroke. The constructor hands the StrokeModel's cap, join, miter limit,
 * opacity, width and dash settings to BaseStrokeContent, then builds a color animation that the
 * layer drives and this object listens to. addValueCallback lets callers override the color or
 * attach a color-filter animation. draw reads both on each frame to set the paint before the base
 * class renders.
 */
package app.animation;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import app.bindings.EmptyStateBinding;
import app.keyframe.ColorAnimation;
import app.keyframe.KeyframeAnimation;
import app.keyframe.ValueCallbackAnimation;
import app.layer.BaseLayer;
import app.model.StrokeModel;
import app.property.AnimationProperty;

import java.util.ArrayList;

public final class StrokeContent extends BaseStrokeContent {
    public final ColorAnimation colorAnimation;
    public ValueCallbackAnimation colorFilter;
    public final boolean hidden;
    public final BaseLayer layer;
    public final String name;

    public StrokeContent(com.airbnb.lottie.LottieDrawable drawable, BaseLayer baseLayer, StrokeModel stroke) {
        super(drawable, baseLayer, stroke.capType.toPaintCap(), stroke.joinType.toPaintJoin(), stroke.miterLimit, stroke.opacity, stroke.width, (ArrayList) stroke.dashPattern, stroke.dashOffset);
        this.layer = baseLayer;
        this.name = stroke.name;
        this.hidden = stroke.hidden;
        // The color animation is registered with this object as update listener and added to the
        // layer. The cast requires the model's color to yield a ColorAnimation.
        KeyframeAnimation animation = stroke.color.createAnimation();
        this.colorAnimation = (ColorAnimation) animation;
        animation.addUpdateListener(this);
        baseLayer.addAnimation(animation);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void addValueCallback(EmptyStateBinding callback, Object obj) {
        // The key is always passed to the base class first, then also checked here against the
        // color and color-filter properties.
        super.addValueCallback(callback, obj);
        PointF pointF = AnimationProperty.POINT;
        // Properties are matched by reference, so the boxed key is compared with ==
        Integer colorProperty = 2;
        KeyframeAnimation animation = this.colorAnimation;
        // Autoboxing 2 yields the cached Integer instance, so this matches a key that was also
        // boxed from the literal 2.
        if (obj == colorProperty) {
            animation.setValueCallback(callback);
            return;
        }
        if (obj == AnimationProperty.COLOR_FILTER) {
            // Any earlier filter animation is removed from the layer before a new one is added or
            // the field is cleared.
            ValueCallbackAnimation currentFilter = this.colorFilter;
            BaseLayer baseLayer = this.layer;
            if (currentFilter != null) {
                baseLayer.removeAnimation(currentFilter);
            }
            // A null callback just clears the field, leaving no filter animation attached.
            if (callback == null) {
                this.colorFilter = null;
                return;
            }
            ValueCallbackAnimation newFilter = new ValueCallbackAnimation(callback, null);
            this.colorFilter = newFilter;
            newFilter.addUpdateListener(this);
            baseLayer.addAnimation(newFilter);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        if (this.hidden) {
            return;
        }
        ColorAnimation colorAnim = this.colorAnimation;
        // The color is recomputed on every draw from the current keyframe and the progress within
        // it.
        int color = colorAnim.getColor(colorAnim.getCurrentKeyframe(), colorAnim.getKeyframeProgress());
        Paint paint = this.paint;
        paint.setColor(color);
        ValueCallbackAnimation filter = this.colorFilter;
        if (filter != null) {
            paint.setColorFilter((ColorFilter) filter.getValue());
        }
        super.draw(canvas, matrix, i);
    }
}
