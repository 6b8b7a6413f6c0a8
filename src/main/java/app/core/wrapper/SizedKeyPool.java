package app.core.wrapper;

import java.util.ArrayDeque;

import support.BoundedCache;

public final class SizedKeyPool extends BoundedCache {

  public SizedKeyPool(long j) {
    super(j);
  }

  // Returns evicted keys to the shared pool for reuse
  @Override
  public final void onEvicted(Object key, Object value) {
    // Every evicted key must be a SizedKey. The pool is shared with obtain, so it is touched only
    // under its own lock.
    ArrayDeque pool = SizedKey.pool;
    synchronized (pool) {
      pool.offer((SizedKey) key);
    }
  }
}
