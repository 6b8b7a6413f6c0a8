package app.core.wrapper;

import androidx.core.util.Pools;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the registered loader factories and builds the loaders that handle a model class.
 */
public final class ModelLoaderRegistry {
    public final List entries = new ArrayList();
    public final Pools.Pool throwableListPool;

    public ModelLoaderRegistry(Pools.Pool throwableListPool) {
        this.throwableListPool = throwableListPool;
    }

    /**
     * One loader for each entry whose model class accepts cls, in registration order.
     */
    public synchronized ArrayList build(Class cls) {
        ArrayList loaders = new ArrayList();
        for (ModelLoaderEntry entry : (List<ModelLoaderEntry>) entries) {
            if (entry.dataClass.isAssignableFrom(cls)) {
                loaders.add(entry.factory.build(this));
            }
        }
        return loaders;
    }
}
