package app.core.wrapper;

import java.util.List;

public final class ModelLoaderList {
  public final List loaders;

  /**
   * The given list is stored as is, so later changes to it show here too.
   */
  public ModelLoaderList(List list) {
    this.loaders = list;
  }
}
