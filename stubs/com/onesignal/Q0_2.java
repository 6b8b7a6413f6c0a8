// Stands in for the OneSignal SDK's shrunk OSUtils (not on the class path): Q runs a task on the
// main thread.
package com.onesignal;

import android.os.Handler;
import android.os.Looper;

public final class Q0_2 {
    private Q0_2() {}

    public static void Q(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
