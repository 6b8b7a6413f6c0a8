package app.parcel;

/**
 * The speed and pitch a player plays at; the keys are those of Media3's PlaybackParameters bundle.
 */
public final class PlaybackRate {
    public static final String KEY_SPEED = Integer.toString(0, Character.MAX_RADIX);
    public static final String KEY_PITCH = Integer.toString(1, Character.MAX_RADIX);

    public final float speed;
    public final float pitch;

    public PlaybackRate(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
