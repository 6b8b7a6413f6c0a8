/*
 * Rebuilds many Android, media and app objects from a Parcel through a single Parcelable.Creator
 * whose constructor argument picks the type. createFromParcel and newArray branch on the same kind
 * numbers, so kind 5 yields a MemoryCache.Key and an array of them, and any kind outside 0 to 23
 * falls to SearchResponse in both. Some kinds delegate to the type's own Parcel constructor; the
 * others read fields by hand, and those reads must follow the writer's order and encoding exactly,
 * because a Parcel carries no field names.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.media3.common.StreamKey
import androidx.media3.container.MdtaMetadataEntry
import androidx.media3.container.Mp4LocationData
import androidx.media3.container.Mp4TimestampData
import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry
import androidx.media3.session.legacy.MediaSessionCompat
import androidx.media3.session.legacy.ParcelableVolumeInfo
import androidx.media3.session.legacy.PlaybackStateCompat
import androidx.navigation.NavBackStackEntryState
import coil.memory.MemoryCache
import com.garreno.app.ui.main.community.model.SocialCommunityResponse
import com.garreno.app.ui.main.search.model.SearchResponse
import com.garreno.app.ui.stories.model.Stories
import com.garreno.core.upload.FileUploadResponse
import d.ResultCallback
import d.ResultCallbackConstants
import d.ResultCallbackProxy
import java.util.Objects

/**
 * One creator shared by several parcelable types; [kind] selects the type.
 */
class ParcelCreator(val kind:Int):Parcelable.Creator<Any?>{

    /**
     * Each branch reads from the parcel's current position; reading one value too many or too few
     * shifts every later read, for this object and for anything after it in the parcel.
     */
    override fun createFromParcel(source: Parcel): Any? {
        return when (kind) {
            0->StreamKey(source)

            1->{
                // Both lists start with an int presence flag, where 0 means null, followed by a
                // count; for example, ints 1 and 2 followed by two parcelables give a two-element
                // list. A negative count makes ArrayList throw IllegalArgumentException.
                val communities: ArrayList<Parcelable?>?
                if (source.readInt() == 0) {
                    communities = null
                } else {
                    val size = source.readInt()
                    communities = ArrayList(size)
                    for (index in 0 until size) {
                        communities.add(source.readParcelable<Parcelable>(SocialCommunityResponse::class.java.classLoader))
                    }
                }
                var stories: ArrayList<Stories?>? = null
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    stories = ArrayList(size)
                    for (index in 0 until size) {
                        // Each story has its own presence flag, so the list can hold null entries.
                        stories.add(if (source.readInt() == 0) null else Stories.CREATOR.createFromParcel(source))
                    }
                }
                SocialCommunityResponse(communities, stories)
            }

            2->MdtaMetadataEntry(source)

            3->Mp4LocationData(source)

            4->Mp4TimestampData(source)

            5->{
                // The layout is the key, a pair count, then that many name and value strings. A
                // null string fails the !! with NullPointerException, and a repeated name keeps
                // its last value, while LinkedHashMap keeps insertion order.
                val key = source.readString()!!
                val size = source.readInt()
                val extras = LinkedHashMap<String, String>(size)
                for (index in 0 until size) {
                    val name = source.readString()!!
                    val value = source.readString()!!
                    extras[name] = value
                }
                MemoryCache.Key(key, extras)
            }

            6->{
                val first = source.readString()
                val second = source.readString()
                FileUploadResponse(first, second)
            }

            7->MediaBrowserCompat.MediaItem(source)

            // The framework MediaDescription is read first and then wrapped, so the parcel holds
            // the framework layout rather than the compat one.
            8->MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(source))

            9->MediaMetadataCompat(source)

            10->{
                // The style int comes before the float value; swapping these reads would misread
                // both.
                val ratingStyle = source.readInt()
                val ratingValue = source.readFloat()
                RatingCompat(ratingStyle, ratingValue)
            }

            11->HlsTrackMetadataEntry(source)

            12->androidx.media3.session.legacy.MediaBrowserCompat.MediaItem(source)

            // This reads the framework object first, as kind 8 does; the !! turns a null
            // conversion result into NullPointerException.
            13->androidx.media3.session.legacy.MediaDescriptionCompat.fromMediaDescription(
                MediaDescription.CREATOR.createFromParcel(source)
            )!!

            14->androidx.media3.session.legacy.MediaMetadataCompat(source)

            15->MediaSessionCompat.QueueItem(source)

            16->{
                // A null class loader means the default one is used; requireNonNull throws
                // NullPointerException when the parcel held no token object.
                val inner = source.readParcelable<Parcelable>(null)
                MediaSessionCompat.Token(Objects.requireNonNull(inner), null)
            }

            17->{
                val info = ParcelableVolumeInfo()
                // The five ints are assigned in the order a, c, d, e, b, and that order has to
                // match the writer's order, not the field names.
                info.a = source.readInt()
                info.c = source.readInt()
                info.d = source.readInt()
                info.e = source.readInt()
                info.b = source.readInt()
                info
            }

            18->PlaybackStateCompat(source)

            19->{
                val ratingStyle = source.readInt()
                val ratingValue = source.readFloat()
                androidx.media3.session.legacy.RatingCompat(ratingStyle, ratingValue)
            }

            20->{
                val receiver = ResultReceiver()
                // A null binder leaves the callback null. Otherwise queryLocalInterface returns an
                // object from this process, which is used directly, and a binder from another
                // process is wrapped in a proxy that keeps the binder as its remote.
                val binder: IBinder? = source.readStrongBinder()
                val code = ResultCallbackConstants.CODE
                var callback: ResultCallback? = null
                if (binder != null) {
                    val local: IInterface? = binder.queryLocalInterface(ResultCallback.DESCRIPTOR)
                    if (local != null && local is ResultCallback) {
                        callback = local
                    } else {
                        val proxy = ResultCallbackProxy()
                        callback = proxy
                        proxy.remote = binder
                    }
                }
                receiver.a = callback
                receiver
            }

            21->NavBackStackEntryState(source)

            22->{
                val resultCode = source.readInt()
                // A presence int comes before the intent; 0 means there is no data intent.
                val data = if (source.readInt() != 0) Intent.CREATOR.createFromParcel(source) else null
                ActivityResult(resultCode, data)
            }

            23->{
                // The sender is required, so a missing one fails the !! with NullPointerException;
                // the fill-in intent may be null.
                val sender = source.readParcelable<Parcelable>(IntentSender::class.java.classLoader)!! as IntentSender
                val fillInIntent = source.readParcelable<Intent>(Intent::class.java.classLoader)
                val flagsMask = source.readInt()
                val flagsValues = source.readInt()
                IntentSenderRequest(sender, fillInIntent, flagsMask, flagsValues)
            }

            else->{
                // This branch is reached for every kind other than 0 to 23; the layout is a count
                // followed by that many parcelables.
                val size = source.readInt()
                val results = ArrayList<Parcelable?>(size)
                for (index in 0 until size) {
                    results.add(source.readParcelable<Parcelable>(SearchResponse::class.java.classLoader))
                }
                SearchResponse(results)
            }
        }
    }

    /**
     * This must map kinds exactly as createFromParcel does, so that typed array reads get arrays
     * of the class they fill.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0->arrayOfNulls<StreamKey?>(size)

            1->arrayOfNulls<SocialCommunityResponse?>(size)

            2->arrayOfNulls<MdtaMetadataEntry?>(size)

            3->arrayOfNulls<Mp4LocationData?>(size)

            4->arrayOfNulls<Mp4TimestampData?>(size)

            5->arrayOfNulls<MemoryCache.Key?>(size)

            6->arrayOfNulls<FileUploadResponse?>(size)

            7->arrayOfNulls<MediaBrowserCompat.MediaItem?>(size)

            8->arrayOfNulls<MediaDescriptionCompat?>(size)

            9->arrayOfNulls<MediaMetadataCompat?>(size)

            10->arrayOfNulls<RatingCompat?>(size)

            11->arrayOfNulls<HlsTrackMetadataEntry?>(size)

            12->arrayOfNulls<androidx.media3.session.legacy.MediaBrowserCompat.MediaItem?>(size)

            13->arrayOfNulls<androidx.media3.session.legacy.MediaDescriptionCompat?>(size)

            14->arrayOfNulls<androidx.media3.session.legacy.MediaMetadataCompat?>(size)

            15->arrayOfNulls<MediaSessionCompat.QueueItem?>(size)

            16->arrayOfNulls<MediaSessionCompat.Token?>(size)

            17->arrayOfNulls<ParcelableVolumeInfo?>(size)

            18->arrayOfNulls<PlaybackStateCompat?>(size)

            19->arrayOfNulls<androidx.media3.session.legacy.RatingCompat?>(size)

            20->arrayOfNulls<ResultReceiver?>(size)

            21->arrayOfNulls<NavBackStackEntryState?>(size)

            22->arrayOfNulls<ActivityResult?>(size)

            23->arrayOfNulls<IntentSenderRequest?>(size)

            else->arrayOfNulls<SearchResponse?>(size)
        }
    }
}
