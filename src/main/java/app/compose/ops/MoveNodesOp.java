/*
 * Change operation with three int arguments, named from, to and count by b, which applying
 * forwards unchanged to applier.d; the composer and state are not read.
 */
package app.compose.ops;

import F0.e0_2;

import G0.G_2;

public final class MoveNodesOp extends G_2 {
    public static final MoveNodesOp INSTANCE = new MoveNodesOp(3, 0, 2);

    @Override
    public final void a(D1.j_2 args, F0.c_2 applier, e0_2 composer, F0.o_2 state) {
        applier.d(args.e(0), args.e(1), args.e(2));
    }

    @Override
    public final String b(int parameter) {
        return D.c_2.w(parameter, 0) ? "from"
                : D.c_2.w(parameter, 1) ? "to"
                : D.c_2.w(parameter, 2) ? "count"
                : super.b(parameter);
    }

    public MoveNodesOp(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
