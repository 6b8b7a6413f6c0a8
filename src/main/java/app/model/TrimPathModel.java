// Stand-in for Lottie's ShapeTrimPath model, with the fields the trim-path content reads.
package app.model;

import app.animatable.AnimatableFloatValue;

import com.airbnb.lottie.model.content.ShapeTrimPath;

public class TrimPathModel {
    public final ShapeTrimPath.Type type;
    public final AnimatableFloatValue start;
    public final AnimatableFloatValue end;
    public final AnimatableFloatValue offset;
    public final boolean hidden;

    public TrimPathModel(ShapeTrimPath.Type type, AnimatableFloatValue start, AnimatableFloatValue end,
            AnimatableFloatValue offset, boolean hidden) {
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }
}
