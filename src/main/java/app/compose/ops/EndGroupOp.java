/*
 * Compose change operation with no int or object arguments; applying it only passes the composer
 * and state to F0.b_2.K, leaving the applier untouched.
 */
package app.compose.ops;

import F0.e0_2;

import G0.G_2;

public final class EndGroupOp extends G_2 {
    public static final EndGroupOp INSTANCE = new EndGroupOp(0, 0, 3);

    @Override
    public final void a(D1.j_2 args, F0.c_2 applier, e0_2 composer, F0.o_2 state) {
        F0.b_2.K(composer, state);
    }

    public EndGroupOp(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
