/*
 * Bundles many small, unrelated behaviours into one class that keeps a type code, a boolean flag
 * and two untyped slots, primary and secondary. Each constructor fills the slots for one type
 * code, and each method casts them back to the kinds that constructor stored, so a method only
 * works on an instance built by the matching constructor. Image-reader members lock on secondary
 * and delegate to the reader in primary. The future callbacks branch on type, and the companion's
 * static helpers resolve camera dynamic ranges and commit or discard queued focus states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.media2

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import android.media.ImageReader
import android.media.MediaCodec
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.text.TextUtils
import android.view.Surface
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.P_2
import androidx.camera.video.VideoOutput.SourceState
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.ui.focus.FocusStateImpl
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat as CharacteristicsWrapper
import app.camera.DynamicRangesHelper
import app.capture.CaptureControl
import androidx.core.util.Preconditions as Checks
import app.codec.AsyncBufferEnqueuer
import app.codec.AsyncCodecAdapter
import app.codec.BufferEnqueuer
import app.codec.CodecAdapterFactory
import app.codec.CodecConfiguration
import app.collection.FlatCollection
import app.collection.FlatHashMap
import app.collection.FlatHashing
import app.compat.ControllerRef
import app.compat.ControllerTask
import app.compat.NotificationCallback
import app.compat.NotificationHost
import app.compat.ResultDelivery
import app.compat.SessionImpl
import androidx.media3.session.SessionResult
import app.connectivity.NetworkCallbackMonitor
import app.contracts.Component
import app.errors.Failures
import app.focus.FocusLookup
import app.formats.FormatRules
import app.functions.Action
import app.input.PointerIds
import app.input.PointerSample
import app.maps.CompactMap
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import app.parcel.MediaLog
import androidx.media3.common.util.Util
import app.playback.BitmapRequest
import app.playback.NoisyListener
import app.playback.NoisyReceiver
import app.pointer.PointerBatch
import app.profiles.RangeProfiles
import com.bumptech.glide.request.Request as LoadRequest
import app.runnables.ReflectiveTask
import androidx.camera.core.ImageProxy as Callback2
import app.session.ExifLog
import app.session.ImageAvailableRelay
import app.session.RangeProfile
import app.session.WrappedImage
import app.source.SourceHandle
import app.state.SharedState
import app.strings.StringHelpers
import app.suppliers.ContextSupplier
import app.tasks.DeferredTask
import app.text.SelectionSpan
import app.textlayout.SelectableLayout
import app.threads.HandlerProvider
import app.util.CollectionUtil
import app.util.MemoizedSupplier
import app.vector.GrowableArray
import com.google.common.base.Supplier
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.ListenableFuture
import com.onesignal.CallbackThreadManager.UseThread
import com.onesignal.Q0_2
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture

/**
 * Holds one of several kinds of state; [type] selects which behaviour applies.
 */
class MultiStateHolder : P_2, Component, FutureCallback<Any?>, CodecAdapterFactory {
    /**
     * Fixed at construction; onFailure, onSuccess and toString branch on it, and each constructor
     * that takes no type argument hard-codes its own value.
     */
    @JvmField
    val type: Int

    /**
     * Its meaning depends on type: it holds the paused state for the request-tracking members,
     * whether the noisy receiver is registered for setFlagOn, synchronous-mode eligibility in
     * createAdapter, whether dispatchEvent posts calls, and the start-handle marker for type 20.
     */
    @JvmField
    var flag: Boolean = false

    @JvmField
    var primary: Any? = null

    /**
     * For the image-reader type this is a plain lock object that every reader access synchronises
     * on; other types store a collection, future, handler or payload here.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Sets only the type; flag stays false and both slots stay null.
     */
    constructor(type: Int, marker: Char) {
        this.type = type
    }

    constructor(type: Int, one: Any?, two: Any?) {
        this.type = type
        primary = one
        secondary = two
    }

    /**
     * The argument order differs from the (type, one, two) overload: the value for secondary comes
     * first.
     */
    constructor(two: Any?, type: Int, one: Any?, flag: Boolean) {
        this.type = type
        secondary = two
        primary = one
        this.flag = flag
    }

    constructor(context: Context, intent: Intent, strict: Boolean) {
        type = 12
        primary = context
        secondary = intent
        flag = strict
    }

    /**
     * The marker byte only selects this overload. Type 5 builds the map and action list used by
     * discardStates and commitFocusStates, with room for 16 actions up front. Type 6 builds an
     * empty FlatCollection and a HashMap. Any other type gets a weakly keyed set in primary and a
     * strong HashSet in secondary, which is the pair that removeTarget and processPending work on.
     */
    constructor(marker: Byte, type: Int) {
        this.type = type
        when (type) {
            5 -> {
                val emptyGroup = FlatHashing.EMPTY_GROUP
                primary = FlatHashMap()
                secondary = GrowableArray(arrayOfNulls<Action>(16))
            }

            6 -> {
                flag = false
                primary = FlatCollection(0)
                secondary = HashMap<Any?, Any?>()
            }

            else -> {
                // Backed by a WeakHashMap, so entries in primary can be dropped by the garbage
                // collector once nothing else references them, while secondary holds its entries
                // strongly.
                primary = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
                secondary = HashSet<Any?>()
            }
        }
    }

    /**
     * Stores the application context, which setFlagOn uses to register and unregister the
     * receiver; flag starts false, meaning not registered.
     */
    constructor(context: Context, handler: Handler, listener: NoisyListener) {
        type = 4
        primary = context.applicationContext
        secondary = NoisyReceiver(this, handler, listener)
    }

    /**
     * Type 13: dispatchEvent reflectively calls the method named methodName on each listener added
     * to the list in secondary. pages becomes flag, which makes dispatchEvent post the call
     * instead of invoking it directly.
     */
    constructor(methodName: String, pages: Boolean) {
        this.type = 13
        primary = methodName
        flag = pages
        secondary = ArrayList<Any?>()
    }

    /**
     * Type 1 wraps an ImageReader, and a fresh Object in secondary serves as the monitor for every
     * reader call. flag starts true, the same state h() leaves, until y() installs a listener.
     */
    constructor(reader: ImageReader) {
        type = 1
        secondary = Any()
        flag = true
        primary = reader
    }

    /**
     * Type 7 keeps the context and an empty CompactMap. Any other value, including the 0 used by
     * getInstance, builds a connectivity monitor that reports to a ConnectivityListener on this
     * instance, with a HashSet in secondary.
     */
    constructor(imageHolder: Context, handler: Int) {
        this.type = handler
        when (handler) {
            7 -> {
                primary = imageHolder
                secondary = CompactMap()
            }

            else -> {
                secondary = HashSet<Any?>()

                val extractor = ContextSupplier(imageHolder, 9)
                val renderer = MemoizedSupplier(extractor)
                val callback = ConnectivityListener(this)

                // API 24 and above use NetworkCallbackMonitor, while older releases use
                // ModelLoader; both receive the same memoized supplier and callback.
                primary = if (Build.VERSION.SDK_INT >= 24) {
                    NetworkCallbackMonitor(renderer, callback)
                } else {
                    ModelLoader(imageHolder, renderer, callback)
                }
            }
        }
    }

    /**
     * Type 18 scans the camera's available request capabilities and sets flag when the value 18 is
     * present. A null array, or one without that value, leaves flag false.
     */
    constructor(callback: CharacteristicsWrapper) {
        this.type = 18
        this.primary = callback
        this.secondary = DynamicRangesHelper.from(callback)
        val availableCapabilities = callback.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
        var mixedModeSupported = false
        if (availableCapabilities != null) {
            for (capability in availableCapabilities) {
                if (capability == 18) {
                    mixedModeSupported = true
                    break
                }
            }
        }
        this.flag = mixedModeSupported
    }

    /**
     * Type 15 stores two values built from the same limit, with second arguments 2 and 3; flag
     * starts true.
     */
    constructor(limit: Int) {
        type = 15
        val first = com.google.common.util.concurrent.l(limit, 2)
        val second = com.google.common.util.concurrent.l(limit, 3)
        primary = first
        secondary = second
        flag = true
    }

    constructor(source: SourceHandle) {
        type = 16
        primary = source
        secondary = EntryCache(8)
    }

    /**
     * Type 19 keeps a SharedState in primary, the object setNoisyReceiverEnabled resets, and keeps
     * the executor handle in secondary.
     */
    constructor(controller: CaptureControl, handler: androidx.camera.core.impl.utils.executor.b_2) {
        type = 19
        flag = false
        primary = SharedState(11)
        secondary = handler
    }

    /**
     * Type 10 pairs a completer with its timeout future; the fallback branches of onSuccess and
     * onFailure complete the completer and cancel the timeout.
     */
    constructor(completer: androidx.concurrent.futures.j_2, timeout: ScheduledFuture<*>) {
        type = 10
        flag = false
        primary = completer
        secondary = timeout
    }

    /**
     * Type 20 describes one selection gesture step: flag marks the start handle, primary is the
     * layout and secondary is the span whose offsets give crossStatus.
     */
    constructor(isStartHandle: Boolean, layout: SelectableLayout, info: SelectionSpan) {
        type = 20
        flag = isStartHandle
        primary = layout
        secondary = info
    }

    companion object {
        @Volatile
        @JvmField
        var instance: MultiStateHolder? = null

        /**
         * Double-checked lazy creation: the outer null test avoids locking after the first call,
         * and the inner test stops two threads that both saw null from building two instances. The
         * instance keeps the application context rather than the caller's, and is built with type
         * 0, which takes the connectivity-monitor branch.
         */
        @JvmStatic
        fun getInstance(context: Context): MultiStateHolder? {
            if (instance == null) {
                synchronized(MultiStateHolder::class.java) {
                    if (instance == null) {
                        instance = MultiStateHolder(context.applicationContext, 0)
                    }
                }
            }
            return instance
        }

        /**
         * Clears the pending states, resets the flag and runs every queued callback.
         */
        @JvmStatic
        fun discardStates(u: MultiStateHolder) {
            (u.primary as FlatHashMap).clear()
            var i = 0
            u.flag = false
            val list = u.secondary as GrowableArray
            // The size is read once, so only the actions present before the loop starts are
            // invoked, in order from index 0. The do-while body runs only when size is above 0.
            val size = list.size
            if (size > 0) {
                val content = list.content
                do {
                    (content[i] as Action).invoke()
                } while (++i < size)
            }
            // Because clearing comes after the loop, an action that throws leaves the list and any
            // later actions in place, although the map and flag are already reset.
            list.clear()
        }

        /**
         * Updates focus state of all the previously scheduled nodes.
         */
        @JvmStatic
        fun commitFocusStates(u: MultiStateHolder) {
            val map = u.primary as FlatHashMap
            val keys = map.keys
            val metadata = map.metadata
            // metadata holds one 64-bit word per group of 8 slots, with one control byte per slot.
            // lastIndex is the last group scanned, and with fewer than 2 words no group is
            // visited.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Skip groups in which no slot is occupied.
                    if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // Groups before the last give count 8 and the last group gives 7. For
                        // example, with i = 3 and lastIndex = 5, i - lastIndex is -2, its inverse
                        // 1 shifted right by 31 is 0, so count is 8. At i = 5 the difference 0
                        // inverts to -1, whose sign bit shifted down is 1, so count is 7.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            // A control byte below 128 has its top bit clear, which marks an
                            // occupied slot. The key for slot j of group i sits at index i * 8 +
                            // j; for example, group 2 slot 3 is key 19.
                            if ((slot and 0xffL) < 128L) {
                                val node = keys[(i shl 3) + j] as androidx.compose.ui.focus.f_2
                                // The pending state is looked up in the states map of the node's
                                // own manager, not in the map being iterated.
                                val state = (FocusLookup.managerOf(node).states as FlatHashMap).get(node) as FocusStateImpl?
                                if (state == null) {
                                    // A scheduled node with no pending state is rejected:
                                    // Failures.illegalState is called first, and a
                                    // NullPointerException is thrown if that call returns.
                                    Failures.illegalState("committing a node that was not updated in the current transaction")
                                    throw NullPointerException()
                                }
                                node.t0 = state
                            }
                            slot = slot shr 8
                        }
                        // Only the last group yields fewer than 8, so this break ends the scan
                        // there.
                        if (count != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            // After every occupied key is committed, the map, flag and secondary list are reset as
            // in discardStates, but the queued actions are dropped without being run.
            map.clear()
            u.flag = false
            (u.secondary as GrowableArray).clear()
        }

        /**
         * Returns `true` if the candidate dynamic range is compatible with the query range.
         *
         * @param queryDynamicRange The dynamic range to query for compatibility.
         * @param candidateDynamicRange A dynamic range that is considered to be a candidate to resolve for the query.
         * @return `true` if the candidate range is considered compatible with the query.
         */
        @JvmStatic
        fun isCompatible(
            queryDynamicRange: RangeProfile,
            candidateDynamicRange: RangeProfile
        ): Boolean {
            // Only the candidate must be fully specified; the query may leave bit depth or type as
            // 0, which acts as a wildcard below.
            Checks.checkArgument(candidateDynamicRange.isFullySpecified(), "Fully specified range is not actually fully specified.")

            val queryBitDepth = queryDynamicRange.bitDepth
            val candidateBitDepth = candidateDynamicRange.bitDepth
            // A query depth of 2 rejects only candidates of depth 1, and a query depth of 0
            // accepts any depth. Any other query depth must equal the candidate's: query 3 with
            // candidate 3 passes, while query 3 with candidate 1 fails.
            if (queryBitDepth == 2 && candidateBitDepth == 1) {
                return false
            }
            if (queryBitDepth != 2 && queryBitDepth != 0 && queryBitDepth != candidateBitDepth) {
                return false
            }

            val queryDynamicRangeType = queryDynamicRange.rangeType
            val candidateDynamicRangeType = candidateDynamicRange.rangeType
            // A query type of 0 matches any candidate type; otherwise the types must be equal, so
            // query type 4 rejects candidate type 5.
            return !(queryDynamicRangeType != 0 && queryDynamicRangeType != candidateDynamicRangeType)
        }

        /**
         * Returns `true` if a candidate range is within the allowed ranges and compatible with the query.
         *
         * @param queryDynamicRange The dynamic range to query for compatibility.
         * @param candidateDynamicRange A dynamic range that is considered to be a candidate to resolve for the query.
         * @param within The collection of dynamic ranges that are considered to be within strict dynamic range
         * constraints.
         * @return `true` if the candidate dynamic range is within the range of allowed dynamic ranges.
         */
        @JvmStatic
        fun isWithinConstraints(
            queryDynamicRange: RangeProfile,
            candidateDynamicRange: RangeProfile,
            within: HashSet<RangeProfile>
        ): Boolean {
            // Membership is tested first, so a range outside the constraints is logged at debug
            // level and rejected before compatibility is checked.
            if (!within.contains(candidateDynamicRange)) {
                ExifLog.debug(
                    "DynamicRangeResolver", "Candidate Dynamic range is not within constraints." +
                            "\nDynamic range to resolve:" +
                            "\n  " + queryDynamicRange +
                            "\nCandidate dynamic range:" +
                            "\n  " + candidateDynamicRange
                )
                return false
            }

            return isCompatible(queryDynamicRange, candidateDynamicRange)
        }

        /**
         * Returns the first candidate in the iterable that is compatible with the given range
         * and within the given strict constraints.
         *
         * @param fallback The range to resolve
         * @param candidates The candidates to resolve.
         * @param constraints A Set of dynamic ranges that are considered to be the strict constraints
         * for resolution.
         * @return A range that meets the given constraints, or `null` if one cannot
         * be found.
         */
        @JvmStatic
        fun findCompatibleRange(
            fallback: RangeProfile,
            candidates: LinkedHashSet<RangeProfile>,
            constraints: HashSet<RangeProfile>
        ): RangeProfile? {
            // A fallback of bit depth 1 never resolves, whatever the candidates are.
            if (fallback.bitDepth == 1) {
                return null
            }

            // LinkedHashSet iterates in insertion order, so the earliest compatible candidate wins
            // even when a later one also fits.
            for (candidate in candidates) {
                // A null or not fully specified candidate makes these checks throw, which ends the
                // search with an exception rather than skipping that candidate.
                Checks.checkNotNull(candidate, "Fully specified DynamicRange cannot be null.")
                Checks.checkArgument(
                    candidate.isFullySpecified(),
                    "Fully specified DynamicRange must have fully defined encoding."
                )
                // Candidates of depth 1 are skipped, mirroring the fallback test above.
                if (candidate.bitDepth == 1) {
                    continue
                }
                if (isWithinConstraints(fallback, candidate, constraints)) {
                    return candidate
                }
            }

            return null
        }

        /**
         * Updates constraints based on a newly-encountered dynamic range and existing constraints.
         *
         * @param updateConstraints    The constraints to update.
         * @param newDynamicRange      New dynamic range to update.
         * @param dynamicRangesCompat Helper to obtain the constraints of the new dynamic range.
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun updateConstraints(
            updateConstraints: HashSet<RangeProfile>,
            newDynamicRange: RangeProfile,
            dynamicRangesCompat: DynamicRangesHelper
        ) {
            // Throws at once if the set is already empty.
            Checks.checkArgument(
                updateConstraints.isNotEmpty(),
                "Cannot update already-empty constraints."
            )

            val newConstraints =
                (dynamicRangesCompat.profiles as RangeProfiles).constraintsFor(newDynamicRange)
            // An empty constraint set for the new range leaves updateConstraints unchanged, so
            // that range adds no restriction.
            if (newConstraints.isNotEmpty()) {
                // The copy feeds only the error message, because retainAll below changes
                // updateConstraints in place.
                val original: Set<RangeProfile> =
                    HashSet(updateConstraints)
                // Keeps only the intersection: {A, B, C} combined with new constraints {B, D}
                // leaves {B}.
                updateConstraints.retainAll(newConstraints)
                if (updateConstraints.isEmpty()) {
                    // When nothing is shared, the exception is thrown with updateConstraints
                    // already emptied by retainAll.
                    throw IllegalArgumentException(
                        "Constraints of dynamic range cannot be combined with existing " +
                                "constraints.\nDynamic range:\n  $newDynamicRange" +
                                "\nConstraints:\n  ${TextUtils.join("\n  ", newConstraints)}" +
                                "\nExisting constraints:\n  ${TextUtils.join("\n  ", original)}"
                    )
                }
            }
        }
    }

    /**
     * Takes the newest available image, which lets the reader drop older queued ones, and wraps it
     * as WrappedImage. Returns null when no image is ready.
     */
    override fun a(): Callback2? {
        synchronized(secondary!!) {
            val image: Image?
            try {
                image = (primary as ImageReader).acquireLatestImage()
            } catch (e: RuntimeException) {
                // Only this exact message is turned into null; a RuntimeException with any other
                // message is rethrown.
                if ("ImageReaderContext is not initialized" == e.message) {
                    return null // Image reader is released
                }
                throw e // can't handle other RuntimeExceptions
            }
            return if (image == null) null else WrappedImage(image)
        }
    }

    /**
     * Closes under the same lock, so closing cannot interleave with an acquire in a() or x().
     */
    override fun close() {
        return synchronized(secondary!!) {
            (primary as ImageReader).close()
        }
    }

    /**
     * Scans the batch's pointers in order; the first sample whose id matches decides the result,
     * and with no match the answer is false.
     */
    fun isActiveFor(mediaPeriodId: Long): Boolean {
        var foundPeriodInfo: PointerSample? = null
        val loadingPeriods = (secondary as PointerBatch).pointers as List<*>
        for (i in loadingPeriods.indices) {
            val periodInfo = loadingPeriods[i] as PointerSample
            if (PointerIds.sameId(periodInfo.id, mediaPeriodId)) {
                foundPeriodInfo = periodInfo
                break
            }
        }
        return foundPeriodInfo?.active ?: false
    }

    /**
     * The reader's image format, read while holding the reader lock.
     */
    override fun f(): Int {
        return synchronized(secondary!!) {
            (primary as ImageReader).imageFormat
        }
    }

    override fun getHeight(): Int {
        return synchronized(secondary!!) {
            (primary as ImageReader).height
        }
    }

    override fun getWidth(): Int {
        return synchronized(secondary!!) {
            (primary as ImageReader).width
        }
    }

    /**
     * Sets flag and removes the image listener in one locked step, so it cannot interleave with
     * y(). flag therefore stays true while no listener is installed.
     */
    override fun h() {
        return synchronized(secondary!!) {
            flag = true
            (primary as ImageReader).setOnImageAvailableListener(null, null)
        }
    }

    /**
     * Removes a request from both tracked sets and clears it if it was tracked.
     *
     * @param target The request to remove.
     * @return `true` if the target was null or was removed.
     */
    fun removeTarget(target: LoadRequest?): Boolean {
        // A null target counts as removed, so callers need no null check.
        if (target == null) {
            return true
        }
        // The removal from primary runs first, and the removal from secondary is the left operand
        // of the or, so it always runs too. The request therefore leaves both sets, whichever one
        // held it.
        val pendingRequestsRemoved = (primary as MutableSet<LoadRequest>).remove(target)
        val activeRequestRemoved = (secondary as HashSet<LoadRequest>).remove(target) || pendingRequestsRemoved
        // The request is cleared only if one of the sets held it; an untracked request is left
        // alone and false is returned.
        if (activeRequestRemoved) {
            target.clear()
        }
        return activeRequestRemoved
    }

    private fun ignoreError(e: Throwable) {}

    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): AsyncCodecAdapter {
        val name = configuration.codecInfo.name
        var codec: AsyncCodecAdapter? = null
        var mediaCodec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$name")
            mediaCodec = MediaCodec.createByCodecName(name)
            val asyncConfiguration: BufferEnqueuer
            val codecOperatingRate: Int
            var synchronousMode = false
            // Synchronous mode requires flag. With flag set, SDK 35 and later always qualify, SDK
            // 34 qualifies only when FormatRules matches the sample MIME type, and earlier
            // releases never qualify.
            if (flag) {
                val format = configuration.format
                val sdkInt = Util.SDK_INT
                synchronousMode = sdkInt >= 34 && (sdkInt >= 35 || FormatRules.matches(format.sampleMimeType))
            }
            // Synchronous mode uses the e_2 enqueuer and passes 4 to configure; otherwise an
            // AsyncBufferEnqueuer on the thread from secondary's supplier is used, with 0.
            if (synchronousMode) {
                asyncConfiguration = androidx.appcompat.view.menu.e_2(mediaCodec, 23)
                codecOperatingRate = 4
            } else {
                asyncConfiguration = AsyncBufferEnqueuer(mediaCodec, (secondary as Supplier<HandlerThread>).get())
                codecOperatingRate = 0
            }
            // The adapter's own thread comes from primary's supplier, separate from the enqueuer
            // thread taken from secondary.
            codec = AsyncCodecAdapter(
                mediaCodec,
                (primary as Supplier<HandlerThread>).get(),
                asyncConfiguration
            )
            // The trace section covers codec creation only; configuration runs after it ends.
            Trace.endSection()
            AsyncCodecAdapter.configure(
                codec, configuration.mediaFormat, configuration.surface, configuration.crypto, codecOperatingRate
            )
            return codec
        } catch (e: Exception) {
            // Once the adapter exists it is released instead of the raw codec. Before that, only
            // the MediaCodec is released, and nothing is released if createByCodecName itself
            // threw. The exception is rethrown unchanged.
            if (codec == null) {
                mediaCodec?.release()
            } else {
                codec.release()
            }
            throw e
        }
    }

    /**
     * Marks the tracker paused; processPending then parks restarted requests in secondary instead
     * of beginning them.
     */
    fun setPaused() {
        flag = true
    }

    /**
     * The reader's input surface, read while holding the reader lock.
     */
    override fun o(): Surface {
        return synchronized(secondary!!) {
            (primary as ImageReader).surface
        }
    }

    override fun onFailure(t: Throwable) {
        // Type 3 logs any failure except a cancellation, type 8 logs bitmap failures only while
        // flag is clear, and type 9 ignores failures. Every other type completes the completer
        // with an empty list and cancels the timeout future.
        when (type) {
            3 -> {
                if (t !is CancellationException) {
                    ExifLog.warn(
                        "VideoCapture",
                        "Surface update completed with unexpected exception",
                        t
                    )
                }
            }

            8 -> {
                if (!flag) {
                    MediaLog.warn("NotificationProvider", "Failed to load bitmap: " + t.message)
                }
            }

            9 -> {}
            else -> {
                // An empty unmodifiable list is delivered, so waiters receive no results rather
                // than an exception.
                val list = Collections.unmodifiableList(Collections.emptyList<Any>())
                (primary as androidx.concurrent.futures.j_2).b(list)
                (secondary as ScheduledFuture<*>).cancel(true)
            }
        }
    }

    override fun onSuccess(image: Any?) {
        when (this.type) {
            3 -> {
                val videoCapture = secondary as androidx.camera.video.j_2
                val inProgressRequest = videoCapture.q
                // This is an identity check: the result is applied only while the future kept in
                // primary is still the request videoCapture holds as in progress, so a superseded
                // update is ignored.
                if ((primary as ListenableFuture<*>?) === inProgressRequest) {
                    val prevState = videoCapture.s
                    // An INACTIVE state is left alone. Otherwise flag picks streaming or
                    // non-streaming, and the new state is stored and published only when it
                    // differs from the previous one.
                    if (prevState != SourceState.INACTIVE) {
                        val newState = if (flag) SourceState.ACTIVE_STREAMING else SourceState.ACTIVE_NON_STREAMING
                        if (newState != prevState) {
                            videoCapture.s = newState
                            videoCapture.F().d(newState)
                        }
                    }
                }
                return
            }

            8 -> {
                val bitmap = image as Bitmap
                // With flag set, the bitmap is discarded and nothing is posted.
                if (flag) return
                val builder = primary as NotificationBuilder
                builder.setLargeIcon(bitmap)
                // Rebuilds the notification with the bitmap as its large icon, then posts a
                // DeferredTask carrying the request's owner, the host, the callback and the built
                // notification to the host's main executor.
                val state = SharedState(builder.build())
                val request = secondary as BitmapRequest
                val target = request.host as NotificationHost
                target.mainExecutor.execute(
                    DeferredTask(request.owner, 2, target, request.callback as NotificationCallback, state)
                )
            }

            9 -> {
                val result = image as SessionResult
                val loader = (secondary as SessionImpl).core
                val window = loader.handler
                val controller = primary as ControllerRef
                // The delivery carries this holder, the result, flag and the controller.
                // Util.postOrRun runs the task at once when already on the handler's thread, and
                // posts it otherwise.
                val delivery = ResultDelivery(this, result, flag, controller)
                Util.postOrRun(window, ControllerTask(loader, controller, delivery))
                return
            }

            else -> {
                val results = image as List<Any?>
                // Copies the results so that removing nulls never alters the caller's list.
                val assets = ArrayList<Any?>(results)

                // filter null
                if (flag) {
                    assets.removeAll(Collections.singleton<Any?>(null))
                }

                // propagate assets
                (primary as androidx.concurrent.futures.j_2).b(assets)
                (secondary as ScheduledFuture<*>).cancel(true)
            }
        }
    }

    /**
     * Compares the span's offsets: start 2 and end 7 give NOT_CROSSED, start 7 and end 2 give
     * CROSSED, and equal offsets give COLLAPSED.
     */
    internal val crossStatus: CrossStatus
        get() {
            val crossed = secondary as SelectionSpan
            val start = crossed.start
            val end = crossed.end
            if (start < end) {
                return CrossStatus.NOT_CROSSED
            } else if (start > end) {
                return CrossStatus.CROSSED
            }
            return CrossStatus.COLLAPSED
        }

    /** Type 20: the crossing of the current selection, as [crossStatus]. */
    internal fun crossStatus(): CrossStatus = crossStatus

    /** Type 20: the selectable info (a [selectables.TextSelectionInfo]) of the gesture. */
    val currentInfo: Any?
        get() = secondary

    /** Type 20: the selection before this gesture step. */
    val previousSelection: Any?
        get() = primary

    /** Type 20: whether the start handle is dragged. */
    val isStartHandle: Boolean
        get() = flag

    /**
     * Invokes the method named by [primary] on every live listener; listeners may be held weakly.
     */
    fun dispatchEvent(eventType: Any): Boolean {
        var eventDispatched = false
        // Entries may be listeners or WeakReferences to them; a cleared reference yields null and
        // that entry is skipped.
        for (entry in secondary as ArrayList<*>) {
            var listener = entry
            if (listener is WeakReference<*>) {
                listener = listener.get()
            }
            if (listener != null) {
                val listenerClass: Class<out Any> = listener.javaClass
                try {
                    // getDeclaredMethod finds only methods declared directly on the listener's
                    // runtime class, with a parameter of exactly the event's runtime class. An
                    // inherited method or a supertype parameter raises NoSuchMethodException,
                    // which is printed before moving on to the next listener.
                    val declaredMethod: Method = listenerClass.getDeclaredMethod(
                        (primary as String), eventType.javaClass
                    )
                    // Making the method accessible lets private handler methods be called.
                    declaredMethod.isAccessible = true
                    // With flag set, the call is wrapped in a ReflectiveTask and handed to Q0_2.Q
                    // instead of running on the current thread.
                    if (flag) {
                        val useThread: UseThread = com.onesignal.j_2.a
                        Q0_2.Q(ReflectiveTask(declaredMethod, 2, listener, eventType))
                    } else {
                        try {
                            declaredMethod.invoke(listener, eventType)
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        } catch (e: InvocationTargetException) {
                            e.printStackTrace()
                        }
                    }
                    // An event counts as dispatched once a matching method is found, even if the
                    // direct invocation threw and was printed.
                    eventDispatched = true
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                }
            }
        }
        return eventDispatched
    }

    fun processPending() {
        // Iterates over a snapshot list rather than the live set.
        val invalidateRequests = CollectionUtil.snapshot(primary as MutableSet<*>) as ArrayList<LoadRequest>
        for (request in invalidateRequests) {
            // Complete or cleared requests are left untouched. Every other request is cleared
            // first, then either begun again at once or, while paused, added to secondary.
            if (!request.isComplete() && !request.isCleared()) {
                request.clear()

                if (!flag) {
                    request.begin()
                    continue
                }

                // While paused, keep the request to start it later.
                (secondary as HashSet<LoadRequest>).add(request)
            }
        }
    }

    fun setNoisyReceiverEnabled(noisyReceiverEnabled: Boolean) {
        // Repeating the current value does nothing.
        if (noisyReceiverEnabled == this.flag) {
            return
        }
        this.flag = noisyReceiverEnabled
        // Disabling resets count to 0 while holding state.lock; enabling only sets flag.
        if (!noisyReceiverEnabled) {
            val state = primary as SharedState
            synchronized(state.lock) {
                state.count = 0
            }
        }
    }

    override fun toString(): String {
        return when (type) {
            // Type 2 appends the size of primary's set, then hands flag and the closing brace to
            // appendFlagAndSuffix.
            2 -> StringHelpers.appendFlagAndSuffix(
                StringBuilder()
                    .append(super.toString())
                    .append("{numRequests=")
                    .append((primary as Set<*>).size)
                    .append(", isPaused="),
                flag,
                "}"
            )

            // Type 20 shows the start-handle flag, the derived crossStatus and the span.
            20 -> "SingleSelectionLayout(isStartHandle=" + flag + ", crossed=" + crossStatus + ", info=\n\t" +
                    (secondary as SelectionSpan) + ")"

            else -> super.toString()
        }
    }

    /**
     * flag records whether the receiver is registered, so enabling twice registers only once.
     * Disabling unregisters only a registered receiver, and any other combination does nothing.
     */
    fun setFlagOn(strict: Boolean) {
        val r = secondary as NoisyReceiver
        val c = primary as Context
        if (strict && !flag) {
            // The filter matches only the audio-becoming-noisy broadcast.
            c.registerReceiver(r, IntentFilter("android.media.AUDIO_BECOMING_NOISY"))
            flag = true
        } else if (!strict && flag) {
            c.unregisterReceiver(r)
            flag = false
        }
    }

    /**
     * The reader's image capacity, read while holding the reader lock.
     */
    override fun w(): Int {
        return synchronized(secondary!!) {
            (primary as ImageReader).maxImages
        }
    }

    /**
     * Works like a(), but takes the next queued image in order instead of skipping to the newest;
     * the same released-reader message is turned into null.
     */
    override fun x(): Callback2? {
        return synchronized(secondary!!) {
            val image: Image?
            try {
                image = (primary as ImageReader).acquireNextImage()
            } catch (e: RuntimeException) {
                if ("ImageReaderContext is not initialized" == e.message) {
                    return@synchronized null // Image reader is released
                }
                throw e // can't handle other RuntimeExceptions
            }
            if (image == null) null else WrappedImage(image)
        }
    }

    /**
     * Clears flag and installs an ImageAvailableRelay that forwards to callback through executor,
     * replacing any earlier listener. The reader delivers its events through the main handler.
     */
    override fun y(callback: O_2<P_2>, executor: Executor) {
        synchronized(secondary!!) {
            flag = false
            val listener = ImageAvailableRelay(this, executor, callback)
            (primary as ImageReader).setOnImageAvailableListener(
                listener, HandlerProvider.mainHandler()
            )
        }
    }
}
