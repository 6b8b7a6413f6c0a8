package app.parcel;

import android.os.Bundle;
import androidx.media3.common.AudioAttributes;

/**
 * The audio attributes a player plays with.
 */
public final class AttributesInfo {
    public final AudioAttributes attributes;

    public AttributesInfo(AudioAttributes attributes) {
        this.attributes = attributes;
    }

    public Bundle toBundle() {
        return attributes.toBundle();
    }
}
