// Stands in for kotlin-reflect's minified LazyJavaPackageFragmentProvider: c gives the package
// fragments made for a package name (one fragment a package here).
package kotlin.reflect.jvm.internal.impl.load.java.lazy;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.g_2;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class c_2 {
    public final Map<FqName, g_2> fragments = new HashMap<>();

    public List<g_2> c(FqName fqName) {
        g_2 fragment = fragments.get(fqName);
        return fragment == null ? Collections.emptyList() : Collections.singletonList(fragment);
    }
}
