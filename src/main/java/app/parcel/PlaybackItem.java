package app.parcel;

/**
 * The item a player holds, as its listeners are told about it on a change.
 */
public final class PlaybackItem {
}
