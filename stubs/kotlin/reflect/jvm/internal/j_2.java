// Stands in for kotlin-reflect's minified KMutableProperty1Impl (a var with one receiver): the reflected property
// made from the container it is declared in and its descriptor.
package kotlin.reflect.jvm.internal;

import app.descriptors.PropertySymbol;
import app.reflect.DeclarationContainer;

public final class j_2 {
    public final DeclarationContainer container;
    public final PropertySymbol descriptor;

    public j_2(DeclarationContainer container, PropertySymbol descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
