package app.ui.screens;

import com.garreno.persistence.model.Product;

import functions.Callback2;
import functions.TwoArgFunction;

import lang.Unit;

import runtime.Composer;
import runtime.ErrorReporter;

import session.SessionManager2;

import widgets.KeyEventUtils;

public final class ProductActionLambda implements TwoArgFunction {
    public final int changed;
    public final SessionManager2 onProductClick;
    public final Callback2 onRegisterInterest;
    public final Product product;

    public ProductActionLambda(Product product, SessionManager2 onProductClick, Callback2 onRegisterInterest, int changed) {
        this.product = product;
        this.onProductClick = onProductClick;
        this.onRegisterInterest = onRegisterInterest;
        this.changed = changed;
    }

    /**
     * Calls productCard again with the captured arguments. The lowest bit of changed is forced on
     * before changedFlags, and the second argument is ignored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ErrorReporter.changedFlags(this.changed | 1);
        KeyEventUtils.productCard(this.product, this.onProductClick, this.onRegisterInterest, composer, flags);
        return Unit.INSTANCE;
    }
}
