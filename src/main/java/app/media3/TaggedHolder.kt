/*
 * Bundles many unrelated helpers into one class whose two untyped slots, first and second, hold
 * different objects depending on the tag that each constructor sets. Each method casts the slots
 * to the types its feature needs, so it only works on an instance built by the matching
 * constructor; otherwise the cast throws. The features are: a camera use-case attachment map,
 * media-controller callback registration, Kotlin class lookup through a ClassLoader, and a bitmap
 * memory cache that falls back to a weak cache. It also covers future success and failure
 * handling, tracker selection, emoji span building, backup-aware file writing, lazy extractor
 * loading, MPEG pack seeking and animation composition fetching. Several of these keep mutable
 * state in the slots, such as a scratch buffer, a lazily built span wrapper and a cached map.
 */
package app.media3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.b
import android.support.v4.media.session.MediaSessionCompat.Token
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.LinearLayout

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.j0_2
import androidx.camera.core.impl.k0_2
import androidx.camera.core.impl.q0_2
import androidx.camera.core.impl.r0_2
import androidx.compose.animation.core.AnimationEndReason

import binding.ViewBinding

import camera.CameraLog
import camera.SurfaceResult

import capture.CaptureCallbacks
import capture.CaptureRequest
import capture.CaptureTask

import androidx.core.util.Preconditions as Checks

import coil.memory.MemoryCache

import androidx.collection.ArrayMap

import com.airbnb.lottie.network.FileExtension
import com.onesignal.OneSignal.AppEntryAction
import com.onesignal.i1_2

import composition.CompositionFactory
import composition.CompositionResult

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData
import deserialization.ProgressListener

import emoji.EmojiGlyph
import emoji.GlyphSpan
import emoji.PostClickListener
import emoji.SpannableWrapper

import extensions.ExtensionLoader

import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorInput
import extractor.ResultCallback
import extractor.SearchResult

import finder.ClassFinders

import futures.ActionCallback

import graphics.BitmapUtils

import influence.TrackerKeys

import java.util.concurrent.ConcurrentHashMap

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import keys.ClassKey

import loading.ClassLoading

import logging.LottieLog

import lookup.ClassResult

import media.AtomicFileOutputStream
import app.parcel.MediaLog
import media.ParsableBytes
import media.TimestampAdjuster
import androidx.media3.common.util.Util

import memorycache.BitmapLruCache
import memorycache.CacheEntry
import coil.memory.MemoryCache.Value as CachedValue
import memorycache.StrongCache
import memorycache.WeakCache

import metadata.MetadataVersion

import motion.AnimationState

import mpeg.ScrReader
import mpeg.StartCodes

import kotlin.reflect.jvm.internal.impl.name.ClassId

import preview.TextureReleaseCallback

import reflection.KotlinClassFactory

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader as ResourceLoader

import androidx.emoji2.text.EmojiCompat.SpanFactory

import tracking.AppOpenTracker
import tracking.DefaultTracker
import tracking.EntryTracker
import tracking.TrackerRepository

import v4.Database

import views.ViewFinder

import com.garreno.app.R

// Two-slot holder; what the slots hold depends on [tag], which each constructor fixes.
class TaggedHolder(
    @JvmField val tag: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?
) : ActionCallback<Any?>, StrongCache, ResultCallback, ViewBinding, PostClickListener<Any?>, ProgressListener {

    constructor(compute: (Any?) -> Any?) : this(14, compute, ConcurrentHashMap<Any?, Any?>())

    // Takes the second slot's value first; the flag only sets this overload apart.
    constructor(secondValue: Any?, tag: Int, firstValue: Any?, marker: Boolean) : this(tag, firstValue, secondValue)

    /**
     * Tag 7 puts a HashMap in the first slot, which getCachedMap later copies, and tag 8 leaves
     * both slots null. Every other tag gets an AtomicReference plus the ArrayMap that cacheMethods
     * writes to.
     */
    constructor(tag: Int) : this(tag, null, null) {
        when (tag) {
            7 -> first = HashMap<Any?, Any?>()
            8 -> {
            }
            else -> {
                first = AtomicReference<Any?>()
                second = ArrayMap<Any?, Any?>()
            }
        }
    }

    /**
     * Both trackers share one TrackerRepository built over storage, and the second slot keeps that
     * repository. The trackers are stored under fixed keys, and getAppOpenHandler and
     * getAppCloseHandler read them back by those keys.
     */
    constructor(storage: i1_2, firstSource: i1_2, secondSource: i1_2) : this(20, ConcurrentHashMap<Any?, Any?>(), null) {
        val map = first as ConcurrentHashMap<Any?, Any?>
        val repository = TrackerRepository(storage)
        second = repository
        map.put(TrackerKeys.DEFAULT, DefaultTracker(repository, firstSource, secondSource))
        map.put(TrackerKeys.APP_OPEN, AppOpenTracker(repository, firstSource, secondSource))
    }

    constructor(context: Context) : this(27, context, "image_manager_disk_cache")

    constructor(classLoader: ClassLoader) : this(19, classLoader, ResourceLoader())

    constructor(database: Database) : this(23, database, Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>()))

    constructor(cameraId: String) : this(16, cameraId, LinkedHashMap<String, q0_2>())

    /**
     * The second slot is the backup file that startWrite uses: the same path with .bak appended,
     * e.g. data.json becomes data.json.bak.
     */
    constructor(file: File) : this(5, file, File(file.path + ".bak"))

    /**
     * The LRU cache is created after the primary constructor has run, because it is given this
     * instance. Entries too large for it go to the weak cache in the first slot (see put).
     */
    constructor(maxSize: Int, weakCache: WeakCache) : this(6, weakCache, null) {
        second = BitmapLruCache(maxSize, this)
    }

    /**
     * The ParsableBytes is a scratch buffer that every seekNextPackStart call refills and that
     * writeEndMarker resets.
     */
    constructor(timestampAdjuster: TimestampAdjuster) : this(9, timestampAdjuster, ParsableBytes())

    /**
     * Colors and positions are paired by index, so positions must have at least colors.size items.
     * An element that is not an Int or a Float throws ClassCastException.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) : this(10, null, null) {
        val size = colors.size
        first = IntArray(size)
        second = FloatArray(size)
        for (i in 0 until size) {
            (first as IntArray)[i] = colors[i] as Int
            (second as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * This gives two stops at 0 and 1; the three-color overload adds a middle stop at 0.5.
     */
    constructor(startColor: Int, endColor: Int) : this(10, intArrayOf(startColor, endColor), floatArrayOf(0.0f, 1.0f))

    /**
     * The synchronized set in the second slot records which callbacks are registered, for
     * registerCallback and unregisterCallback. The object stored in the first slot is chosen by
     * SDK level: one type on API 29 and above, another below it.
     */
    constructor(context: Context, token: Token?) : this(15, null, null) {
        if (token == null) {
            throw IllegalArgumentException("sessionToken must not be null")
        }
        second = Collections.synchronizedSet(HashSet<Any?>())
        if (Build.VERSION.SDK_INT >= 29) {
            first = android.support.v4.media.session.h_2(context, token)
        } else {
            first = android.support.v4.media.session.g_2(context, token)
        }
    }

    constructor(startColor: Int, centerColor: Int, endColor: Int) : this(
        10,
        intArrayOf(startColor, centerColor, endColor),
        floatArrayOf(0.0f, 0.5f, 1.0f)
    )

    /**
     * The flag starts false. newExtractor sets it once the extension class turns out to be
     * missing, and after that no further load attempts are made.
     */
    constructor(loader: ExtensionLoader) : this(22, loader, AtomicBoolean(false))

    /**
     * Returns false for a name that was never added; otherwise returns the c flag of the stored
     * entry.
     */
    fun isUseCaseAttached(useCaseName: String): Boolean {
        val map = second as LinkedHashMap<String, q0_2>
        if (!map.containsKey(useCaseName)) return false
        val state = map[useCaseName]!!
        return state.c
    }

    /**
     * The callback is first recorded in the second-slot set, then given a new Handler. The
     * no-argument Handler binds to the calling thread's Looper, so this must run on a thread that
     * has one. After that the callback is registered with the platform controller. Under the
     * holder.b lock, if holder.e.a() is non-null, a session wrapper is created, stored in holder.d
     * and sent via S, and callback.e(13, null, null) is called. Otherwise the wrapper field is
     * cleared and the callback is added to holder.c.
     */
    fun registerCallback(callback: androidx.mediarouter.app.n_2?) {
        if (callback == null) {
            throw IllegalArgumentException("callback must not be null")
        }
        val set = second as MutableSet<androidx.mediarouter.app.n_2>
        // A duplicate registration only logs a warning and returns before any Handler is created.
        if (!set.add(callback)) {
            Log.w("MediaControllerCompat", "the callback has already been registered")
            return
        }
        val handler = Handler()
        callback.f(handler)
        val holder = first as android.support.v4.media.session.g_2
        holder.a.registerCallback(callback.a, handler)
        synchronized(holder.b) {
            if (holder.e.a() != null) {
                val sessionCallback = android.support.v4.media.session.f_2(callback)
                holder.d[callback] = sessionCallback
                callback.c = sessionCallback
                try {
                    holder.e.a().S(sessionCallback)
                    callback.e(13, null, null)
                } catch (e: RemoteException) {
                    // A RemoteException here is logged, not rethrown. The callback stays in the
                    // set and in holder.d.
                    Log.e("MediaControllerCompat", "Dead object in registerCallback.", e)
                }
            } else {
                callback.c = null
                holder.c.add(callback)
            }
        }
    }

    /**
     * An unknown callback only logs a warning. For a known one, the finally block clears the
     * callback's handler even if holder.b(callback) throws.
     */
    fun unregisterCallback(callback: androidx.mediarouter.app.n_2?) {
        if (callback == null) {
            throw IllegalArgumentException("callback must not be null")
        }
        val set = second as MutableSet<androidx.mediarouter.app.n_2>
        if (!set.remove(callback)) {
            Log.w("MediaControllerCompat", "the callback has never been registered")
            return
        }
        try {
            (first as android.support.v4.media.session.g_2).b(callback)
        } finally {
            callback.f(null)
        }
    }

    /**
     * Collects the a value of each entry whose c flag is set, in insertion order because the map
     * is a LinkedHashMap. The result is a read-only copy, so later map changes don't affect it.
     */
    fun getAttachedUseCases(): Collection<k0_2> {
        val result = ArrayList<k0_2>()
        for (entry in (second as LinkedHashMap<String, q0_2>).entries) {
            val state = entry.value
            if (state.c) {
                result += state.a
            }
        }
        return Collections.unmodifiableCollection(result)
    }

    /**
     * Adds the a value of every entry whose c flag is set into a fresh j0_2. It then logs their
     * names together with the camera id held in the first slot.
     */
    fun getAttachedUseCaseState(): j0_2 {
        val state = j0_2()
        val attachedNames = ArrayList<String>()
        for (entry in (second as LinkedHashMap<String, q0_2>).entries) {
            val useCaseState = entry.value
            if (useCaseState.c) {
                state.a(useCaseState.a)
                attachedNames += entry.key
            }
        }
        CameraLog.debug(
            "UseCaseAttachState",
            "All use case: $attachedNames for camera: ${first as String?}"
        )
        return state
    }

    /**
     * Same filter as getAttachedUseCases, but it returns each attached entry's b value.
     */
    fun getSuggestedResolutions(): Collection<r0_2> {
        val result = ArrayList<r0_2>()
        for (entry in (second as LinkedHashMap<String, q0_2>).entries) {
            val state = entry.value
            if (state.c) {
                result += state.b
            }
        }
        return Collections.unmodifiableCollection(result)
    }

    /**
     * Builds a new q0_2 from the two specs and copies c and d over from the old entry, so those
     * flags survive the update. Names that aren't in the map are ignored; no entry is created for
     * them.
     */
    fun updateUseCase(useCaseName: String, suggestedStreamSpec: k0_2, attachedStreamSpec: r0_2) {
        val map = second as LinkedHashMap<String, q0_2>
        if (!map.containsKey(useCaseName)) return
        val next = q0_2(suggestedStreamSpec, attachedStreamSpec)
        val previous = map[useCaseName]!!
        next.c = previous.c
        next.d = previous.d
        map[useCaseName] = next
    }

    companion object {
        @JvmStatic
        fun bind(view: View): TaggedHolder {
            val root = view as LinearLayout
            val tvSize = ViewFinder.findChildById(R.id.tvSize, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.tvSize)}")
            val progressBar = ViewFinder.findChildById(R.id.progressBar, view)
                ?: throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(R.id.progressBar)}")
            return TaggedHolder(tag = 12, first = root, second = tvSize)
        }
    }

    /**
     * Maps the class id to a JVM binary name: nested classes use '$'. For example, package
     * com.example with relative name Outer.Inner gives com.example.Outer$Inner; in the root
     * package it gives Outer$Inner. Returns null when the class can't be loaded or
     * KotlinClassFactory returns null.
     */
    fun loadClassInfo(classId: ClassId, jvmMetadataVersion: MetadataVersion): ClassResult? {
        val className = classId.getRelativeClassName().asString().replace('.', '$')
        val packageName = classId.getPackageFqName()
        val canonicalName = if (packageName.isRoot()) className else "$packageName.$className"
        val clazz = ClassLoading.tryLoadClass(canonicalName, first as ClassLoader)
        if (clazz != null) {
            val meta = KotlinClassFactory.create(clazz)
            if (meta != null) {
                return ClassResult(meta, 6)
            }
        }
        return null
    }

    /**
     * A miss returns null; a hit wraps the entry's bitmap and extras in a new value.
     */
    override fun get(key: MemoryCache.Key): CachedValue? {
        val cache = second as BitmapLruCache
        val entry = cache.get(key) as CacheEntry?
        return entry?.let { CachedValue(it.bitmap, it.extras) }
    }

    /**
     * Only tag 2 handles failures; tag 17 and every other tag rethrow them wrapped in
     * IllegalStateException. For tag 2, the CaptureRequest is read from the second slot of the
     * holder kept in the first slot, and nothing happens if that request was aborted.
     */
    override fun onFailure(e: Throwable) {
        when (tag) {
            17 -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", e)
            2 -> {
                val request = (first as TaggedHolder).second as CaptureRequest
                if (!request.aborted) {
                    val task = second as CaptureTask
                    // An ImageCaptureException reaches the error listener unchanged. Any other
                    // throwable is wrapped with ERROR_CAPTURE_FAILED first, and in both cases the
                    // task is then marked done.
                    if (e is ImageCaptureException) {
                        val pictureRequest = task.request
                        ViewFinder.checkMainThread()
                        (pictureRequest.callbacks as CaptureCallbacks).errorListener.accept(e)
                    } else {
                        val pictureRequest = task.request
                        val exception = ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "Failed to submit capture request", e)
                        ViewFinder.checkMainThread()
                        (pictureRequest.callbacks as CaptureCallbacks).errorListener.accept(exception)
                    }
                    task.completion.markDone()
                }
            }
            else -> throw IllegalStateException(
                "Future should never fail. Did it get completed by GC?",
                e
            )
        }
    }

    /**
     * Tag 17 checks that the result code isn't 3, then releases the texture and clears the owner's
     * pendingTexture. Tag 2 only marks the task done. Every other tag expects a Surface in the
     * first slot and a SurfaceTexture in the second, and releases both.
     */
    override fun onSuccess(result: Any?) {
        when (tag) {
            17 -> {
                val surfaceRequest = result as SurfaceResult
                val ret = surfaceRequest.code
                Checks.checkState(ret != 3, "Unexpected result from SurfaceRequest. Surface was provided twice.")
                CameraLog.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (first as SurfaceTexture).release()
                (second as TextureReleaseCallback).owner.pendingTexture = null
            }
            2 -> {
                (second as CaptureTask).completion.markDone()
            }
            else -> {
                (first as Surface).release()
                (second as SurfaceTexture).release()
            }
        }
    }

    /**
     * The key combines all three classes, so the same owner with different argument classes gets
     * separate entries. The lock is needed because ArrayMap is not synchronized.
     */
    fun cacheMethods(ownerClass: Class<*>, argClass1: Class<*>, argClass2: Class<*>, value: List<*>) {
        val cache = second as ArrayMap<Any?, Any?>
        synchronized(cache) {
            cache.put(ClassKey(ownerClass, argClass1, argClass2), value)
        }
    }

    /**
     * After this call, every method that casts a slot to a non-null type throws.
     */
    fun reset() {
        first = null
        second = null
    }

    @Synchronized
    fun getCachedMap(): Map<Any?, Any?> {
        if (second == null) {
            second = Collections.unmodifiableMap(HashMap(first as HashMap<Any?, Any?>))
        }
        return second as Map<Any?, Any?>
    }

    /**
     * Returns null when the platform controller has no metadata. Otherwise it converts the
     * metadata by writing it to a Parcel and reading it back as MediaMetadataCompat, then keeps
     * the original object in compat.b.
     */
    fun getMetadataCompat(): MediaMetadataCompat? {
        val metadata = (first as android.support.v4.media.session.g_2).a.metadata
        return metadata?.let {
            val parcel = Parcel.obtain()
            it.writeToParcel(parcel, 0)
            // Writing leaves the parcel position at the end, so the position must be rewound to 0
            // before createFromParcel can read anything.
            parcel.setDataPosition(0)
            val compat = MediaMetadataCompat.CREATOR.createFromParcel(parcel)
            parcel.recycle()
            compat.b = it
            compat
        }
    }

    /**
     * An app close gives an empty list and an app open gives [app-open tracker, default tracker].
     * Any other action gives just [default tracker].
     */
    fun getEntryActions(entryAction: AppEntryAction): ArrayList<EntryTracker> {
        val handlers = ArrayList<EntryTracker>()
        if (entryAction.isAppClose()) {
            return handlers
        }
        val appOpenHandler = if (entryAction.isAppOpen()) getAppOpenHandler() else null
        if (appOpenHandler != null) {
            handlers += appOpenHandler
        }
        handlers += getAppCloseHandler()
        return handlers
    }

    /**
     * The cast throws if nothing is stored under the key. Only the tag-20 constructor fills it.
     */
    fun getAppOpenHandler(): EntryTracker {
        val handler = (first as ConcurrentHashMap<String, Any?>)[TrackerKeys.APP_OPEN]
        return handler as EntryTracker
    }

    fun getAppCloseHandler(): EntryTracker {
        val handler = (first as ConcurrentHashMap<String, Any?>)[TrackerKeys.DEFAULT]
        return handler as EntryTracker
    }

    /**
     * Level 40 and above evicts everything, and levels 10 to 19 halve the cache, e.g. size 800 is
     * trimmed to 400. Any other level leaves the cache untouched.
     */
    override fun trimMemory(level: Int) {
        val cache = second as BitmapLruCache
        if (level >= 40) {
            cache.evictAll()
        } else if (10 <= level && level < 20) {
            val trimToSize = cache.size() / 2
            cache.trimToSize(trimToSize)
        }
    }

    /**
     * Returns true without adding a span when bit 4 of the glyph flags is set. The first span
     * wraps the text, reusing it if it is already Spannable. Later calls add to that same wrapper,
     * so spans accumulate until getResult reads them.
     */
    override fun addSpan(text: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        if ((glyph.flags and 4) > 0) {
            return true
        }
        if (first == null) {
            val spannable = if (text is Spannable) text else SpannableString(text)
            first = SpannableWrapper(spannable)
        }
        // the factory must be set even though the span is built directly
        val factory = second as SpanFactory
        val span = GlyphSpan(glyph)
        (first as SpannableWrapper).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Looks the class up with the default metadata version through the holder in the first slot.
     * Returns null if it isn't found; otherwise returns the resolver's result for the found class.
     */
    override fun findKotlinClass(classId: ClassId): ClassData? {
        val resolver = second as kotlin.reflect.jvm.internal.impl.load.kotlin.c_2
        val version = MetadataVersion.DEFAULT
        val kotlinClass = ClassFinders.findKotlinClass(first as TaggedHolder, classId, version) ?: return null
        kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2.a(kotlinClass.klass).equals(classId)
        return resolver.f(kotlinClass)
    }

    /**
     * Stays null until addSpan has wrapped the text.
     */
    override fun getResult(): Any? {
        return first as SpannableWrapper?
    }

    /**
     * A bitmap that fits within the LRU limit is stored there. A larger one, e.g. 12 MB against a
     * 10 MB limit, goes to the weak cache instead, and any LRU entry under the same key is removed
     * first so that a stale bitmap can't be returned by get.
     */
    override fun put(key: MemoryCache.Key, bitmap: Bitmap, map: Map<String, Any>) {
        val size = BitmapUtils.allocationByteCount(bitmap)
        val cache = second as BitmapLruCache
        if (size <= cache.maxSize()) {
            cache.put(key, CacheEntry(bitmap, map, size))
            return
        }
        cache.remove(key)
        (first as WeakCache).put(key, bitmap, map, size)
    }

    /**
     * Points the scratch buffer at an empty array, so it no longer refers to the previous read's
     * data.
     */
    override fun writeEndMarker() {
        val data = Util.EMPTY_BYTE_ARRAY
        val scratch = second as ParsableBytes
        scratch.resetData(data.size, data)
    }

    /**
     * If the file exists and no backup exists, the file is renamed to the backup; a failed rename
     * only logs a warning. If a backup already exists, the current file is deleted and the backup
     * is kept. Opening then retries once after creating the parent directories. mkdirs returns
     * false when the directories already exist, and in that case the IOException is thrown without
     * a retry.
     */
    @Throws(IOException::class)
    fun startWrite(): AtomicFileOutputStream {
        val file = first as File
        if (file.exists()) {
            val fallback = second as File
            if (fallback.exists()) {
                file.delete()
            } else if (!file.renameTo(fallback)) {
                MediaLog.warn("AtomicFile", "Couldn't rename file $file to backup file $fallback")
            }
        }
        try {
            return AtomicFileOutputStream(file)
        } catch (e: FileNotFoundException) {
            val parent = file.parentFile
            if (parent == null || !parent.mkdirs()) {
                throw IOException("Couldn't create $file", e)
            }
            try {
                return AtomicFileOutputStream(file)
            } catch (e2: FileNotFoundException) {
                throw IOException("Couldn't create $file", e2)
            }
        }
    }

    /**
     * Loading the constructor happens under the flag's lock, so concurrent callers don't race. A
     * ClassNotFoundException sets the flag, and from then on every call returns null. Other
     * loading errors become RuntimeException, and errors creating the instance become
     * IllegalStateException.
     */
    fun newExtractor(vararg args: Any?): Extractor? {
        val extensionMissing = second as AtomicBoolean
        val constructor = synchronized(extensionMissing) {
            if (extensionMissing.get()) {
                null
            } else {
                try {
                    (first as ExtensionLoader).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    extensionMissing.set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        if (constructor == null) {
            return null
        }
        return try {
            constructor.newInstance(*args) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Peeks at most 20000 bytes without advancing the input; e.g. length 15000 at position 12000
     * gives a 3000-byte window. The scan walks pack by pack. A timestamp past the target ends the
     * search: it returns type -1 with that time if no earlier pack qualified, or type 0 at the
     * earlier pack's recorded position otherwise.
     */
    override fun seekNextPackStart(input: ExtractorInput, targetTimeUs: Long): SearchResult {
        val initialPosition = input.position
        val inputLength = input.length
        val searchLimit = Math.min(20000L, inputLength - initialPosition).toInt()
        val scratch = second as ParsableBytes
        scratch.resetLimit(searchLimit)
        input.peekFully(scratch.data, 0, searchLimit, false)

        var candidateStartPosition = -1
        var candidateAfterStartPosition = -1
        // This value marks "no timestamp" both here and when it comes back from ScrReader.
        var candidateBeforeStartTimeUs = -9223372036854775807L

        // Four bytes are needed to peek a start code. Bytes that don't match 442 are skipped one
        // at a time.
        while (scratch.bytesLeft() >= 4) {
            val startCode = StartCodes.peekInt(scratch.position, scratch.data)
            if (startCode != 442) {
                scratch.skipBytes(1)
                continue
            }

            scratch.skipBytes(4)
            val scrUs = ScrReader.readScr(scratch)
            if (scrUs != -9223372036854775807L) {
                val timeUs = (first as TimestampAdjuster).adjustTimestamp(scrUs)
                if (timeUs > targetTimeUs) {
                    return if (candidateBeforeStartTimeUs == -9223372036854775807L) {
                        SearchResult(-1, timeUs, initialPosition)
                    } else {
                        val position = initialPosition + candidateAfterStartPosition
                        SearchResult(0, -9223372036854775807L, position)
                    }
                }
                // A timestamp within 100000 of the target is accepted immediately. For example,
                // with target 5000000, a time of 4950000 gives 5050000 > 5000000, so the current
                // position is returned. A time of 4800000 is instead recorded as the best earlier
                // candidate.
                if (timeUs + 100000L > targetTimeUs) {
                    val position = initialPosition + scratch.position
                    return SearchResult(0, -9223372036854775807L, position)
                }
                candidateAfterStartPosition = scratch.position
                candidateBeforeStartTimeUs = timeUs
            }

            // Skip the rest of this pack; on short data jump to the end of the buffer.
            val scratchLimit = scratch.limit
            // Skips the 9 header bytes after the timestamp, then as many stuffing bytes as the low
            // three bits of the next byte give (0 to 7). Next it skips an optional block with
            // start code 443 using its 2-byte length. It then skips following packets until it
            // finds code 442 or 441, or any int whose upper 24 bits are not 1. Running short on
            // data jumps to the limit, which also ends the outer loop.
            run skipPack@{
                if (scratch.bytesLeft() < 10) {
                    scratch.setPosition(scratchLimit)
                    return@skipPack
                }
                scratch.skipBytes(9)
                val stuffingLength = scratch.readUnsignedByte() and 7
                if (scratch.bytesLeft() < stuffingLength) {
                    scratch.setPosition(scratchLimit)
                    return@skipPack
                }
                scratch.skipBytes(stuffingLength)

                if (scratch.bytesLeft() < 4) {
                    scratch.setPosition(scratchLimit)
                    return@skipPack
                }
                if (StartCodes.peekInt(scratch.position, scratch.data) == 443) {
                    scratch.skipBytes(4)
                    val systemHeaderLength = scratch.readUnsignedShort()
                    if (scratch.bytesLeft() < systemHeaderLength) {
                        scratch.setPosition(scratchLimit)
                        return@skipPack
                    }
                    scratch.skipBytes(systemHeaderLength)
                }

                while (scratch.bytesLeft() >= 4) {
                    val nextStartCode = StartCodes.peekInt(scratch.position, scratch.data)
                    if (nextStartCode == 442 ||
                        nextStartCode == 441 ||
                        nextStartCode ushr 8 != 1
                    ) {
                        break
                    }
                    scratch.skipBytes(4)
                    if (scratch.bytesLeft() < 2) {
                        scratch.setPosition(scratchLimit)
                        break
                    }
                    val pesPacketLength = scratch.readUnsignedShort()
                    // The jump is clamped to the limit, so a declared packet length longer than
                    // the buffer can't move past the peeked data.
                    val skipLength = Math.min(scratch.limit, scratch.position + pesPacketLength)
                    scratch.setPosition(skipLength)
                }
            }
            // This is the position after the skipped pack. The type -2 result uses it when no
            // timestamp passed the target.
            candidateStartPosition = scratch.position
        }

        return if (candidateBeforeStartTimeUs != -9223372036854775807L) {
            val position = initialPosition + candidateStartPosition
            SearchResult(-2, candidateBeforeStartTimeUs, position)
        } else {
            SearchResult.NO_RESULT
        }
    }

    /**
     * A missing content type is treated as JSON. ZIP is chosen by content type or by the cache
     * key's part before '?' ending in .lottie, e.g. anim.lottie?v=2 gives anim.lottie. GZIP is
     * chosen by content type or a .tgs ending. The key is only examined when the content-type
     * checks fail, so a null key throws there.
     */
    @Throws(IOException::class)
    fun fetchComposition(context: Context, cacheKey: String?, inputStream: InputStream?, resolvedContentType: String?, documentName: String?): CompositionResult {
        lateinit var composition: CompositionResult
        val contentType = if (resolvedContentType == null) "application/json" else resolvedContentType
        val networkCache = first as NetworkCache?
        val extension: FileExtension
        if (contentType.contains("application/zip")
            || contentType.contains("application/x-zip")
            || contentType.contains("application/x-zip-compressed")
            || cacheKey!!.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].endsWith(".lottie")
        ) {
            LottieLog.debug()
            extension = FileExtension.ZIP
            // With a document name and a cache, the stream is first written to a temporary cache
            // file and parsed from it under the cache key. Otherwise it is parsed directly with no
            // key.
            if (documentName != null && networkCache != null) {
                val tempFile = networkCache.writeTempCacheFile(cacheKey, inputStream, extension)
                composition = CompositionFactory.fromZipStream(context, ZipInputStream(FileInputStream(tempFile)), cacheKey)
            } else {
                composition = CompositionFactory.fromZipStream(context, ZipInputStream(inputStream), null)
            }
        } else if (contentType.contains("application/gzip")
            || contentType.contains("application/x-gzip")
            || cacheKey!!.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].endsWith(".tgs")
        ) {
            LottieLog.debug()
            extension = FileExtension.GZIP
            if (documentName != null && networkCache != null) {
                val tempFile = networkCache.writeTempCacheFile(cacheKey, inputStream, extension)
                composition = CompositionFactory.fromJsonStream(GZIPInputStream(FileInputStream(tempFile)), cacheKey)
            } else {
                composition = CompositionFactory.fromJsonStream(GZIPInputStream(inputStream), null)
            }
        } else {
            LottieLog.debug()
            extension = FileExtension.JSON
            if (documentName != null && networkCache != null) {
                val tempFile = networkCache.writeTempCacheFile(cacheKey, inputStream, extension)
                composition = CompositionFactory.fromJsonStream(FileInputStream(tempFile.absolutePath), cacheKey)
            } else {
                composition = CompositionFactory.fromJsonStream(inputStream, null)
            }
        }
        // The temporary file is only promoted after a successful parse, by renaming it with
        // ".temp" removed from its path. A failed rename only logs a warning; the parsed
        // composition is still returned.
        if (documentName != null
            && composition.value != null
            && networkCache != null
        ) {
            val toCacheKey = NetworkCache.filenameForUrl(cacheKey, extension, true)
            val file = File(networkCache.parentDir(), toCacheKey)
            val file2 = File(file.absolutePath.replace(".temp", ""))
            val renameTo = file.renameTo(file2)
            file2.toString()
            LottieLog.debug()
            if (!renameTo) {
                LottieLog.warning("Unable to rename cache file " + file.absolutePath + " to " + file2.absolutePath + ".")
            }
        }
        return composition
    }

    /**
     * Only tag 18 has a custom form, which shows the end reason from the second slot and the end
     * state from the first.
     */
    override fun toString(): String {
        return when (tag) {
            18 -> "AnimationResult(endReason=" + (second as AnimationEndReason?) + ", endState=" + (first as AnimationState?) + ")"
            else -> super.toString()
        }
    }

    /**
     * The wrapper is chosen by SDK level: one type for API 29 and above, another for 24 to 28, and
     * the base type below 24.
     */
    fun getTransportControls(): android.support.v4.media.session.l {
        val transportControls = (first as android.support.v4.media.session.g_2).a.transportControls
        val sdkInt = Build.VERSION.SDK_INT
        return if (sdkInt >= 29) {
            android.support.v4.media.session.n_2(transportControls)
        } else if (sdkInt >= 24) {
            android.support.v4.media.session.m_2(transportControls)
        } else {
            android.support.v4.media.session.l(transportControls)
        }
    }
}
