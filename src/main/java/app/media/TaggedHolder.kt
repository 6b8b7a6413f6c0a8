/*
 * One object implements a dozen unrelated callback and lookup interfaces, and each instance gets
 * its role from the constructor that built it: `tag` records the role and `target` holds the
 * single collaborator that every method casts to the type it needs. The future callbacks branch on
 * `tag`, while the other methods assume the constructor stored a target of the matching type.
 * Phone input goes through filter, which formats digits with the stored formatter and returns a
 * new tag 9 instance holding the offset tables that originalToTransformed and
 * transformedToOriginal then read. The encoder success path also creates a tag 22 instance that
 * points back at this one, so the later failure callback reaches the encoder through two targets.
 * The descriptor copy, visitor and segment lookup methods mostly return fixed values or this.
 */
package app.media

import android.graphics.Bitmap
import android.media.MediaCodec
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneNumberUtils
import android.text.Selection
import android.util.Log
import android.widget.FrameLayout
import androidx.camera.core.ProcessingException
import androidx.recyclerview.widget.RecyclerView
import app.annotations.AnnotationSet
import app.arrays.ArgList
import app.arrays.CacheEditor
import app.audio.AudioSpecification
import app.audiosettings.AudioSettingsBuilder
import app.audiosettings.AudioSettingsDefaults
import app.bitmaps.BitmapSizes
import app.cache.CachedValue
import app.cache.StrongCache
import app.cache.WeakCache
import app.common.Clocks
import app.common.TypeRef
import app.config.ConfigEntry
import app.core.Support
import app.dash.SegmentLookup
import app.descriptors.ClassSymbol
import app.descriptors.ConstructorSymbol
import app.descriptors.DeclarationSymbol
import app.descriptors.DescriptorCopyBuilder
import app.descriptors.DescriptorVisitor
import app.descriptors.FunctionSymbol
import app.descriptors.ModuleSymbol
import app.descriptors.PackageFragment
import app.descriptors.PackageFragmentSource
import app.descriptors.PropertySymbol
import app.descriptors.SymbolVisibility
import app.descriptors.TypeAliasSymbol
import app.descriptors.ValueParameterSymbol
import app.deserialization.ClassDataRecord
import app.deserialization.ClassDataSource
import app.dispatch.DispatchTask
import app.encoding.InputBuffer
import app.events.IntCallback
import app.functions.SimpleFunctionSymbol
import app.futures.FutureCallback
import app.futures.Futures
import app.geometry.Offsets
import app.geometry.Sizes
import app.graphics.CanvasState
import app.log.MediaLog
import app.manifest.UriRange
import app.names.ClassIdentifier
import app.names.SimpleName
import app.playback.NodeHolder
import app.playback.OffsetPacker
import app.processing.SurfaceOutputHandle
import app.processing.SurfaceProcessorHandle
import app.reflect.DeclarationContainer
import app.render.AudioRenderer
import app.render.DrawContext
import app.render.EventRunnable
import ui.Transformation
import app.storage.LockedStorage
import app.storage.StorageLock
import app.storage.StorageProvider
import app.support.Helpers
import app.symbols.GetterSymbol
import app.symbols.ReceiverSymbol
import app.symbols.SetterSymbol
import app.symbols.TypeParameterSymbol
import app.tasks.TaskRunnable
import app.text.FormattedText
import app.text.OffsetMapper
import app.text.StyledText
import app.text.TextTransformer
import androidx.core.util.Preconditions as Checks
import app.util.ValueSupplier
import coil.memory.MemoryCache
import com.bumptech.glide.load.DataSource
import com.google.gson.Gson
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import glide.transition.CrossFadeTransitionFactory
import glide.transition.NoTransition
import glide.transition.Transition
import glide.transition.TransitionProvider
import java.io.InputStream
import java.net.URL
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.Lock
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import org.mockito.exceptions.base.MockitoException

// One object serving many roles; `tag` selects the behaviour of the shared callbacks.
class TaggedHolder : FutureCallback, TransitionProvider, StrongCache, OffsetMapper, TextTransformer, ClassDataSource, StorageLock, DescriptorCopyBuilder, ValueSupplier, SegmentLookup, IntCallback, DescriptorVisitor {
    /**
     * Fixed at construction; only the Int constructor, onFailure and onSuccess branch on it, and
     * the other methods ignore it.
     */
    @JvmField
    val tag: Int
    /**
     * The one collaborator for this instance; apart from the constructors, only
     * getTransitionFactory assigns it, filling it lazily with a cross-fade factory.
     */
    @JvmField
    var target: Any? = null
    /**
     * Tag 27 with a declaration container, which is the target that visitFunction and
     * visitProperty cast to.
     */
    constructor(container: DeclarationContainer) {
        tag = 27
        target = container
    }
    constructor(firstValue: Any?, value: Int) {
        tag = value
        target = firstValue
    }
    /**
     * Tag 20 gets a fresh CanvasState for getCanvasState; any other tag gets the main-looper
     * result of OffsetPacker.mainHandler.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (this.tag) {
            20 -> {
                target = CanvasState()
            }
            else -> {
                target = OffsetPacker.mainHandler(Looper.getMainLooper())
            }
        }
    }
    /**
     * Only the tag is set, so target stays null and any method reading it sees null.
     */
    constructor(firstValue: Int, value: Boolean) {
        tag = firstValue
    }
    /**
     * Tag 1; the target is whatever the argument list maps to the ConfigEntry class, and it may be
     * null.
     */
    constructor(arg: ArgList) {
        tag = 1
        target = arg[ConfigEntry::class.java] as ConfigEntry?
    }
    /**
     * Tag 26 keeps only the RecyclerView; the FrameLayout is not stored.
     */
    constructor(arg: FrameLayout, observer: RecyclerView) {
        tag = 26
        target = observer
    }
    /**
     * Tag 4 keeps the resolver iterable as target; the storage provider is not stored.
     */
    constructor(storageManager: StorageProvider, samWithReceiverResolvers: Iterable<*>) {
        tag = 4
        target = samWithReceiverResolvers
        val label: String = LockedStorage.label
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }
    /**
     * Tag 14; lock and unlock delegate to this Lock.
     */
    constructor(lock: Lock) {
        tag = 14
        target = lock
    }
    /**
     * Tag 10 stores an as-you-type formatter for the region, which filter clears and refills on
     * every call.
     */
    constructor(regionCode: String) {
        tag = 10
        val phoneUtil = PhoneNumberUtil.getInstance()
        target = phoneUtil.getAsYouTypeFormatter(regionCode)
    }
    /**
     * The copy-builder setters ignore their arguments and return this, so chained calls succeed
     * and build returns the target unchanged.
     */
    override fun keepSource(): DescriptorCopyBuilder {
        return this
    }
    override fun setDispatchReceiver(receiver: ReceiverSymbol?): DescriptorCopyBuilder {
        return this
    }
    override fun setValueParameters(parameters: List<*>): DescriptorCopyBuilder {
        return this
    }
    override fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet): DescriptorCopyBuilder {
        return this
    }
    override fun setReturnType(type: TypeRef): DescriptorCopyBuilder {
        return this
    }
    /**
     * The visits for modules, type parameters, receivers, packages, classes, type aliases, value
     * parameters and plain declarations all return null.
     */
    override fun visitModule(descriptor: ModuleSymbol?, data: Any?): Any? {
        return null
    }
    /**
     * Getters, setters and constructors all go through visitFunction with the same container.
     */
    override fun visitGetter(descriptor: GetterSymbol, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }
    override fun dropOriginal(): DescriptorCopyBuilder {
        return this
    }
    override fun setKind(kind: CallableMemberDescriptor.Kind): DescriptorCopyBuilder {
        return this
    }
    override fun filter(text: StyledText): FormattedText {
        // The selection end is the cursor position in the raw text, so the digit at or just before
        // index cursor-1 is the one whose position the formatter remembers.
        val originalSeekToPosition = Selection.getSelectionEnd(text)
        val asYouTypeFormatter = target as AsYouTypeFormatter
        asYouTypeFormatter.clear()
        // Stays null when the text has no non-separator characters, as with empty input, and
        // orEmpty then turns it into an empty result.
        var formattedString: String? = null
        // A digit is fed to the formatter only once the next one is found, so a cursor seen after it still applies to it
        var lastNonSeparator = '\u0000'
        var seekToPositionReached = false
        for ((currentIndex, char) in text.text.withIndex()) {
            if (PhoneNumberUtils.isNonSeparator(char)) {
                if (lastNonSeparator != '\u0000') {
                    formattedString = if (seekToPositionReached) {
                        asYouTypeFormatter.inputDigitAndRememberPosition(lastNonSeparator)
                    } else {
                        asYouTypeFormatter.inputDigit(lastNonSeparator)
                    }
                    // Cleared after each feed so that only one digit carries the remembered
                    // position.
                    seekToPositionReached = false
                }
                lastNonSeparator = char
            }
            // The flag is raised after the character is examined, so it applies to the next digit
            // fed, which is the held-back one at or before this index. Trace: for text 123 with
            // the cursor at 2, 1 is fed plainly, 2 is fed with its position remembered because the
            // flag was set at index 1, and 3 is fed plainly after the loop.
            if (currentIndex == originalSeekToPosition - 1) {
                seekToPositionReached = true
            }
        }
        // The held-back last digit is fed here; without this step the final digit would never
        // reach the formatter.
        if (lastNonSeparator != '\u0000') {
            formattedString = if (seekToPositionReached) {
                asYouTypeFormatter.inputDigitAndRememberPosition(lastNonSeparator)
            } else {
                asYouTypeFormatter.inputDigit(lastNonSeparator)
            }
        }
        // list collects the formatted index of each digit; list1 collects, for each formatted
        // index, how many digits come before it.
        val list = ArrayList<Int>()
        val list1 = ArrayList<Int>()
        Log.d("offset", "FORMATTED= $formattedString")
        var specialChars = 0
        // Trace for a formatted string 1-23: list1 gets 0,1,1,2 and list gets 0,2,3, because the
        // dash raises specialChars only after its own entry is added.
        formattedString?.forEachIndexed { index, char ->
            list1.add((index - specialChars).coerceAtLeast(0))
            if (!PhoneNumberUtils.isNonSeparator(char)) {
                specialChars++
            } else {
                list.add(index)
            }
            Log.d("offset", "index= $index")
            Log.d("offset", "specialChars= $specialChars")
        }
        // A sentinel one past the last digit is appended, and list1 gains the total digit count,
        // so the example ends as list [0,2,3,4] and list1 [0,1,1,2,3]; empty output gives [0] and
        // [0].
        list.add((list.lastOrNull() ?: -1) + 1)
        list1.add(list.size - 1)
        val transformation = Transformation(formattedString, list, list1)
        val gson = Gson()
        Log.d("offset", "original= ${gson.toJson(list)}")
        Log.d("offset", "transformed= et${gson.toJson(list1)}")
        // The returned mapper is a separate tag 9 instance whose target is the Transformation,
        // which the two offset methods cast it to.
        return FormattedText(StyledText(6, formattedString.orEmpty(), null), TaggedHolder(transformation, 9))
    }
    override fun visitProperty(descriptor: PropertySymbol, data: Any?): Any? {
        // Number of receivers decides which property implementation is built
        val receiverCount = (if (descriptor.dispatchReceiver() != null) 1 else 0) + (if (descriptor.extensionReceiver() != null) 1 else 0)
        val isVar = descriptor.isVar()
        val container = target as DeclarationContainer
        // Mutability picks between two groups of three builders; for example, a read-only property
        // with only an extension receiver goes to p_2.
        if (isVar) {
            when (receiverCount) {
                0 -> return kotlin.reflect.jvm.internal.i_2(container, descriptor)
                1 -> return kotlin.reflect.jvm.internal.j_2(container, descriptor)
                2 -> return kotlin.reflect.jvm.internal.k_2(container, descriptor)
            }
        } else {
            when (receiverCount) {
                0 -> return kotlin.reflect.jvm.internal.o_2(container, descriptor)
                1 -> return kotlin.reflect.jvm.internal.p_2(container, descriptor)
                2 -> return kotlin.reflect.jvm.internal.q_2(container, descriptor)
            }
        }
        // Reached only if no branch above returned.
        throw KotlinReflectionInternalError("Unsupported property: $descriptor")
    }
    override fun isExplicit(): Boolean {
        return true
    }
    override fun setVisibility(visibility: SymbolVisibility): DescriptorCopyBuilder {
        return this
    }
    override fun visitSetter(descriptor: SetterSymbol, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }
    override fun visitTypeParameter(descriptor: TypeParameterSymbol?, data: Any?): Any? {
        return null
    }
    /**
     * The segment lookup describes a single segment: number 0, starting at time 0, spanning the
     * whole period, with the target as its URI. For example, a period of 5,000,000 µs gives
     * durationUs 5,000,000 for segment 0.
     */
    override fun firstSegmentNum(): Long {
        return 0L
    }
    /**
     * Any failure of the lookup, such as an offset past the end of the table, is answered with the
     * last index of the reverse table instead of throwing.
     */
    override fun originalToTransformed(offset: Int): Int {
        val transformation = target as Transformation
        return try {
            (transformation.originalToTransformed[offset] as Number).toInt()
        } catch (e: Exception) {
            transformation.transformedToOriginal.lastIndex
        }
    }
    override fun segmentCount(periodDurationUs: Long): Long {
        return 1L
    }
    override fun availableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 1L
    }
    override fun setOwner(owner: DeclarationSymbol): DescriptorCopyBuilder {
        return this
    }
    override fun hideForClash(): DescriptorCopyBuilder {
        return this
    }
    /**
     * Completion and the lookup that follows both run while holding the cache object's monitor, so
     * other code synchronized on it cannot run between them; a null lookup result returns null
     * rather than a holder.
     */
    fun commitAndGet(): SnapshotHolder? {
        val editor = target as CacheEditor
        val cache = editor.cache as coil.disk.a_2
        val snapshot: DiskSnapshot? = synchronized(cache) {
            editor.complete(true)
            cache.f((editor.entry as CacheEntry).key)
        }
        return if (snapshot != null) SnapshotHolder(snapshot, 0) else null
    }
    /**
     * Returns the first non-null class name across the URLs in order; a URL that yields null is
     * skipped, and null is returned once all URLs are used up.
     */
    fun findPluginClassName(urls: LinkedList<*>): String? {
        val iterator = urls.iterator()
        while (iterator.hasNext()) {
            var inputStream: InputStream? = null
            val url = iterator.next() as URL
            var className: String? = null
            try {
                inputStream = url.openStream()
                className = Helpers.readPluginClassName(inputStream)
                if (className == null) {
                    continue
                }
            } catch (e: Exception) {
                // Any read failure ends the search at once, wrapped with the URL that caused it,
                // and later URLs are not tried.
                throw MockitoException("Problems reading plugin implementation from: $url", e)
            } finally {
                // The finally block runs for every URL, including skipped and failing ones, and
                // the stream is still null when openStream itself threw.
                com.bumptech.glide.c_2.k(inputStream)
            }
            return className
        }
        return null
    }
    fun getCanvasState(): CanvasState? {
        return target as CanvasState?
    }
    /**
     * Shrinks the drawing area by the four insets and moves the origin to the top-left inset. For
     * example, 100x50 with insets 10,5,20,5 becomes 70x40, and the canvas is translated by (10,5).
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = target as DrawContext
        val canvas = drawContext.canvas()
        val size = Support.packSize(
            Sizes.width(drawContext.size()) - (right + left),
            Sizes.height(drawContext.size()) - (bottom + top)
        )
        // Written as not greater-or-equal so that a NaN width or height is rejected along with a
        // negative one.
        if (!(Sizes.width(size) >= 0.0f) || !(Sizes.height(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        // Validation throws before any change, so a rejected inset leaves both the size and the
        // canvas untouched.
        drawContext.setSize(size)
        canvas.translate(left, top)
    }
    fun onAudioSinkError(error: Exception) {
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val eventDispatcher = (target as AudioRenderer).eventDispatcher
        // With no handler the error is only logged; otherwise the event is posted to the handler.
        val handler = eventDispatcher.handler as Handler?
        if (handler != null) handler.post(EventRunnable(eventDispatcher, error, 1))
    }
    /**
     * Integer callbacks are accepted and ignored.
     */
    override fun onValue(value: Int) {
    }
    /**
     * Nested classes are resolved recursively. The outermost class is found through the package
     * lookup, and each inner level is then looked up by simple name in its outer class's
     * inner-class scope, giving null if any level fails.
     */
    fun resolveClass(javaClass: kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b_2): ClassSymbol? {
        val fqName = javaClass.d()
        val kind = LightClassOriginKind.SOURCE
        var classDescriptor: ClassSymbol? = null
        if (kind == null) {
            return null
        }
        val outerClass = javaClass.a.declaringClass
        val outerJavaClass = if (outerClass != null) {
            kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.b_2(outerClass)
        } else {
            null
        }
        if (outerJavaClass != null) {
            val outerClassDescriptor = resolveClass(outerJavaClass)
            val innerScope = outerClassDescriptor?.innerClassesScope()
            val classifier = innerScope?.findClassifier(SimpleName.of(javaClass.a.simpleName), NoLookupLocation.FROM_JAVA_LOADER)
            // A classifier that is not a ClassSymbol gives null.
            return classifier as? ClassSymbol
        }
        // Top-level classes are looked up by their package, the parent of the qualified name, and
        // only the first result is used.
        val javaClassDescriptor =
            (target as kotlin.reflect.jvm.internal.impl.load.java.lazy.c_2).c(fqName.parent())
                .firstOrNull() as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.g_2?
        if (javaClassDescriptor != null) {
            classDescriptor = javaClassDescriptor.p.d.w(SimpleName.of(javaClass.a.simpleName), javaClass)
        }
        return classDescriptor
    }
    override fun timeUs(segmentNum: Long): Long {
        return 0L
    }
    /**
     * Translating to the pivot, rotating, then translating back makes the rotation turn about the
     * packed offset l rather than the canvas origin; scale uses the same three steps.
     */
    fun rotate(l: Long, degrees: Float) {
        val canvas = (target as DrawContext).canvas()
        canvas.translate(Offsets.x(l), Offsets.y(l))
        canvas.rotate(degrees)
        canvas.translate(-Offsets.x(l), -Offsets.y(l))
    }
    override fun build(): FunctionSymbol? {
        return target as SimpleFunctionSymbol?
    }
    /**
     * Lookups always miss here; putCached writes into the weak cache held as target, so this
     * strong layer keeps nothing.
     */
    override fun getCached(key: MemoryCache.Key): CachedValue? {
        return null
    }
    fun scale(v: Float, h: Float, l: Long) {
        val canvas = (target as DrawContext).canvas()
        canvas.translate(Offsets.x(l), Offsets.y(l))
        canvas.scale(v, h)
        canvas.translate(-Offsets.x(l), -Offsets.y(l))
    }
    override fun visitReceiver(descriptor: ReceiverSymbol?, data: Any?): Any? {
        return null
    }
    fun translate(x: Float, y: Float) {
        (target as DrawContext).canvas().translate(x, y)
    }
    override fun putCached(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>) {
        // The byte count comes from the bitmap's allocation size and is stored along with the
        // entry.
        val byteCount = BitmapSizes.allocationSize(bitmap)
        (target as WeakCache).put(key, bitmap, extras, byteCount)
    }
    /**
     * Scans the package's fragments in order and returns the first class data found, checking only
     * fragments of type c_2; returns null if none has it.
     */
    override fun findClassData(classId: ClassIdentifier): ClassDataRecord? {
        val packageFqName = classId.packageName()
        for (fragment in Helpers.packageFragments(target as PackageFragmentSource, packageFqName) as ArrayList<PackageFragment>) {
            if (fragment is kotlin.reflect.jvm.internal.impl.serialization.deserialization.c_2) {
                val classData = fragment.p.findClassData(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }
    override fun setName(name: SimpleName): DescriptorCopyBuilder {
        return this
    }
    /**
     * Builds audio settings from the spec held in target. A channel count of -1 falls back to 1,
     * and a sample-rate range equal to the default range falls back to 44100 Hz. Otherwise the
     * rate is computed from the range, the channel count and the format, with the range's upper
     * bound passed in.
     */
    override fun get(): Any? {
        val audioSpec = target as AudioSpecification
        val audioSource = com.bumptech.glide.d_2.g0(audioSpec)
        val audioFormat = com.bumptech.glide.d_2.h0(audioSpec)
        var resolvedChannelCount = audioSpec.channelCount
        if (resolvedChannelCount == -1) {
            Support.debug("DefAudioResolver", "Using fallback AUDIO channel count: 1")
            resolvedChannelCount = 1
        } else {
            Support.debug("DefAudioResolver", "Using supplied AUDIO channel count: $resolvedChannelCount")
        }
        val defaultSampleRateRange = AudioSpecification.defaultSampleRateRange
        val sampleRateRange = audioSpec.sampleRateRange
        val resolvedSampleRate: Int
        if (defaultSampleRateRange.equals(sampleRateRange)) {
            Support.debug("DefAudioResolver", "Using fallback AUDIO sample rate: 44100Hz")
            resolvedSampleRate = 44100
        } else {
            resolvedSampleRate = com.bumptech.glide.d_2.j0(
                sampleRateRange,
                resolvedChannelCount,
                audioFormat,
                sampleRateRange.upper as Int?
            )
            Support.debug("DefAudioResolver", "Using AUDIO sample rate resolved from AudioSpec: ${resolvedSampleRate}Hz")
        }
        val defaults = AudioSettingsDefaults.defaults
        val builder = AudioSettingsBuilder()
        // Each field is first reset to -1 and then overwritten, so build sees only the four
        // resolved values.
        builder.audioSource = -1
        builder.sampleRate = -1
        builder.channelCount = -1
        builder.audioFormat = -1
        builder.audioSource = audioSource
        builder.audioFormat = audioFormat
        builder.channelCount = resolvedChannelCount
        builder.sampleRate = resolvedSampleRate
        return builder.build()
    }
    override fun durationUs(segmentNum: Long, periodDurationUs: Long): Long {
        return periodDurationUs
    }
    override fun visitPackageFragment(descriptor: PackageFragment?, data: Any?): Any? {
        return null
    }
    override fun setTypeParameters(parameters: List<*>): DescriptorCopyBuilder {
        return this
    }
    override fun visitConstructor(descriptor: ConstructorSymbol, data: Any?): Any? {
        return visitFunction(descriptor, data)
    }
    override fun visitClass(descriptor: ClassSymbol?, data: Any?): Any? {
        return null
    }
    override fun lock() {
        (target as Lock).lock()
    }
    override fun segmentNum(timeUs: Long, periodDurationUs: Long): Long {
        return 0L
    }
    /**
     * Every callable visit builds its result from the container in target, which the
     * DeclarationContainer constructor provides.
     */
    override fun visitFunction(descriptor: FunctionSymbol, data: Any?): Any? {
        return kotlin.reflect.jvm.internal.h_2(target as DeclarationContainer, descriptor)
    }
    override fun nextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return -9223372036854775807L
    }
    /**
     * Failures are routed by tag, and any unlisted tag falls to the last case, which reports an
     * InputBuffer acquisition failure with code 0.
     */
    override fun onFailure(t: Throwable) {
        when (tag) {
            5 -> {
                Support.error("SurfaceProcessorNode", "Downstream node failed to provide Surface.", t)
            }
            22 -> {
                // Here the target is the holder that created this callback in onSuccess, so the
                // encoder is two targets away; codec exceptions are reported with 1 and all others
                // with 0.
                val encoder = (target as TaggedHolder).target as androidx.camera.video.internal.encoder.g_2
                if (t is MediaCodec.CodecException) {
                    encoder.b(1, t.message, t)
                } else {
                    encoder.b(0, t.message, t)
                }
            }
            12 -> {
                val recording = target as androidx.camera.video.h_2
                // Throws IllegalStateException when there is no in-progress recording, before
                // anything else is checked.
                Checks.checkState(recording.o != null, "In-progress recording shouldn't be null")
                if (recording.o!!.p) {
                    return
                }
                Support.debug("Recorder", "Encodings end with error: $t")
                recording.g(if (recording.A == null) 8 else 6)
            }
            13 -> {
                Support.error("VideoEncoderSession", "VideoEncoder configuration failed.", t)
                (target as androidx.camera.video.m_2).b()
            }
            else -> (target as androidx.camera.video.internal.encoder.g_2).b(0, "Unable to acquire InputBuffer.", t)
        }
    }
    /**
     * Success is routed by the same tags as onFailure; tags 22 and 13 need no action on success.
     */
    override fun onSuccess(result: Any?) {
        when (tag) {
            5 -> {
                val surfaceOutput = result as SurfaceOutputHandle
                try {
                    val processor = (target as NodeHolder).node as SurfaceProcessorHandle
                    // A released processor closes the output instead of handing it on.
                    if (processor.released.get()) {
                        surfaceOutput.close()
                    } else {
                        processor.execute(TaskRunnable(17, processor, surfaceOutput), DispatchTask(surfaceOutput, 10))
                    }
                } catch (t: ProcessingException) {
                    Support.warn("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", t)
                }
            }
            22 -> {
            }
            12 -> {
                Support.debug("Recorder", "Encodings end successfully.")
                val recorder = target as androidx.camera.video.h_2
                recorder.g(recorder.R)
            }
            13 -> {
            }
            else -> {
                val buffer = result as InputBuffer
                val encoder = target as androidx.camera.video.internal.encoder.g_2
                // The presentation time is the current uptime in microseconds and must be
                // non-negative before it is stored.
                val presentationTimeUs = Clocks.uptimeMicros()
                // The closed check runs before each write, so a buffer that was already submitted
                // or cancelled is rejected with IllegalStateException instead of being modified.
                if (buffer.closed.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                Checks.checkArgument(presentationTimeUs >= 0L)
                buffer.presentationTimeUs = presentationTimeUs
                if (buffer.closed.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                buffer.endOfStream = true
                buffer.submit()
                // After the end-of-stream buffer is submitted, the outcome of its future goes to a
                // tag 22 holder whose target is this instance, run through encoder.h.
                Futures.addCallback(Futures.wrap(buffer.future),
                    TaggedHolder(this@TaggedHolder, 22),
                    encoder.h)
            }
        }
    }
    override fun segmentUri(segmentNum: Long): UriRange? {
        return target as UriRange?
    }
    override fun setModality(modality: Modality?): DescriptorCopyBuilder {
        return this
    }
    override fun visitDeclaration(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.a_2?, data: Any?): Any? {
        return null
    }
    override fun hideOutsideSupercalls(): DescriptorCopyBuilder {
        return this
    }
    /**
     * Memory-cache hits get no transition; all other sources share one cross-fade factory, created
     * on first use and kept in target.
     */
    override fun getTransitionFactory(dataSource: DataSource): Transition {
        return if (dataSource === DataSource.MEMORY_CACHE) {
            NoTransition.noTransition
        } else {
            if (target as CrossFadeTransitionFactory? == null) {
                target = CrossFadeTransitionFactory()
            }
            target as CrossFadeTransitionFactory
        }
    }
    override fun visitTypeAlias(descriptor: TypeAliasSymbol?, data: Any?): Any? {
        return null
    }
    override fun unlock() {
        (target as Lock).unlock()
    }
    /**
     * Unlike originalToTransformed, this lookup has no fallback, so an out-of-range offset throws.
     */
    override fun transformedToOriginal(offset: Int): Int {
        val transformation = target as Transformation
        return (transformation.transformedToOriginal[offset] as Number).toInt()
    }
    override fun changeSignature(): DescriptorCopyBuilder {
        return this
    }
    override fun copyOverrides(): DescriptorCopyBuilder {
        return this
    }
    override fun firstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0L
    }
    override fun visitValueParameter(descriptor: ValueParameterSymbol?, data: Any?): Any? {
        return null
    }
}
