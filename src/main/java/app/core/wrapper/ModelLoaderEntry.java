package app.core.wrapper;

public final class ModelLoaderEntry {
  public final ModelLoaderFactory factory;

  public final Class dataClass;

  public final Class resourceClass;

  public ModelLoaderEntry(Class dataClass, Class resourceClass, ModelLoaderFactory factory) {
    this.dataClass = dataClass;
    this.resourceClass = resourceClass;
    this.factory = factory;
  }
}
