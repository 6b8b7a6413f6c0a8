/*
 * Gathers small standalone helpers that keep no shared state. They cover parcel writers and
 * readers that put a leading value or count before the payload, string building and logging,
 * preference reads, and a byte-stream parse into an immutable list. They also cover unit
 * conversions that read scale from a DensityScope, bit-flag masks, and a reader for a length
 * stored in cache metadata.
 */
package app.util

import android.os.Parcel
import android.os.Parcelable
import androidx.camera.core.impl.r0_2
import app.callbacks.DispatchingCallback
import app.compose.PxSize
import app.convert.UnitConversionTable
import app.error.ErrorReporter
import androidx.media3.datasource.cache.ContentMetadata as ExoSample
import app.exo.ExoSampleImpl
import kotlin.Function1 as Callback2
import androidx.compose.ui.Modifier.Element as LayoutScope
import androidx.compose.ui.Modifier
import app.layout.ModifierDefaults
import app.logging.Log2
import app.parse.ByteStreamParser
import app.parse.ParseOptions
import app.parse.ParseResult
import app.prefs.PreferenceStore
import app.session.ExifLog
import app.units.DensityScope
import app.units.DpSize
import app.units.PackedUnit
import app.units.TextUnitType
import app.view.ViewFinder
import com.google.common.collect.ImmutableList
import java.nio.ByteBuffer
import kotlin.jvm.internal.Intrinsics

/**
 * Writes the value and then the list size, and returns an iterator so the caller writes the
 * elements after the count; a reader must read both ints before the elements.
 */
fun writeCountAndIterator(parcel: Parcel, value: Int, list: ArrayList<*>): Iterator<*> {
    parcel.writeInt(value)
    parcel.writeInt(list.size)
    return list.iterator()
}

fun logIndexed(value: Int, prefix: String, tag: String): Unit =
    Log2.log(tag, prefix + value)

/**
 * If both keys are equal, the second value overwrites the first.
 */
fun putIntPair(first: Int, map: HashMap<String, Int>, firstKey: String, second: Int, secondKey: String) {
    map[firstKey] = first
    map[secondKey] = second
}

/**
 * Writes the value first and the flag second, as 1 or 0, so a reader reads two ints in that order.
 */
fun writeBooleanValue(parcel: Parcel, value: Int, flag: Boolean) {
    parcel.writeInt(value)
    parcel.writeInt(if (flag) 1 else 0)
}

fun writeIntegerValue(parcel: Parcel, value: Int, integer: Int) {
    parcel.writeInt(value)
    parcel.writeInt(integer)
}

fun logConcatenated(prefix: String, middle: String, tag: String): Unit =
    Log2.log(tag, prefix + middle)

fun appendFields(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
    builder.append(value)
    builder.append(first)
    builder.append(second)
    builder.append(third)
}

fun concatPair(first: String, second: String) =
    StringBuilder().append(first).append(second)

/**
 * Reports the assembled message and then always throws NullPointerException; the Nothing return
 * type tells the compiler that callers never continue past this call.
 */
fun appendAndFail(builder: StringBuilder, value: Int, first: String, second: String, third: String): Nothing {
    builder.append(value).append(first).append(second).append(third)
    ErrorReporter.report(builder.toString())
    throw NullPointerException()
}

/**
 * Throws ClassCastException if the callback returns anything but a Boolean, including null.
 */
fun invokeBoolean(scope: LayoutScope, callback: Callback2<LayoutScope, Any?>): Boolean =
    callback.invoke(scope) as Boolean

/**
 * The result is cast to a nullable String, so a non-string value under that key throws
 * ClassCastException.
 */
fun readStringKey(prefs: PreferenceStore, defaultValue: String): String? =
    prefs.getOrDefault(PreferenceStore.NAME_KEY, defaultValue) as String?

fun getStringValue(store: r0_2): String? =
    store.u(PreferenceStore.NAME_KEY) as String?

fun parseToList(parser: ByteStreamParser, bytes: ByteArray, size: Int): ParseResult {
    // Parsing covers bytes from offset 0 up to size, with the callback adding items to the
    // builder. The list is built only after parse returns, so it holds every item added.
    val builder = ImmutableList.builder<Any>()
    parser.parse(bytes, 0, size, ParseOptions.DEFAULT, DispatchingCallback(builder, 9))
    return ParseResult(builder.build())
}

/**
 * Either infinity maps to Int.MAX_VALUE; finite values round half up, so 2.5 becomes 3 and -2.5
 * becomes -2.
 */
fun dpToPxRounded(density: DensityScope, dp: Float): Int {
    val px = density.dpToPx(dp)
    return if (px.isInfinite()) Int.MAX_VALUE else Math.round(px)
}

/**
 * The identity check means only that exact EMPTY instance is skipped, returning first unchanged;
 * any other second modifier is passed to a_2 together with first.
 */
fun combineModifiers(first: Modifier, second: Modifier): Modifier =
    if (second === ModifierDefaults.EMPTY) first else androidx.compose.ui.a_2(first, second)

/**
 * Fails with IllegalStateException unless the packed unit type matches. Below the threshold the
 * result is fontScale times the value, e.g. scale 1.0 and 16 give 16.0; at or above it, the same
 * product is used only when no converter exists.
 */
fun spToPx(value: Long, density: DensityScope): Float {
    check(TextUnitType.matches(PackedUnit.type(value), 4294967296L)) { "Only Sp can convert to Px" }
    val table = UnitConversionTable.scales
    // From a font scale of 1.03 upward a conversion table is used when one exists
    if (density.fontScale() >= 1.03f) {
        val converter = UnitConversionTable.forScale(density.fontScale())
        val spValue = PackedUnit.value(value)
        return if (converter == null) density.fontScale() * spValue else converter.toDp(spValue)
    }
    val spValue = PackedUnit.value(value)
    return density.fontScale() * spValue
}

fun toOffsetPair(value: Long, density: DensityScope): Long {
    // The sentinel value passes through unchanged
    if (value == 9205357640488583168L) return 9205357640488583168L
    return com.bumptech.glide.c_2.a(
        density.pxToDp(PxSize.width(value)),
        density.pxToDp(PxSize.height(value))
    )
}

fun spToPxValue(value: Long, density: DensityScope): Float {
    check(TextUnitType.matches(PackedUnit.type(value), 4294967296L)) { "Only Sp can convert to Px" }
    return density.dpToPx(density.spToDp(value))
}

/**
 * Uses the same sentinel pass-through as toOffsetPair, but width and height go through dpToPx
 * before packing.
 */
fun toPxOffset(value: Long, density: DensityScope): Long {
    if (value == 9205357640488583168L) return 9205357640488583168L
    return ExifLog.packOffset(density.dpToPx(DpSize.width(value)), density.dpToPx(DpSize.height(value)))
}

/**
 * Mirrors spToPx: below the threshold the value is divided by fontScale, e.g. 32 at scale 0.5
 * gives 64; at or above it, a converter for that scale is used when present.
 */
fun pxToSp(density: DensityScope, px: Float): Long {
    val table = UnitConversionTable.scales
    if (!(density.fontScale() >= 1.03f)) {
        return ViewFinder.packTextUnit(4294967296L, px / density.fontScale())
    }
    val converter = UnitConversionTable.forScale(density.fontScale())
    val sp = if (converter != null) converter.toSp(px) else px / density.fontScale()
    return ViewFinder.packTextUnit(4294967296L, sp)
}

/**
 * Bit 128 is always set, so combineFlags(0, 0, 0, 0) returns 128.
 */
fun combineFlags(a: Int, b: Int, c: Int, d: Int): Int =
    a or b or c or 128 or d

/**
 * Other ContentMetadata implementations throw ClassCastException. The long is read from the first
 * 8 bytes in ByteBuffer's default big-endian order, and -1 marks a missing entry.
 */
fun getExoLength(sample: ExoSample): Long {
    val bytes = (sample as ExoSampleImpl).metadata.get("exo_len") as ByteArray?
    return if (bytes != null) ByteBuffer.wrap(bytes).long else -1L
}

/**
 * Keeps only bits 128 and 256, e.g. 511 gives 384.
 */
fun maskHighFlags(flags: Int): Int = 384 and flags

fun maskFortyFlag(flags: Int): Int = flags and 64

/**
 * Tests the low three bits: 12 gives 4 and returns true, while 11 gives 3 and returns flag.
 */
fun isTypeOrFlag(flags: Int, flag: Boolean): Boolean {
    val type = flags and 7
    return type == 4 || (flag && type == 3)
}

fun readParcelableInto(creator: Parcelable.Creator<*>, parcel: Parcel, list: ArrayList<Any?>, start: Int, step: Int): Int {
    list.add(creator.createFromParcel(parcel))
    return start + step
}

/**
 * Index counts from the end starting at 1, so 1 gives the last element and 0 throws
 * IndexOutOfBoundsException.
 */
fun getFromEnd(index: Int, list: List<Any?>): Any? = list[list.size - index]

fun concatLong(value: Long, prefix: String): String = prefix + value

fun concatThree(a: String, b: String, c: String): String = a + b + c

fun concatFour(a: String, b: String, c: String, d: String): String = a + b + c + d

/**
 * Returns the builder's whole contents, not just the text appended here.
 */
fun appendCharAndString(builder: StringBuilder, text: String, separator: Char): String {
    builder.append(text)
    builder.append(separator)
    return builder.toString()
}

/**
 * Interleaves as a, first, b, second, c: buildInfoString(1, 2, "x=", ", y=", "") gives "x=1, y=2".
 */
fun buildInfoString(first: Int, second: Int, a: String, b: String, c: String): StringBuilder =
    StringBuilder(a).append(first).append(b).append(second).append(c)

fun buildTwoPartString(value: Int, a: String, b: String): StringBuilder =
    StringBuilder(a).append(value).append(b)

fun newBuilderWith(text: String): StringBuilder = StringBuilder().append(text)

/**
 * Throws NullPointerException naming expression when value is null; otherwise returns a new empty
 * builder that does not contain value.
 */
fun newBuilderChecked(value: String?, expression: String): StringBuilder {
    Intrinsics.checkNotNullExpressionValue(value, expression)
    return StringBuilder()
}
