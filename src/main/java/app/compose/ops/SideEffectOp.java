/*
 * Change operation with one object argument, a Function0 named effect, which applying appends to
 * the list in state.e; the effect is only queued there and does not run.
 */
package app.compose.ops;

import F0.e0_2;

import G0.G_2;

import java.util.ArrayList;

public final class SideEffectOp extends G_2 {
    public static final SideEffectOp INSTANCE = new SideEffectOp(0, 1, 1);

    @Override
    public final void a(D1.j_2 args, F0.c_2 applier, e0_2 composer, F0.o_2 state) {
        kotlin.jvm.functions.Function0 effect = (kotlin.jvm.functions.Function0) args.f(0);
        ((ArrayList) state.e).add(effect);
    }

    @Override
    public final String c(int parameter) {
        return H.r_2.n(parameter, 0) ? "effect" : super.c(parameter);
    }

    public SideEffectOp(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
