package app.compat;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

/**
 * Applies the result of a controller's command to the session's player once it is ready: kind 0
 * hands a request to an {@link ActionDispatcher}, kind 1 hands media items to a {@link
 * SessionCommandDispatcher}. The outcome is -100 when the session was released meanwhile.
 */
public final class SessionResultFunction implements AsyncFunction<Object, CommandResult> {
    public final SessionConnection session;
    public final ControllerKey controller;
    public final Object runner;
    public final int kind;

    public SessionResultFunction(
            SessionConnection session, ControllerKey controller, Object runner, int kind) {
        this.session = session;
        this.controller = controller;
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public ListenableFuture<CommandResult> apply(Object result) {
        if (session.isReleased()) {
            return Futures.immediateFuture(new CommandResult(-100));
        }
        if (kind == 0) {
            ((ActionDispatcher) runner).applyRequest(session.player, (SessionRequest) result);
        } else {
            ((SessionCommandDispatcher) runner).applyItems(session.player, controller, (List) result);
        }
        return Futures.immediateFuture(new CommandResult(0));
    }
}
