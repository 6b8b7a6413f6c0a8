// Stands in for the OneSignal SDK's shrunk callback settings (not on the class path): a is the
// thread callbacks use.
package com.onesignal;

public final class j_2 {
    public static final CallbackThreadManager.UseThread a = CallbackThreadManager.UseThread.MainUI;

    private j_2() {}
}
