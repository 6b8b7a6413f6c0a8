/*
 * Ends a drag gesture. If a pending seek position is present, it passes that position to the seek
 * callback and copies it into the current-position state. It then clears the pending value and the
 * dragging flag.
 */
package app.ui.slider;

import androidx.compose.runtime.MutableLongState;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeekCallbackAction implements Function0 {
    public final MutableLongState $currentPositionState;
    public final MutableState $isDraggingState;
    public final MutableState $pendingSeekPositionState;
    public final Function1 $seekCallback;

    public SeekCallbackAction(MutableState pendingSeekPositionState, Function1 seekCallback, MutableLongState currentPositionState, MutableState isDraggingState) {
        this.$pendingSeekPositionState = pendingSeekPositionState;
        this.$seekCallback = seekCallback;
        this.$currentPositionState = currentPositionState;
        this.$isDraggingState = isDraggingState;
    }

    @Override
    public final Object invoke() {
        Long pendingPosition = (Long) this.$pendingSeekPositionState.getValue();
        if (pendingPosition != null) {
            long position = pendingPosition.longValue();
            this.$seekCallback.invoke(Long.valueOf(position));
            this.$currentPositionState.setLongValue(position);
        }
        // The reset also runs when nothing was pending, so a drag that recorded no position still
        // ends with the dragging flag off.
        this.$pendingSeekPositionState.setValue(null);
        this.$isDraggingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
