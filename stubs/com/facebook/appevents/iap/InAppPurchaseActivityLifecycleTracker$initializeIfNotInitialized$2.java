// Stands in for the Facebook SDK's in-app purchase tracker tasks (not served here): no purchases are tracked.
package com.facebook.appevents.iap;

public final class InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2 {
    private InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2() {}

    /** The purchase-logging task; nothing to log. */
    public static void a() {}

    /** The billing-client setup task; there is no billing client here. */
    public static void b() {}
}
