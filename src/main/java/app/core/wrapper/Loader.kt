package app.core.wrapper

/** The factories, registry and loaders of the adapters are the model loader ones of this package. */
typealias Loader = ModelLoaderFactory

typealias LoaderRegistry = ModelLoaderRegistry

typealias DataLoader = ModelLoader
