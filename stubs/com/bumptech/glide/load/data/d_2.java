// Stand-in for Glide's DataFetcher.DataCallback under its minified name
// (com.bumptech.glide.load.data.DataFetcher$DataCallback): the real members hand on to the minified ones.
package com.bumptech.glide.load.data;

public interface d_2 extends DataFetcher.DataCallback {
    /** onDataReady */
    void f(Object data);

    /** onLoadFailed */
    void c(Exception e);

    @Override
    default void onDataReady(Object data) {
        f(data);
    }

    @Override
    default void onLoadFailed(Exception e) {
        c(e);
    }
}
