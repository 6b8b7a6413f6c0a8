/*
 * Reports whether a given page counts as selected for a pager state, by comparing the page with
 * j() or with the value of t depending on the size of a float read from state.c.d.
 */
package app.ui.compose;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

import functions.Action2;

public final class PagerPageSelected implements Action2 {
    public final androidx.compose.foundation.pager.e_2 pagerState;
    public final int page;

    public PagerPageSelected(androidx.compose.foundation.pager.e_2 pagerState, int page) {
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        androidx.compose.foundation.pager.e_2 state = this.pagerState;
        double offset = Math.abs(((ParcelableSnapshotMutableFloatState) state.c.d).k());
        int page = this.page;
        boolean selected = false;
        // With a reading of -0.3 the absolute value is 0.3, so page 2 is selected only if j()
        // returns 2; a reading of exactly 0.5 fails both tests and gives false.
        if ((offset < 0.5d && state.j() == page) || (Math.abs(((ParcelableSnapshotMutableFloatState) state.c.d).k()) > 0.5d && ((Number) state.t.getValue()).intValue() == page)) {
            selected = true;
        }
        return Boolean.valueOf(selected);
    }
}
