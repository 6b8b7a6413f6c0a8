// Stands in for the OneSignal SDK's focus handler (minified v0_2, not on the class path): holds its stop state.
package com.onesignal;

public final class v0_2 {
    /** Whether the app focus handling has been stopped. */
    public static boolean e;

    private v0_2() {}
}
