// Stands in for the Facebook SDK's InAppPurchaseAutoLogger (not served here): no purchases are logged.
package com.facebook.appevents.iap;

public final class InAppPurchaseAutoLogger {
    private InAppPurchaseAutoLogger() {}

    /** The purchase-history task; there is no billing history here. */
    public static void a() {}

    /** The subscription-history task; there is no billing history here. */
    public static void b() {}
}
