package app.common;

import app.parcel.PostViewHolder;

/**
 * Told once the listener {@code listener} has been told all the player events in {@code events}.
 */
public interface PostActionListener {
    void applyPlayerEvents(Object listener, PostViewHolder events);
}
