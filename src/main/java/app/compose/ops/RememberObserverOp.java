/*
 * Change operation with one object argument, named value, which applying appends to the list in
 * state.c; the object is only queued there, and the cast to Z_2 fails for any other type.
 */
package app.compose.ops;

import F0.Z_2;
import F0.e0_2;

import G0.G_2;

import java.util.ArrayList;

public final class RememberObserverOp extends G_2 {
    public static final RememberObserverOp INSTANCE = new RememberObserverOp(0, 1, 1);

    @Override
    public final void a(D1.j_2 args, F0.c_2 applier, e0_2 composer, F0.o_2 state) {
        Z_2 value = (Z_2) args.f(0);
        ((ArrayList) state.c).add(value);
    }

    @Override
    public final String c(int parameter) {
        return H.r_2.n(parameter, 0) ? "value" : super.c(parameter);
    }

    public RememberObserverOp(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
