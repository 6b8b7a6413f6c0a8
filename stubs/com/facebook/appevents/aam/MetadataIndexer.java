// Stands in for the Facebook SDK's MetadataIndexer (not served here): the enable task has nothing to index without the SDK.
package com.facebook.appevents.aam;

public final class MetadataIndexer {
    private MetadataIndexer() {}

    /** The deferred enable task; no automatic advanced matching runs here. */
    public static void a() {}
}
