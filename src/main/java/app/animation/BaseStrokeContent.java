// Stand-in for Lottie's BaseStrokeContent (its constructor and paint are package-private): strokes
// the paths of the contents before it with the width, opacity and dash pattern of its animations.
package app.animation;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import app.animatable.AnimatableFloatValue;
import app.bindings.EmptyStateBinding;
import app.keyframe.AnimationListener;
import app.keyframe.FloatAnimation;
import app.layer.BaseLayer;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes the paths it is given with one shared paint, whose width, opacity and dashes come from
 * float animations registered with the layer; any change in them redraws the drawable.
 */
public abstract class BaseStrokeContent implements Content, AnimationListener {
    private final LottieDrawable lottieDrawable;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final FloatAnimation opacityAnimation;
    private final FloatAnimation widthAnimation;
    private final List<FloatAnimation> dashPatternAnimations = new ArrayList<>();
    private final FloatAnimation dashOffsetAnimation;
    /**
     * Filled by setContents with the path contents that come before this stroke, and read on every
     * draw.
     */
    private final List<PathContent> paths = new ArrayList<>();
    /**
     * One reusable path: each content's path is copied into it before transforming.
     */
    private final Path path = new Path();

    protected BaseStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
            float miterLimit, AnimatableFloatValue opacity, AnimatableFloatValue width,
            List<AnimatableFloatValue> dashPattern, AnimatableFloatValue dashOffset) {
        this.lottieDrawable = lottieDrawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        // A null dash offset means no offset animation, and draw then uses an offset of 0.
        dashOffsetAnimation = dashOffset == null ? null : dashOffset.createAnimation();
        for (AnimatableFloatValue value : dashPattern) {
            dashPatternAnimations.add(value.createAnimation());
        }
        // Each animation goes to the layer and takes this object as its update listener, so
        // onValueChanged runs when its value moves.
        layer.addAnimation(opacityAnimation);
        layer.addAnimation(widthAnimation);
        opacityAnimation.addUpdateListener(this);
        widthAnimation.addUpdateListener(this);
        for (FloatAnimation animation : dashPatternAnimations) {
            layer.addAnimation(animation);
            animation.addUpdateListener(this);
        }
        if (dashOffsetAnimation != null) {
            layer.addAnimation(dashOffsetAnimation);
            dashOffsetAnimation.addUpdateListener(this);
        }
    }

    public abstract String getName();

    @Override
    public void onValueChanged() {
        // The drawable is asked to redraw so the next draw reads the new values.
        lottieDrawable.invalidateSelf();
    }

    /** The paths to stroke are those of the path contents placed before this stroke. */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        paths.clear();
        for (Content content : contentsBefore) {
            if (content instanceof PathContent) {
                paths.add((PathContent) content);
            }
        }
    }

    /**
     * Only opacity and stroke width accept a callback; any other property is ignored.
     */
    public void addValueCallback(EmptyStateBinding callback, Object property) {
        if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.STROKE_WIDTH) {
            widthAnimation.setValueCallback(callback);
        }
    }

    public void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        // Opacity runs 0 to 100 and scales the parent alpha: opacity 50 with parentAlpha 200 gives
        // alpha 100, clamped to 0..255.
        float opacity = opacityAnimation.getFloatValue() / 100f;
        paint.setAlpha(MiscUtils.clamp((int) (parentAlpha * opacity), 0, 255));
        // mapRadius scales the width by the matrix; a width of 0 or less draws nothing, so dashes
        // and paths are skipped.
        paint.setStrokeWidth(matrix.mapRadius(widthAnimation.getFloatValue()));
        if (paint.getStrokeWidth() <= 0f) {
            return;
        }
        if (dashPatternAnimations.isEmpty()) {
            paint.setPathEffect(null);
        } else {
            // DashPathEffect needs an even count, so an odd list is used twice: 3 values 4, 2, 1
            // give the 6 intervals 4, 2, 1, 4, 2, 1 through i % size.
            float[] intervals = new float[dashPatternAnimations.size() % 2 == 0
                    ? dashPatternAnimations.size() : dashPatternAnimations.size() * 2];
            for (int i = 0; i < intervals.length; i++) {
                // Very short dashes or gaps would split the path into too many pieces, so each has a minimum.
                intervals[i] = Math.max(0.1f, matrix.mapRadius(
                        dashPatternAnimations.get(i % dashPatternAnimations.size()).getFloatValue()));
            }
            float offset = dashOffsetAnimation == null ? 0f : matrix.mapRadius(dashOffsetAnimation.getFloatValue());
            paint.setPathEffect(new DashPathEffect(intervals, offset));
        }
        for (PathContent content : paths) {
            // Copying first means transform changes only the local path, never the content's own
            // path.
            path.set(content.getPath());
            path.transform(matrix);
            canvas.drawPath(path, paint);
        }
    }
}
