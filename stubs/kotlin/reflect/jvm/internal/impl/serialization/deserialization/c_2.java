// Stands in for kotlin-reflect's minified DeserializedPackageFragment: a package fragment read from
// metadata, whose class data source p finds its classes' data.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import app.descriptors.PackageFragment;
import app.deserialization.ClassDataSource;

public class c_2 implements PackageFragment {
    public final ClassDataSource p;

    public c_2(ClassDataSource p) {
        this.p = p;
    }
}
