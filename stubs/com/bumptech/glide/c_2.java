// Stand-in for the minified helper com.bumptech.glide.c_2: its D(fn) is Koin's module { } DSL
// (org.koin.dsl.module(createdAtStart = false, moduleDeclaration)).
package com.bumptech.glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class c_2 {
    private c_2() {
    }

    /** A new Koin module declared by {@code declaration}, not created at start. */
    @SuppressWarnings("unchecked")
    public static Module D(Function1<?, ?> declaration) {
        return ModuleDSLKt.module(false, (Function1<? super Module, Unit>) declaration);
    }
}
