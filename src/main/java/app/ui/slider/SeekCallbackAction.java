package app.ui.slider;

import androidx.compose.runtime.ParcelableSnapshotMutableLongState;

import composer.MutableState;

import core.Unit;

import functions.Action2;
import functions.Callback2;

public final class SeekCallbackAction implements Action2 {
    public final ParcelableSnapshotMutableLongState $currentPositionState;
    public final MutableState $isDraggingState;
    public final MutableState $pendingSeekPositionState;
    public final Callback2 $seekCallback;

    public SeekCallbackAction(MutableState pendingSeekPositionState, Callback2 seekCallback, ParcelableSnapshotMutableLongState currentPositionState, MutableState isDraggingState) {
        this.$pendingSeekPositionState = pendingSeekPositionState;
        this.$seekCallback = seekCallback;
        this.$currentPositionState = currentPositionState;
        this.$isDraggingState = isDraggingState;
    }

    @Override
    public final Object invoke() {
        // The seek fires only when a pending position exists. The current position is set after
        // the callback, to the same value.
        Long pendingPosition = (Long) this.$pendingSeekPositionState.getValue();
        if (pendingPosition != null) {
            long position = pendingPosition.longValue();
            this.$seekCallback.invoke(Long.valueOf(position));
            this.$currentPositionState.l(position);
        }
        // The pending position is always cleared and dragging always ends. A second call does no
        // seek and only repeats the reset.
        this.$pendingSeekPositionState.setValue(null);
        this.$isDraggingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
