// Stands in for kotlin-reflect's minified base of declaration descriptors of other kinds (those a
// descriptor visitor takes in its catch-all visit).
package kotlin.reflect.jvm.internal.impl.descriptors.impl;

import app.descriptors.DeclarationSymbol;

public abstract class a_2 implements DeclarationSymbol {
}
