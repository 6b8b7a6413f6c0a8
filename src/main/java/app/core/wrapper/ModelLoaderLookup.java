package app.core.wrapper;

import java.util.ArrayList;

import androidx.core.util.Pools;

public final class ModelLoaderLookup {
    public final BundleCopier copier;
    public final ModelLoaderRegistry registry;

    public ModelLoaderLookup(Pools.Pool builder) {
        ModelLoaderRegistry registry = new ModelLoaderRegistry(builder);
        // The copier always uses kind 0.
        this.copier = new BundleCopier(0);
        this.registry = registry;
    }

    /**
     * Synchronized so that concurrent lookups reach the registry one at a time.
     */
    public final synchronized ArrayList loadersFor(Class cls) {
        return this.registry.build(cls);
    }
}
