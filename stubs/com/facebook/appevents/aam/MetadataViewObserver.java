// Stands in for the Facebook SDK's MetadataViewObserver (not served here): without the SDK no view
// metadata is indexed.
package com.facebook.appevents.aam;

import android.view.View;

public final class MetadataViewObserver {

    /** Processes the newly focused view for automatic advanced matching; nothing is indexed here. */
    public static void a(View view, MetadataViewObserver observer) {}
}
