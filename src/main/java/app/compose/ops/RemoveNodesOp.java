/*
 * Change operation with two int arguments, named removeIndex and count, which applying forwards to
 * applier.e without touching the composer or state.
 */
package app.compose.ops;

import F0.e0_2;

import G0.G_2;

public final class RemoveNodesOp extends G_2 {
    public static final RemoveNodesOp INSTANCE = new RemoveNodesOp(2, 0, 2);

    @Override
    public final void a(D1.j_2 args, F0.c_2 applier, e0_2 composer, F0.o_2 state) {
        applier.e(args.e(0), args.e(1));
    }

    @Override
    public final String b(int parameter) {
        return D.c_2.w(parameter, 0) ? "removeIndex"
                : D.c_2.w(parameter, 1) ? "count"
                : super.b(parameter);
    }

    public RemoveNodesOp(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
