package fenvilix;

import androidx.compose.material.N_2;

/**
 * One class serves both labels. Variant 0 uses one string resource, and every other variant uses
 * the second.
 */
public final class LabelContent implements P9.n_2 {
    public static final LabelContent FIRST = new LabelContent(0);
    public static final LabelContent SECOND = new LabelContent(1);
    public final int variant;

    public LabelContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    F0.g_2 composer = (F0.g_2) composerArg;
                    androidx.compose.runtime.d_2 composerImpl;
                    // Skip when nothing changed and the composer allows skipping
                    if ((((Number) changedArg).intValue() & 3) == 2
                            && (composerImpl = (androidx.compose.runtime.d_2) composer).y()) {
                        composerImpl.N();
                    } else {
                        // The string is looked up through the composer on every run that is not
                        // skipped.
                        N_2.b(X4.d_2.p0(composer, 2132017519), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return B9.p_2.a;
                }
            // Every variant other than 0, including SECOND, takes this branch.
            default:
                {
                    F0.g_2 composer = (F0.g_2) composerArg;
                    androidx.compose.runtime.d_2 composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2
                            && (composerImpl = (androidx.compose.runtime.d_2) composer).y()) {
                        composerImpl.N();
                    } else {
                        N_2.b(X4.d_2.p0(composer, 2132017518), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return B9.p_2.a;
                }
        }
    }
}
