package app.core.wrapper;

import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.d_2;
import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.List;

import support.Checks;

/**
 * Tries the fetchers in order and moves on after a failure or a null result. The outer callback
 * hears of failure only after the last fetcher fails.
 */
public final class MultiFetcher implements e_2, d_2 {
    public d_2 callback;
    public int index;
    public List exceptions;
    public final Pools.Pool listPool;
    public final List fetchers;
    public boolean isCancelled;
    public Priority priority;

    /**
     * An empty list throws, because a() and d() read the first fetcher.
     */
    public MultiFetcher(ArrayList fetchers, Pools.Pool listPool) {
        this.listPool = listPool;
        if (!fetchers.isEmpty()) {
            this.fetchers = fetchers;
            this.index = 0;
            return;
        }
        throw new IllegalArgumentException("Must not be empty.");
    }

    @Override
    public final Class a() {
        // Answers from the first fetcher alone, so every fetcher in the list must agree on this
        // value.
        return ((e_2) fetchers.get(0)).a();
    }

    @Override
    public final void b() {
        List list = this.exceptions;
        if (list != null) {
            this.listPool.release(list);
        }
        // Cleared after release so that a second call does not release the same list again.
        this.exceptions = null;
        for (e_2 fetcher : (List<e_2>) fetchers) {
            fetcher.b();
        }
    }

    @Override
    public final void c(Exception e) {
        List list = this.exceptions;
        // e() must have run first, or there is no list to record into.
        Checks.requireNonNull(list, "Argument must not be null");
        list.add(e);
        tryNextFetcher();
    }

    @Override
    public final void cancel() {
        this.isCancelled = true;
        for (e_2 fetcher : (List<e_2>) fetchers) {
            fetcher.cancel();
        }
    }

    @Override
    public final DataSource d() {
        return ((e_2) fetchers.get(0)).d();
    }

    @Override
    public final void e(Priority priority, d_2 callback) {
        this.priority = priority;
        this.callback = callback;
        if (this.exceptions == null) {
            this.exceptions = (List) this.listPool.acquire();
        }
        ((e_2) fetchers.get(this.index)).e(priority, this);
        // A cancel that arrived while the fetcher was starting is passed on again.
        if (this.isCancelled) {
            cancel();
        }
    }

    @Override
    public final void f(Object obj) {
        if (obj != null) {
            this.callback.f(obj);
        } else {
            tryNextFetcher();
        }
    }

    public final void tryNextFetcher() {
        if (!this.isCancelled) {
            if (this.index < this.fetchers.size() - 1) {
                this.index++;
                e(this.priority, this.callback);
                return;
            }
            Checks.checkNotNull(this.exceptions);
            // A copy is passed, because b() returns the pooled list for reuse.
            this.callback.c(new GlideException("Fetch failed", new ArrayList<>(this.exceptions)));
        }
    }
}
