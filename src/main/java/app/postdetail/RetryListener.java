/*
 * A single callback that asks the host to retry; OptionsViewHolder keeps one per row.
 */
package app.postdetail;

public interface RetryListener {
    void onRetry();
}
