/*
 * Puts several unrelated roles in one class and picks behaviour from the integer type given at
 * construction. Those roles are codec listing and creation, preference summaries, placing children
 * along an axis, a one-time clock offset load, a locale language tag, and an extractor output that
 * drops tracks. Companion helpers format stack trace elements, lazily create a shared float table,
 * build back-stack entries, create a named MediaCodec inside a trace section, and open an HTTP GET
 * connection. createAdapter builds on createCodec, then configures and starts the codec. Many
 * interface methods are empty or return fixed values, and type 25 makes the extractor output
 * methods throw UnsupportedOperationException.
 */
package app.codec

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import androidx.compose.foundation.layout.a_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.navigation.b_2
import androidx.navigation.NavDestination as h_2
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.adapter.BottomSheetItemBinding
import app.cache.FloatTables
import app.chunk.ChunkCursor
import app.chunk.ChunkIndex
import app.clock.TimeSync
import app.extract.DiscardingTrackSink
import app.extract.ExtractorListener
import app.extract.OutputTarget
import app.extract.SeekIndex
import app.extract.TrackSink
import app.layout.HorizontalArrangement
import app.layout.VerticalArrangement
import app.loader.LoadTask
import app.locale.LanguageSource
import app.media.Adapter
import app.media.AdapterFactory
import app.media.CodecCatalog
import app.media.CodecConfiguration
import androidx.navigation.NavViewModelStoreProvider as StoreProvider
import app.net.ConnectionResult
import app.source.SourceHandler
import app.support.CountResult
import app.text.TextUtil
import app.units.DensityScope
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.UUID

/**
 * type picks the branch in several when-expressions. 11 to 16 select arrangement variants and
 * toString names, 19 selects the EditTextPreference summary, and 25 makes extractor output
 * unsupported.
 */
public class MediaHelper(@JvmField val type: Int) : CodecCatalog, AdapterFactory, CountResult, LoadTask, ChunkCursor, HorizontalArrangement, VerticalArrangement, ChunkIndex, SourceHandler, LanguageSource, ExtractorListener, OutputTarget {

    // Builds the preferences file name without keeping it.
    public constructor(context: Context) : this(21) {
        // The Context constructor always sets type to 21, which no branch names, so such instances
        // take every else branch (for example ListPreference summaries and the default toString).
        StringBuilder().append(context.packageName).append("_preferences")
    }

    public companion object {
        @JvmField
        var primary: MediaHelper? = null

        @JvmField
        var secondary: MediaHelper? = null

        @JvmStatic
        public fun formatStackTraceElement(element: StackTraceElement): String {
            val builder = StringBuilder()
            builder.append(element.className)
            builder.append(".")
            builder.append(element.methodName)
            if (element.isNativeMethod) {
                builder.append("(Native Method)")
            } else if (element.fileName != null && element.fileName.length > 0) {
                builder.append("(")
                builder.append(element.fileName)
                if (element.lineNumber >= 0) {
                    builder.append(":")
                    builder.append(element.lineNumber)
                }
                builder.append(")")
            } else {
                builder.append("(Unknown Source)")
            }
            return builder.toString()
        }

        // Lazily creates the shared 91-entry table.
        @JvmStatic
        public fun getFloatTable(): FloatArray {
            // A zero-filled array is created and stored in FloatTables.cachedTable before it is
            // returned, so later callers receive the same array instance.
            var table = FloatTables.cachedTable
            if (table == null) {
                table = FloatArray(91)
                FloatTables.cachedTable = table
            }
            return table
        }

        @JvmStatic
        public fun createBackStackEntry(
            context: Context?,
            destination: h_2,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            storeProvider: StoreProvider?,
        ): b_2 {
            // Every call draws a fresh random UUID, so entries built from the same destination and
            // arguments still get distinct ids.
            val id = UUID.randomUUID().toString()
            return b_2(context, destination, arguments, hostLifecycleState, storeProvider, id, null)
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun createCodec(request: CodecConfiguration): MediaCodec {
            // This only instantiates the codec by the name in request.codecInfo; configuring and
            // starting it is left to createAdapter.
            val codecName = request.codecInfo.name
            Trace.beginSection("createCodec:$codecName")
            val codec: MediaCodec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }

        @JvmStatic
        @Throws(IOException::class)
        public fun openGetConnection(url: String): ConnectionResult {
            // connect() runs before returning, so the result wraps a connection that is already
            // open, and network failures surface here as IOException.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return ConnectionResult(connection, 1)
        }
    }

    private fun onEmptyCallback(index: SeekIndex) {
    }

    private fun onEmptyTask() {
    }

    /**
     * Type 19 casts the preference to EditTextPreference and every other type casts it to
     * ListPreference. A preference of the other class fails the cast with ClassCastException.
     */
    public fun provideSummary(preference: Preference): CharSequence? = when (type) {
        19 -> {
            val editTextPreference = preference as EditTextPreference
            // An empty or null text yields the resource string; otherwise the entered text.
            if (TextUtils.isEmpty(editTextPreference.text)) editTextPreference.context.getString(2132018183) else editTextPreference.text
        }
        else -> {
            // Uses the same rule as the edit text branch, applied to the label of the selected
            // entry.
            val listPreference = preference as ListPreference
            if (TextUtils.isEmpty(listPreference.entry)) listPreference.context.getString(2132018183) else listPreference.entry
        }
    }

    override fun cancel() {
    }

    /**
     * Both branches yield 0, so the default spacing is 0 for every type.
     */
    override fun getDefaultSpacing(): Float = when (type) {
        11, 12, 13, 14, 15 -> 0f
        else -> 0f
    }

    @Throws(IOException::class)
    override fun createAdapter(request: CodecConfiguration): Adapter {
        // The codec is held here until it is handed to the binding, which then owns it. If
        // configure or start throws an IOException or RuntimeException, the codec is released and
        // the exception rethrown. If createCodec itself throws, the variable is still null and
        // nothing is released.
        var cleanupGuard: MediaCodec? = null
        try {
            cleanupGuard = createCodec(request)
            Trace.beginSection("configureCodec")
            // Configures with the request's format, surface and crypto and flags 0, then start()
            // must follow before the codec is wrapped.
            cleanupGuard.configure(request.mediaFormat, request.surface, request.crypto, 0)
            Trace.endSection()
            Trace.beginSection("startCodec")
            cleanupGuard.start()
            Trace.endSection()
            return BottomSheetItemBinding(cleanupGuard)
        } catch (e: IOException) {
            cleanupGuard?.release()
            throw e
        } catch (e: RuntimeException) {
            cleanupGuard?.release()
            throw e
        }
    }

    /**
     * Valid indexes run from 0 to getCodecCount() minus 1.
     */
    override fun getCodec(index: Int): MediaCodecInfo = MediaCodecList.getCodecInfoAt(index)

    override fun transform(value: Long): Long = value

    override fun reset() {
    }

    /**
     * Together with getEndTime throwing and next() returning false, this makes the cursor behave
     * as permanently empty.
     */
    override fun getStartTime(): Long = throw NoSuchElementException()

    /**
     * Returns true only for the exact pair "secure-playback" and "video/avc"; the capabilities
     * argument is ignored.
     */
    override fun isSecurePlaybackSupported(name: String?, mime: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean = "secure-playback" == name && "video/avc" == mime

    override fun getLanguageTag(): String {
        // Locale can report the older codes in, iw and ji, which are mapped to id, he and yi. For
        // Chinese, the default country is appended to what TextUtil.builderOf builds from the
        // language and "-".
        val language = Locale.getDefault().language
        return when (language) {
            "in" -> "id"
            "iw" -> "he"
            "ji" -> "yi"
            "zh" -> TextUtil.builderOf(language, "-").append(Locale.getDefault().country).toString()
            else -> language
        }
    }

    override fun getEndTime(): Long = throw NoSuchElementException()

    // Computes the offset once; later calls return early.
    @Throws(IOException::class)
    override fun load() {
        // loaderLock lets only one caller at a time reach loadOffsetMs. valueLock is held only for
        // the flag check and for publishing the offset and flag together, so the slow load runs
        // without holding valueLock.
        synchronized(TimeSync.loaderLock) {
            val valueLock = TimeSync.valueLock
            synchronized(valueLock) {
                if (TimeSync.isInitialized) {
                    return
                }
            }
            // If this throws, isInitialized stays false and a later call will try the load again.
            val offset = TimeSync.loadOffsetMs()
            synchronized(valueLock) {
                TimeSync.offsetMs = offset
                TimeSync.isInitialized = true
            }
        }
    }

    /**
     * Type 11 always uses b and type 12 always uses c, both with false. Type 14 uses c for Ltr and
     * b with true otherwise. Every other type does the reverse: b for Ltr and c with true
     * otherwise. A null direction takes the non-Ltr path.
     */
    override fun arrange(density: DensityScope?, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection?, positions: IntArray) {
        when (type) {
            11 -> a_2.b(sizes, positions, false)
            12 -> a_2.c(totalSize, sizes, positions, false)
            14 -> if (layoutDirection == LayoutDirection.Ltr) a_2.c(totalSize, sizes, positions, false) else a_2.b(sizes, positions, true)
            else -> if (layoutDirection == LayoutDirection.Ltr) a_2.b(sizes, positions, false) else a_2.c(totalSize, sizes, positions, true)
        }
    }

    override fun flush() {
    }

    override fun isFormatSupported(name: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean = false

    override fun next(): Boolean = false

    override fun getCodecCount(): Int = MediaCodecList.getCodecCount()

    override fun release() {
    }

    /**
     * Only type 25 rejects the call; for every other type, finishing is a no-op.
     */
    override fun finishTracks() {
        when (type) {
            25 -> throw UnsupportedOperationException()
            else -> return
        }
    }

    /**
     * For types other than 25, each call returns a new DiscardingTrackSink, and id and trackType
     * are ignored.
     */
    override fun openTrack(id: Int, trackType: Int): TrackSink = when (type) {
        25 -> throw UnsupportedOperationException()
        else -> DiscardingTrackSink()
    }

    /**
     * Type 13 places children with c using totalSize; every other type uses b. The last argument
     * is always false.
     */
    override fun placeChildren(density: DensityScope?, totalSize: Int, sizes: IntArray, positions: IntArray) {
        if (type == 13) a_2.c(totalSize, sizes, positions, false)
        else a_2.b(sizes, positions, false)
    }

    /**
     * The seek index is ignored, except for type 25, which throws.
     */
    override fun setSeekIndex(index: SeekIndex?) {
        when (type) {
            25 -> throw UnsupportedOperationException()
            else -> return
        }
    }

    /**
     * Only types 11 to 16 get a descriptive name; every other type falls back to the default
     * Object string.
     */
    override fun toString(): String = when (type) {
        11 -> "AbsoluteArrangement#Left"
        12 -> "AbsoluteArrangement#Right"
        13 -> "Arrangement#Bottom"
        14 -> "Arrangement#End"
        15 -> "Arrangement#Start"
        16 -> "Arrangement#Top"
        else -> super.toString()
    }

    override fun isExplicit(): Boolean = false
}
