package app.session;

import androidx.camera.core.DynamicRange;

/**
 * The dynamic range a camera session renders in; {@link #DEFAULT} is standard dynamic range.
 */
public final class OptionHolder {
    public static final OptionHolder DEFAULT = new OptionHolder(DynamicRange.SDR);

    public final DynamicRange dynamicRange;

    public OptionHolder(DynamicRange dynamicRange) {
        this.dynamicRange = dynamicRange;
    }
}
