package app.core.wrapper;

public interface ModelLoaderFactory {
  /**
   * Called with the registry that the built loader belongs to.
   */
  ModelLoader build(ModelLoaderRegistry multiModelLoaderFactory);
}
