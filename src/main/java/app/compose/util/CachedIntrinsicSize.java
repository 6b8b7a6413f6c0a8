/*
 * Forwards every intrinsic width and height query to a delegate held in Compose snapshot state.
 * Each query goes to whichever delegate the state holds at that moment.
 */
package app.compose.util;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.LayoutDirection;

import layout.IntrinsicSizeSource;

import state.MutationPolicies;

import app.units.DensityScope;

public final class CachedIntrinsicSize implements IntrinsicSizeSource {
    /**
     * This field is public and mutable. Assigning a new IntrinsicSizeSource to it redirects all
     * later queries, and no query result is ever stored.
     */
    public final MutableState stateHolder;

    public CachedIntrinsicSize(IntrinsicSizeSource delegate) {
        MutableState state = SnapshotStateKt.mutableStateOf(delegate, MutationPolicies.DEFAULT);
        this.stateHolder = state;
    }

    @Override
    public final int getMinIntrinsicWidth(DensityScope density) {
        // Reading getValue inside a snapshot-observing scope records the read, so that scope is
        // invalidated when the delegate is replaced.
        return ((IntrinsicSizeSource) this.stateHolder.getValue()).getMinIntrinsicWidth(density);
    }

    @Override
    public final int getMinIntrinsicHeight(DensityScope density) {
        return ((IntrinsicSizeSource) this.stateHolder.getValue()).getMinIntrinsicHeight(density);
    }

    @Override
    public final int getMaxIntrinsicWidth(DensityScope density, LayoutDirection layoutDirection) {
        return ((IntrinsicSizeSource) this.stateHolder.getValue()).getMaxIntrinsicWidth(density, layoutDirection);
    }

    @Override
    public final int getMaxIntrinsicHeight(DensityScope density, LayoutDirection layoutDirection) {
        return ((IntrinsicSizeSource) this.stateHolder.getValue()).getMaxIntrinsicHeight(density, layoutDirection);
    }
}
