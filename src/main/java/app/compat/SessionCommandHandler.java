package app.compat;

/**
 * The state of a session's player as its listeners are told about it.
 */
public final class SessionCommandHandler {
    /** The playback state (Player.STATE_*). */
    public int state;
    /** The repeat mode (Player.REPEAT_MODE_*). */
    public int repeatMode;
    public boolean shuffleMode;
    /** The size of the video surface, in pixels. */
    public int width;
    public int height;
    /** The pair of values reported together by onValuesChanged. */
    public Object first;
    public Object second;
    public float volume;
    public float playbackSpeed;
    public Object info;
    public Object playlist;
    public long timestamp;
    public Object sessionInfo;
    /** The playback position, in milliseconds. */
    public long position;

    public SessionCommandHandler(int state) {
        this.state = state;
    }
}
