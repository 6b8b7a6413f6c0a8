package app.core.wrapper;

import androidx.core.util.Pools;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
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

    /**
     * The loader of modelClass to dataClass: the one registered entry that handles both, or one
     * that tries each of several in registration order. Throws when no entry handles them.
     */
    public synchronized ModelLoader getLoader(Class modelClass, Class dataClass) {
        ArrayList loaders = new ArrayList();
        for (ModelLoaderEntry entry : (List<ModelLoaderEntry>) entries) {
            if (entry.dataClass.isAssignableFrom(modelClass) && entry.resourceClass.isAssignableFrom(dataClass)) {
                loaders.add(entry.factory.build(this));
            }
        }
        if (loaders.size() == 1) {
            return (ModelLoader) loaders.get(0);
        }
        if (loaders.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
        }
        return new MultiLoader(loaders, throwableListPool);
    }

    /**
     * Handles a model when any of its loaders does; its fetcher tries the fetchers of every loader
     * that handles the model, keyed by the last one's key.
     */
    static final class MultiLoader implements ModelLoader {
        private final List loaders;
        private final Pools.Pool listPool;

        MultiLoader(List loaders, Pools.Pool listPool) {
            this.loaders = loaders;
            this.listPool = listPool;
        }

        @Override
        public LoadData buildLoadData(Object model, int width, int height, Options options) {
            Key sourceKey = null;
            ArrayList fetchers = new ArrayList();
            for (ModelLoader loader : (List<ModelLoader>) loaders) {
                if (loader.handles(model)) {
                    LoadData loadData = loader.buildLoadData(model, width, height, options);
                    if (loadData != null) {
                        sourceKey = loadData.sourceKey;
                        fetchers.add(loadData.fetcher);
                    }
                }
            }
            return !fetchers.isEmpty() && sourceKey != null
                    ? new LoadData(sourceKey, new MultiFetcher(fetchers, listPool))
                    : null;
        }

        @Override
        public boolean handles(Object model) {
            for (ModelLoader loader : (List<ModelLoader>) loaders) {
                if (loader.handles(model)) {
                    return true;
                }
            }
            return false;
        }
    }
}
