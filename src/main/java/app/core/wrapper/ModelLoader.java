package app.core.wrapper;

import com.bumptech.glide.load.Options;

public interface ModelLoader {
  /**
   * May return null when this loader cannot serve the model at the given size and options.
   */
  public LoadData buildLoadData(Object model, int width, int height, Options options);

  public boolean handles(Object model);
}
