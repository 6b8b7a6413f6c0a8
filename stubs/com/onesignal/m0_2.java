// Stands in for OneSignal's minified com.onesignal.m0_2 (not on the class path), the entry that
// app.core.wrapper.AbstractAdapter.readJson fills from a JSON object; no member of it is called.
package com.onesignal;

public class m0_2 {
}
