// Stands in for kotlin-reflect's minified KProperty2Impl (a val with two receivers): the reflected property
// made from the container it is declared in and its descriptor.
package kotlin.reflect.jvm.internal;

import app.descriptors.PropertySymbol;
import app.reflect.DeclarationContainer;

public final class q_2 {
    public final DeclarationContainer container;
    public final PropertySymbol descriptor;

    public q_2(DeclarationContainer container, PropertySymbol descriptor) {
        this.container = container;
        this.descriptor = descriptor;
    }
}
