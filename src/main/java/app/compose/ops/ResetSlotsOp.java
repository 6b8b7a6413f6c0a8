/*
 * Change operation with no arguments that, when composer.n is zero, calls composer.B first and
 * then resets composer fields: t to 0, u to m() minus h, and i, j and o to 0.
 */
package app.compose.ops;

import F0.e0_2;

import G0.G_2;

public final class ResetSlotsOp extends G_2 {
    public static final ResetSlotsOp INSTANCE = new ResetSlotsOp(0, 0, 3);

    @Override
    public final void a(D1.j_2 args, F0.c_2 applier, e0_2 composer, F0.o_2 state) {
        if (composer.n != 0) {
            F0.b_2.v("Cannot reset when inserting");
            throw null;
        }
        composer.B();
        composer.t = 0;
        composer.u = composer.m() - composer.h;
        composer.i = 0;
        composer.j = 0;
        composer.o = 0;
    }

    public ResetSlotsOp(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
