package app.futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Futures that are already done.
 */
public final class CompletedFutures {
    private CompletedFutures() {}

    /** Done with a null value. */
    public static final ListenableFuture<Void> NULL_FUTURE = Futures.immediateFuture(null);
}
