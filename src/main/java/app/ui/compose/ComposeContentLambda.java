/*
 * Composable content lambda whose kind picks one of three bodies: 0 passes a ClipsScreen for a
 * ClipsFragment through LambdaCache.remember into AppTheme.wrap, 1 formats a LongState value with
 * two decimals, and any other kind builds a modifier chain from a Dimension held in a State. Every
 * call returns Unit.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.material.N_2;

import app.units.Dimension;

import br.com.alvebex.clips.ClipsFragment;
import br.com.alvebex.clips.ClipsScreen;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.RectangleShapeKt;

import lambdas.LambdaCache;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import resources.FileExtensionUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.LongState;
import androidx.compose.runtime.State;

import theme.AppTheme;

import java.util.Arrays;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final Object receiver;

    public ComposeContentLambda(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        Unit unit;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                unit = Unit.INSTANCE;
                // obj2 carries the change flags: flags 6 (6 & 3 = 2) reach the y() check and, when
                // it holds, end after N() without the body, while flags 7 (7 & 3 = 3) always run
                // the body. The same test opens all three cases.
                if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.d_2) composer).y()) {
                    ((androidx.compose.runtime.d_2) composer).N();
                    break;
                }
                AppTheme.wrap(LambdaCache.remember(1544021581, new ClipsScreen((ClipsFragment) this.receiver), composer), composer, 6);
                break;
            case 1:
                composer = (Composer) obj;
                unit = Unit.INSTANCE;
                if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.d_2) composer).y()) {
                    ((androidx.compose.runtime.d_2) composer).N();
                    break;
                }
                // The Long is widened to Double; a null value prints "null", and 1234 prints
                // "1234.00" in a locale that uses a dot as decimal separator.
                Long value = (Long) ((LongState) this.receiver).getValue();
                // "%.2f" needs a floating-point argument
                N_2.b(String.format("%.2f", Arrays.copyOf(new Object[]{value != null ? Double.valueOf(value.doubleValue()) : null}, 1)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            default:
                composer = (Composer) obj;
                unit = Unit.INSTANCE;
                if ((((Number) obj2).intValue() & 3) == 2 && ((androidx.compose.runtime.d_2) composer).y()) {
                    ((androidx.compose.runtime.d_2) composer).N();
                    break;
                }
                // The chain starts from Modifier.Companion with the Dimension's value, then takes
                // the color FileExtensionUtils.color returns for 2131100810 and a rectangle shape.
                androidx.compose.foundation.layout.e_2.a(androidx.compose.foundation.c_2.d(androidx.compose.foundation.layout.b_2.i(q_2.g(Modifier.Companion, ((Dimension) ((State) this.receiver).getValue()).value), 0), FileExtensionUtils.color(composer, 2131100810), RectangleShapeKt.getRectangleShape()), composer, 0);
                break;
        }
        return unit;
    }
}
