// Stand-in for Glide's DataFetcher under its minified name (com.bumptech.glide.load.data.DataFetcher):
// the minified members are the ones the code implements; the real members hand on to them.
package com.bumptech.glide.load.data;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface e_2 extends DataFetcher {
    /** getDataClass */
    Class a();

    /** cleanup */
    void b();

    /** getDataSource */
    DataSource d();

    /** loadData */
    void e(Priority priority, d_2 callback);

    @Override
    default Class getDataClass() {
        return a();
    }

    @Override
    default void cleanup() {
        b();
    }

    @Override
    default DataSource getDataSource() {
        return d();
    }

    @Override
    default void loadData(Priority priority, DataFetcher.DataCallback callback) {
        e(priority, callback instanceof d_2 ? (d_2) callback : new d_2() {
            @Override
            public void f(Object data) {
                callback.onDataReady(data);
            }

            @Override
            public void c(Exception e) {
                callback.onLoadFailed(e);
            }
        });
    }
}
