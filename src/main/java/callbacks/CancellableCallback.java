package callbacks;

import androidx.activity.Cancellable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A callback with the registrations that detach it; cancelling them all removes the callback.
 */
public class CancellableCallback {
    /** The registrations, safe to change while being iterated. */
    public final List<Cancellable> cancellables = new CopyOnWriteArrayList<>();
}
