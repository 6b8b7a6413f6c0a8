// Stand-in for Lottie's ShapeStroke model, with the fields the stroke content reads; opacity is a
// percentage (0..100).
package app.model;

import app.animatable.AnimatableColorValue;
import app.animatable.AnimatableFloatValue;

import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

public class StrokeModel {
    public final String name;
    public final AnimatableFloatValue dashOffset;
    public final List<AnimatableFloatValue> dashPattern;
    public final AnimatableColorValue color;
    public final AnimatableFloatValue opacity;
    public final AnimatableFloatValue width;
    public final ShapeStroke.LineCapType capType;
    public final ShapeStroke.LineJoinType joinType;
    public final float miterLimit;
    public final boolean hidden;

    public StrokeModel(String name, AnimatableFloatValue dashOffset, List<AnimatableFloatValue> dashPattern,
            AnimatableColorValue color, AnimatableFloatValue opacity, AnimatableFloatValue width,
            ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType, float miterLimit,
            boolean hidden) {
        this.name = name;
        this.dashOffset = dashOffset;
        this.dashPattern = dashPattern;
        this.color = color;
        this.opacity = opacity;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.hidden = hidden;
    }
}
