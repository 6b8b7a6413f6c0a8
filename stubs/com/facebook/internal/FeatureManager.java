// Stands in for the Facebook SDK's FeatureManager (not served here): only its callback type is named.
package com.facebook.internal;

public final class FeatureManager {
    private FeatureManager() {}

    /** Told whether a feature is enabled. */
    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
