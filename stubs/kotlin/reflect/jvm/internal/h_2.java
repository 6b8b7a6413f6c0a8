// Stands in for kotlin-reflect's minified KFunctionImpl: the reflected function made from the
// container it is declared in and its descriptor.
package kotlin.reflect.jvm.internal;

import app.descriptors.FunctionSymbol;
import app.reflect.DeclarationContainer;

public final class h_2 {
    public final DeclarationContainer container;
    public final FunctionSymbol descriptor;

    public h_2(DeclarationContainer container, FunctionSymbol descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
