package app.core.wrapper;

import java.util.Collections;
import java.util.List;

import com.bumptech.glide.load.Key;
import support.Checks;

public final class LoadData {
  public final com.bumptech.glide.load.data.e_2 fetcher;
  public final List alternateKeys;
  public final Key sourceKey;

  public LoadData(Key sourceKey, com.bumptech.glide.load.data.e_2 fetcher) {
    this(sourceKey, Collections.emptyList(), fetcher);
  }

  /**
   * None of the three arguments may be null. The two-argument constructor passes an empty list of
   * alternate keys.
   */
  public LoadData(Key sourceKey, List alternateKeys, com.bumptech.glide.load.data.e_2 fetcher) {
    Checks.requireNonNull(sourceKey, "Argument must not be null");
    this.sourceKey = sourceKey;
    Checks.requireNonNull(alternateKeys, "Argument must not be null");
    this.alternateKeys = (List) alternateKeys;
    Checks.requireNonNull(fetcher, "Argument must not be null");
    this.fetcher = fetcher;
  }
}
