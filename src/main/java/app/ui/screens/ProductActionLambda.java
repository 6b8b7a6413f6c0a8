/*
 * Restart lambda that stores the inputs of KeyEventUtils.productCard and, when invoked with a
 * Composer, replays that call with them; the second argument is ignored and Unit is returned.
 */
package app.ui.screens;

import com.garreno.persistence.model.Product;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import session.SessionManager2;

import widgets.KeyEventUtils;

public final class ProductActionLambda implements Function2 {
    public final int changed;
    public final SessionManager2 onProductClick;
    public final Function1 onRegisterInterest;
    public final Product product;

    public ProductActionLambda(Product product, SessionManager2 onProductClick, Function1 onRegisterInterest, int changed) {
        this.product = product;
        this.onProductClick = onProductClick;
        this.onRegisterInterest = onRegisterInterest;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit is forced on with | 1 before updateChangedFlags, so a stored changed of 4
        // is passed as updateChangedFlags(5).
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        KeyEventUtils.productCard(this.product, this.onProductClick, this.onRegisterInterest, composer, flags);
        return Unit.INSTANCE;
    }
}
