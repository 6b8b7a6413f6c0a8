// Stands in for OneSignal's minified com.onesignal.i1_2 (not on the class path), passed to the
// tracker factory as its preferences, logger and clock; no member of it is called.
package com.onesignal;

public class i1_2 {
}
