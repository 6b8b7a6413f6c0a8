package app.parcel;

/**
 * Told when the player moves to another item, with the reason (Player.MEDIA_ITEM_TRANSITION_REASON_*).
 */
public interface ItemTransitionListener {
    void onItemTransition(int reason, PendingItem item);
}
