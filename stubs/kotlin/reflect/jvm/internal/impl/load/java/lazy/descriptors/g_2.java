// Stands in for kotlin-reflect's minified LazyJavaPackageFragment: p is its scope, whose Java
// scope d finds (w) the class made for a Java class by name.
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

import app.descriptors.ClassSymbol;
import app.names.SimpleName;
import java.util.HashMap;
import java.util.Map;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b_2;

public final class g_2 {
    public final PackageScope p = new PackageScope();

    /** The package's scope. */
    public static final class PackageScope {
        public final JavaScope d = new JavaScope();
    }

    /** The classes found for the package's Java classes, by simple name. */
    public static final class JavaScope {
        public final Map<SimpleName, ClassSymbol> classes = new HashMap<>();

        public ClassSymbol w(SimpleName name, b_2 javaClass) {
            return classes.get(name);
        }
    }
}
