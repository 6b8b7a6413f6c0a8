// Stand-in for the minified field b of androidx.media's MediaMetadataCompat (its framework
// metadata, private mMetadataFwk in the served class), reached by reflection.
@file:JvmName("MediaMetadataFields")

package android.support.v4.media

import android.media.MediaMetadata

var MediaMetadataCompat.b: MediaMetadata?
    get() = frameworkField().get(this) as MediaMetadata?
    set(value) {
        frameworkField().set(this, value)
    }

private fun frameworkField(): java.lang.reflect.Field =
    MediaMetadataCompat::class.java.getDeclaredField("mMetadataFwk").apply { isAccessible = true }
