package app.core.wrapper;

import java.util.ArrayDeque;

public final class SizedKey {
  public int height;
  public Object key;

  public static final ArrayDeque pool = new ArrayDeque(0);
  public int width;

  /**
   * A pooled instance is reused and overwritten, so a key must not be kept after it has been
   * handed back to the pool.
   */
  public static SizedKey obtain(int width, int height, Object key) {
    SizedKey pooled;
    ArrayDeque queue = pool;
    synchronized (queue) {
      pooled = (SizedKey) queue.poll();
    }
    SizedKey sizedKey = pooled;
    if (pooled == null) {
      sizedKey = new SizedKey();
    }

    sizedKey.key = key;
    sizedKey.width = width;
    sizedKey.height = height;
    return sizedKey;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof SizedKey)) {
      return false;
    }
    SizedKey other = (SizedKey) obj;
    return width == other.width && height == other.height && key.equals(other.key);
  }

  @Override
  public final int hashCode() {
    // Width 2 and height 3 add (3 * 31 + 2) * 31 = 2945 to the key's hash.
    return key.hashCode() + ((height * 31 + width) * 31);
  }
}
