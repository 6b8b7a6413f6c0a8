package app.camera.util

import common.PostClickListener
import common.ViewFinder
import resolution.ResolutionEntry
import geometry.Offsets
import geometry.RectCorners
import geometry.RoundRectCorners
import drawing.Painter
import drawing.PathShape
import drawing.Shape
import drawing.Transform
import android.graphics.Path
import android.graphics.RectF
import android.hardware.camera2.CaptureResult
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.C_2
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.L_2
import androidx.camera.core.impl.N_2
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.V_2
import androidx.camera.core.impl.Z_2
import androidx.camera.core.impl.c0_2
import androidx.camera.core.impl.c_2
import androidx.camera.core.impl.p_2
import androidx.camera.core.impl.r0_2
import androidx.compose.ui.graphics.Path.Direction
import androidx.fragment.app.E_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.w_2
import androidx.recyclerview.widget.RecyclerView
import app.media.session.SwitchCallback
import app.parcel.PendingItem
import app.registry.DefinitionRegistry
import app.session.ExifLog
import app.session.OptionHolder
import com.amazonaws.regions.Region
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import collection.EntryMap
import `j$`.util.function.DoubleUnaryOperator
import kotlin.jvm.internal.k_2
import org.koin.core.instance.a_2
import viewmodel.MutableExtras
import reflect.KClassRef

/**
 * Extract a substring from a string, starting at [startIndex] and dropping
 * [removeFromEnd] characters from the end.
 */
@Suppress("NOTHING_TO_INLINE")
fun cropString(removeFromEnd: Int, startIndex: Int, the: String): String {
    return the.substring(startIndex, the.length - removeFromEnd)
}

/**
 * Builds a string from the given parts.
 */
@Suppress("NOTHING_TO_INLINE")
fun buildMessage(
    value: Int,
    width: Int,
    err: String,
    label: String,
    suffix: String
): String {
    return err + value + label + width + suffix
}

/**
 * Create a simple string by appending an integer to a string.
 */
@Suppress("NOTHING_TO_INLINE")
fun appendInt(s: Int, prefix: String): String {
    return prefix + s
}

/**
 * Create a string by appending a long followed by a string to a StringBuilder.
 */
@Suppress("NOTHING_TO_INLINE")
fun appendLongAndString(writer: Long, n: String, sb: StringBuilder): String {
    return sb.append(writer).append(n).toString()
}

/**
 * Create a string by appending the exception label of a [RecyclerView] to a StringBuilder.
 */
@Suppress("NOTHING_TO_INLINE")
fun appendExceptionLabel(recyclerView: RecyclerView, sb: StringBuilder): String {
    return sb.append(recyclerView.exceptionLabel()).toString()
}

/**
 * Create a string by appending a class to a string.
 */
@Suppress("NOTHING_TO_INLINE")
fun appendClassName(type: Class<*>, section: String): String {
    return section + type
}

/**
 * Create a string from a prefix, a value and a suffix.
 */
@Suppress("NOTHING_TO_INLINE")
fun appendEnumValue(prefix: String, sessions: E_2, suffix: String): String {
    return prefix + sessions + suffix
}

/**
 * Simple string concatenation.
 */
@Suppress("NOTHING_TO_INLINE")
fun concat(first: String, second: String): String {
    return first + second
}

/**
 * Create a string by appending two strings to a string.
 */
@Suppress("NOTHING_TO_INLINE")
fun concatThree(first: String, second: String, third: String): String {
    return first + second + third
}

/**
 * Appends what [kotlinClassRef] returns for [kotlinType] to [sb] and returns the result.
 */
@Suppress("NOTHING_TO_INLINE")
fun appendKotlinClassName(kotlinClassRef: k_2, kotlinType: Class<*>, sb: StringBuilder): String {
    return sb.append(kotlinClassRef.b(kotlinType)).toString()
}

/**
 * Create an instance for [definition] and register it.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun createInstanceWith(
    definition: org.koin.core.definition.a_2,
    module: DefinitionRegistry
): a_2 {
    val instance = a_2(definition)
    return instance.also { module.register(it) }
}

/**
 * Put two key-value pairs into a map.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun putTwoInts(
    stableIntValue: Int,
    target: EntryMap,
    absentIntValue: String,
    untrackedIntValue: Int,
    typeValue: String
) {
    target.put(absentIntValue, stableIntValue)
    target.put(typeValue, untrackedIntValue)
}

/**
 * Throws a ClassCastException when the provided value is not null.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun requireNull(value: Any?) {
    if (value != null)
        throw ClassCastException()
}

/**
 * Append four strings to a [StringBuilder].
 */
@Suppress("NOTHING_TO_INLINE")
inline fun appendFour(
    source: StringBuilder,
    body: String,
    quote: String,
    part: String,
    transformSource: String
) {
    source.append(body)
    source.append(quote)
    source.append(part)
    source.append(transformSource)
}

/**
 * Packs the given values into an array, converting both transforms with
 * [DoubleUnaryOperator.Wrapper.convert].
 */
@Suppress("NOTHING_TO_INLINE")
inline fun toArgsArray(
    fromVectorTargetIndex: String,
    fromTargetBounds: FloatArray,
    newVectorTargetIndex: FloatArray,
    fromTargetTransform: Transform,
    newTargetTransform: Transform,
    x: Float,
    fromTargetStrokeWidth: Float
) = arrayOf<Any?>(
        fromVectorTargetIndex,
        fromTargetBounds,
        newVectorTargetIndex,
        DoubleUnaryOperator.Wrapper.convert(fromTargetTransform),
        DoubleUnaryOperator.Wrapper.convert(newTargetTransform),
        x,
        fromTargetStrokeWidth
)

/**
 * Multiplies the first two values, divides by the third, then adds the fourth.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun scaleWithOffset(
    intDimension: Int,
    indeterminateDuration: Int,
    indeterminateAnimationDuration: Int,
    delayMillis: Int
) = intDimension * indeterminateDuration / indeterminateAnimationDuration + delayMillis

/**
 * Merge two [C_2] objects into a [Z_2].
 */
fun mergeConfigs(
    priority: C_2?,
    config: C_2?
): Z_2 {
    return when {
        priority == null && config == null -> Z_2.c
        else -> {
            val builder = if (config != null) {
                V_2.c(config)
            } else {
                V_2.b()
            }

            if (priority != null) {
                for (option in priority.w()) {
                    mergeOptionInto(builder, config, priority, option as c_2)
                }
            }

            Z_2.a(builder)
        }
    }
}

/**
 * Copies [option] from [priority] into [builder]. For [N_2.O] the entries of
 * [priority] and [config] are combined, with [priority]'s parts taking precedence.
 */
fun mergeOptionInto(
    builder: V_2,
    config: C_2?,
    priority: C_2,
    option: c_2
) {
    when (option) {
        N_2.O -> {
            var size = priority.a0(option, null) as ResolutionEntry?
            val aspect = config?.a0(option, null) as ResolutionEntry?
            val rank = priority.Z(option)

            size = if (size != null) {
                if (aspect != null) {
                    ResolutionEntry(size.size ?: aspect.size, size.aspect ?: aspect.aspect, if (size.rank == 0) aspect.rank else size.rank)
                } else {
                    size
                }
            } else {
                aspect
            }

            builder.d(option, rank, size)
        }
        else -> {
            val rank = priority.Z(option)
            val value = priority.u(option)
            builder.d(option, rank, value)
        }
    }
}

/**
 * Check if a [c0_2] contains an option.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun c0_2.containsOption(option: c_2): Boolean {
    return this.p().f(option)
}

/**
 * Create a view model using a [viewModelStoreOwner] and a [key].
 */
@Suppress("NOTHING_TO_INLINE")
inline fun createViewModel(
    viewModelStoreOwner: e0_2,
    modelClass: KClassRef,
    key: MutableExtras
): androidx.lifecycle.c0_2 {
    return viewModelStoreOwner.c(ViewFinder.toJavaClass(modelClass), key)
}

/**
 * Adds a callback to the config of a [c0_2].
 */
@Suppress("NOTHING_TO_INLINE")
inline fun c0_2.addCallback(callback: SwitchCallback) {
    this.p().r(callback)
}

/**
 * Calls itself without end; never returns normally.
 */
fun captureResult(): CaptureResult {
    return captureResult()
}

/**
 * @return The capture type.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun r0_2.getCaptureType(): UseCaseConfigFactory.CaptureType? {
    return u(r0_2.c0) as UseCaseConfigFactory.CaptureType?
}

/**
 * Get the [OptionHolder] stored under [L_2.F], or [OptionHolder.DEFAULT].
 */
@Suppress("NOTHING_TO_INLINE")
inline fun r0_2.getSessionOption(): OptionHolder {
    return a0(L_2.F, OptionHolder.DEFAULT) as OptionHolder
}

/**
 * Get the option priority of the given configuration.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun c0_2.getOptionPriority(option: c_2): Config.OptionPriority {
    return this.p().Z(option)
}

/**
 * Get the set that the config of a [c0_2] returns for [option].
 */
@Suppress("NOTHING_TO_INLINE")
inline fun c0_2.getOptionKeysFor(option: c_2): Set<*> {
    return this.p().E(option)
}

/**
 * @return The value stored under [r0_2.U].
 */
@Suppress("NOTHING_TO_INLINE")
inline fun r0_2.getSurfaceRotation(): Int {
    return u(r0_2.U) as Int
}

/**
 * Get the value stored under [r0_2.U], or 0.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun r0_2.getRotationOrDefault(): Int {
    return a0(r0_2.U, 0) as Int
}

/**
 * @see [r0_2.b0]
 */
@Suppress("NOTHING_TO_INLINE")
inline fun r0_2.isDefaultTrue(): Boolean {
    return a0(r0_2.b0, false) as Boolean
}

/**
 * Get the value stored under [r0_2.a0], or false.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun r0_2.isPreviewStabilized(): Boolean {
    return a0(r0_2.a0, false) as Boolean
}

/**
 * Lists the config options of a [c0_2].
 */
@Suppress("NOTHING_TO_INLINE")
inline fun c0_2.listOptionKeys(): Set<*> {
    return p().w()
}

/**
 * Immediately fails if any item's [PendingItem.surface] is null.
 */
fun immediateFutureOrFail(
    values: List<PendingItem>
): ListenableFuture<List<PendingItem>> {
    return if (values.any { it.surface == null })
        Futures.immediateFailedFuture(UnsupportedOperationException())
    else
        Futures.immediateFuture(values)
}

/**
 * Only checks that [owner] is not null.
 */
@Suppress("NOTHING_TO_INLINE", "UNUSED_PARAMETER")
inline fun checkOwner(owner: w_2) {}

/**
 * Write Flash Value
 */
fun writeFlashExif(
    rawValue: p_2,
    postClickListener: PostClickListener
) {
    val state = rawValue.e()
    if (state != CameraCaptureMetaData.FlashState.UNKNOWN) {
        val flashValue = when (state) {
            CameraCaptureMetaData.FlashState.READY -> 0
            CameraCaptureMetaData.FlashState.NONE -> 32
            CameraCaptureMetaData.FlashState.FIRED -> { 1 }
            else -> {
                ExifLog.warn("ExifData", "Unknown flash state: $state")
                return
            }
        }
        val lightSourceBit = flashValue and 1
        val attributes = postClickListener.attributes

        if (lightSourceBit == 1) {
            postClickListener.value("LightSource", attributes, "4")
        }

        postClickListener.value("Flash", attributes, flashValue.toString())
    }
}

/**
 * Standard Helpers
 */
@Suppress("nothing_to_inline")
inline fun c0_2.getOptionValue(option: c_2): Any? {
    return p().u(option)
}

@Suppress("nothing_to_inline")
inline fun c0_2.retrieveOption(option: c_2, valueIfMissing: Any?): Any? {
    return p().a0(option, valueIfMissing)
}

@Suppress("nothing_to_inline")
inline fun c0_2.retrieveWithPriority(
    option: c_2,
    priority: Config.OptionPriority
): Any? {
    return p().m(option, priority)
}

/**
 * Adds the rectangle [rectCorners] to the path of this [Shape], counter-clockwise.
 *
 * Throws an [IllegalStateException] if any side of [rectCorners] is NaN.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Shape.addRectPath(
    rectCorners: RectCorners
) {
    val direction = Direction.CounterClockwise

    val pathShape: PathShape = this as PathShape

    if (!rectCorners.left.isNaN() && !rectCorners.top.isNaN() &&
        !rectCorners.right.isNaN() && !rectCorners.bottom.isNaN()
    ) {
        if (pathShape.bounds == null) pathShape.bounds = RectF()
        pathShape.bounds!!.set(rectCorners.left, rectCorners.top, rectCorners.right, rectCorners.bottom)
        pathShape.path.addRect(
            pathShape.bounds!!, when (direction) {
                Direction.CounterClockwise -> Path.Direction.CCW
                Direction.Clockwise -> Path.Direction.CW
            }
        )
        return
    }
    throw IllegalStateException("Invalid rectangle, make sure no value is NaN")
}

/**
 * Adds the rounded rectangle [corners] to the path of this [Shape], counter-clockwise.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Shape.addRoundRectPath(
    corners: RoundRectCorners
) {
    val direction: Direction = Direction.CounterClockwise

    val pathShape: PathShape = this as PathShape

    // Lazily initialize our value holders if they're not already
    if (pathShape.bounds == null) pathShape.bounds = RectF()

    pathShape.bounds!!.set(
        /* left = */ corners.left,
        /* top = */ corners.top,
        /* right = */ corners.right,
        /* bottom = */ corners.bottom
    )
    if (pathShape.radii == null) pathShape.radii = FloatArray(8)
    pathShape.radii!![0] = Offsets.getX(corners.topLeft)
    pathShape.radii!![1] = Offsets.getY(corners.topLeft)
    pathShape.radii!![2] = Offsets.getX(corners.topRight)
    pathShape.radii!![3] = Offsets.getY(corners.topRight)
    pathShape.radii!![4] = Offsets.getX(corners.bottomRight)
    pathShape.radii!![5] = Offsets.getY(corners.bottomRight)
    pathShape.radii!![6] = Offsets.getX(corners.bottomLeft)
    pathShape.radii!![7] = Offsets.getY(corners.bottomLeft)
    pathShape.path.addRoundRect(
        /* rect = */ pathShape.bounds!!,
        /* radii = */ pathShape.radii!!,
        /* dir = */ when (direction) {
            Direction.CounterClockwise -> Path.Direction.CCW
            Direction.Clockwise -> Path.Direction.CW
        }
    )
    return
}

@Suppress("NOTHING_TO_INLINE")
inline fun Painter.drawShapePath(shape: Shape) = draw(shape, 1)

/**
 * Adds [b], [c] and [d] to the size that protobuf's `i_2.M` computes for [a].
 */
inline fun sumInts(a: Int, b: Int, c: Int, d: Int) =
    androidx.datastore.preferences.protobuf.i_2.M(a) + b + c + d

inline fun inflateView(
    parent: ViewGroup,
    viewId: Int,
    group: ViewGroup?,
    attachToRoot: Boolean
): View = LayoutInflater.from(parent.context).inflate(viewId, group, attachToRoot)

inline fun String.createRegion(
    next: String,
    results: ArrayList<Region>
) = Region(this, next).also(results::add)

inline fun <T> lastElementFromEnd(remove: Int, list: ArrayList<T>): T = list[list.size - remove]
