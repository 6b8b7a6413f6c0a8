/*
 * A general wrapper that keeps an int `kind` and an untyped `value`, and implements many
 * interfaces by casting `value` to whatever each one needs. Each constructor fixes the kind and
 * stores one object. Each method then assumes the matching runtime type: forwarding methods pass
 * the call on to `value` as `s_2`, and the logging methods read it as a `Level` threshold. The
 * list methods read it as a `List` or `ArrayList<String>`, and the annotation callbacks read it as
 * an `AnnotationLoader` and write results into the entries of `this` viewed as
 * `AnnotationCollector`. Calling a method on an instance built for another kind fails with
 * `ClassCastException`. The two companion helpers build and throw the not-null errors used by the
 * annotations and type paths.
 */
package app.core.wrapper

import app.annotations.AnnotationSet
import annotations.HasAnnotations
import B6.h_2 as AnnotationArgumentVisitor
import app.reflect2.AnnotationCollector
import xa.f_2 as AnnotationLoader
import xa.p_2 as ArrayArgumentVisitor
import app.resource.cache.ResourceTracker
import binding.DownloadsByProductBinding
import androidx.camera.core.FocusMeteringAction as MeteringAction
import common.CharTables
import Ja.o_2 as ClassConstant
import Ja.m_2 as ClassLiteral
import Ja.f_2 as ClassLiteralInfo
import Ja.h_2 as EnumConstant
import handlers.ValueHandler
import items.ListItem
import Ea.b_2 as ClassRef
import Ea.f_2 as SymbolName
import queue.QueuedItem
import fa.I_2 as SourceInfo
import sources.SourceInfos
import state.MutationPolicies as StatePolicies
import strings.LayoutInflaterHelper
import app.common.TypeRef
import values.ValueHolder
import androidx.camera.core.impl.Config as C_2
import androidx.camera.core.impl.SessionConfig.Builder as g0_2
import androidx.camera.core.impl.s_2
import androidx.camera.video.internal.encoder.InvalidConfigException
import com.onesignal.i1_2
import com.onesignal.m0_2 as m_2
import org.json.JSONObject
import org.koin.core.logger.Level
import android.graphics.Rect
import android.media.MediaCodecInfo
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Objects

abstract class AbstractAdapter : Loader, ValueHolder, s_2, ValueHandler, HasAnnotations,
    AnnotationArgumentVisitor, ArrayArgumentVisitor {

    companion object {
        /**
         * Chooses the starting value for the kind-only constructor. Kind 13 gets an empty
         * `ArrayDeque` with capacity 20, which `offerItem` relies on. Kind 14 gets an empty
         * `ArrayList`, and kind 9 gets the result of the state call with `false` and the default
         * policy. Every other kind starts as null.
         */
        private fun initialValue(kind: Int): Any? = when (kind) {
            9 -> androidx.compose.runtime.e_2.h(false, StatePolicies.DEFAULT)
            13 -> CharTables.chars.let { ArrayDeque<Any?>(20) }
            14 -> ArrayList<Any?>()
            else -> null
        }

        @Suppress("LongMethod")
        @JvmStatic
        fun throwAnnotationsNotNull(i: Int): Nothing {
            // Code 1 means a null return from `getAnnotations`, which throws
            // `IllegalStateException` with two format arguments. Any other code means a null
            // constructor argument, which throws `IllegalArgumentException` with three. For
            // example, code 0 yields "Argument for @NotNull parameter 'annotations' of
            // …AnnotatedImpl.<init> must not be null".
            val s = if (i != 1) {
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            }
            else {
                "@NotNull method %s.%s must not return null"
            }
            // The array length matches the placeholder count of the chosen message: three `%s` for
            // the parameter form and two for the return form.
            val objArray = arrayOfNulls<Any>(if (i != 1) 3 else 2)
            if (i != 1) {
                objArray[0] = "annotations"
            }
            else {
                objArray[0] =
                    "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            }
            if (i != 1) {
                objArray[1] =
                    "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            }
            else {
                objArray[1] = "getAnnotations"
            }
            if (i != 1) {
                objArray[2] = "<init>"
            }
            val message = String.format(s, *objArray)
            throw if (i != 1) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @Suppress("LongMethod")
        @JvmStatic
        fun throwTypeNotNull(i: Int): Nothing {
            // Codes 1 and 2 are the return cases, for `getType` and `getOriginal`, and throw
            // `IllegalStateException`. Every other code reports the `receiverType` constructor
            // parameter as `IllegalArgumentException`. For example, code 2 gives "@NotNull method
            // …AbstractReceiverValue.getOriginal must not return null".
            val s = if (i != 1 && i != 2) {
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            }
            else {
                "@NotNull method %s.%s must not return null"
            }
            val objArray = arrayOfNulls<Any>(if (i != 1 && i != 2) 3 else 2)
            if (i != 1 && i != 2) {
                objArray[0] = "receiverType"
            }
            else {
                objArray[0] =
                    "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            }
            // The second slot holds the method name for codes 1 and 2, and the class name for the
            // parameter case.
            if (i != 1) {
                if (i != 2) {
                    objArray[1] =
                        "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                }
                else {
                    objArray[1] = "getOriginal"
                }
            }
            else {
                objArray[1] = "getType"
            }
            if (i != 1 && i != 2) {
                objArray[2] = "<init>"
            }
            val message = String.format(s, *objArray)
            throw if (i != 1 && i != 2) IllegalArgumentException(message) else IllegalStateException(message)
        }
    }

    /**
     * Fixed at construction. It picks the initial value and the `toString` format; the other
     * methods trust the type of `value` instead of checking this.
     */
    val kind: Int
    /**
     * Shared by every method. Its runtime type must match the cast performed by whichever method
     * is called.
     */
    var value: Any?

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(client: i1_2) {
        kind = 10
        value = client
    }

    /**
     * Kind 3 stores the logging threshold that `isCommonItemText` compares against.
     */
    constructor(level: Level) {
        kind = 3
        value = level
    }

    /**
     * The helper throws before any assignment, so a kind 8 instance never starts with a null
     * value.
     */
    constructor(annotations: AnnotationSet?) {
        kind = 8
        if (annotations == null) {
            throwAnnotationsNotNull(0)
        }
        value = annotations
    }

    /**
     * Same guard for kind 2: a null type throws `IllegalArgumentException` through the helper with
     * code 0.
     */
    constructor(type: TypeRef?) {
        kind = 2
        if (type == null) {
            throwTypeNotNull(0)
        }
        value = type
    }

    @Throws(InvalidConfigException::class)
    constructor(info: MediaCodecInfo?, mime: String?) {
        kind = 5
        // Any `RuntimeException` from the lookup is wrapped in `InvalidConfigException` whose
        // message names the mime. That includes the failure from `!!` on a null info and from
        // `requireNonNull` on a null result.
        try {
            val capabilitiesForType = info!!.getCapabilitiesForType(mime)
            Objects.requireNonNull(capabilitiesForType)
            value = capabilitiesForType
        } catch (e: RuntimeException) {
            throw InvalidConfigException(
                LayoutInflaterHelper.concat("Unable to get CodecCapabilities for mime: ", mime),
                e,
            )
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        value = initialValue(kind)
    }

    /**
     * Requires `value` to be an `AnnotationLoader`. This instance is handed to the
     * `ResourceTracker` along with the name.
     */
    override fun addInitializer(name: SymbolName): ArrayArgumentVisitor {
        return ResourceTracker(value as AnnotationLoader, name, this)
    }

    override fun C(config: C_2) {
        (value as s_2).C(config)
    }

    /**
     * Stores the enum constant under `key` in the collector entries, so `this` must also be an
     * `AnnotationCollector`.
     */
    override fun addValue(key: SymbolName, enumClass: ClassRef, entry: SymbolName) {
        val constant = EnumConstant(enumClass, entry)
        (this as AnnotationCollector).entries.put(key, constant)
    }

    override fun F(ratio: Float) = (value as s_2).F(ratio)

    override fun J(): Rect = (value as s_2).J()

    /**
     * Returns no visitor, so nested annotations of this class reference get no handling here.
     */
    override fun createEmpty(classRef: ClassRef): AnnotationArgumentVisitor? {
        return null
    }

    override fun L(mode: Int) {
        (value as s_2).L(mode)
    }

    override fun getList(): List<*> = value as List<*>

    override fun R(builder: g0_2) {
        (value as s_2).R(builder)
    }

    /**
     * True for an empty list or a single blank item. For example, `[blank]` gives true, while
     * `[blank, blank]` gives false because the size is 2.
     */
    override fun isTrivial(): Boolean {
        val list = value as List<*>
        return list.isEmpty() || list.size == 1 && (list[0] as ListItem).isBlank()
    }

    override fun S(requests: ArrayList<*>, mode: Int, type: Int) =
        (value as s_2).S(requests, mode, type)

    /**
     * Only strings are kept; any other item is dropped without error. The strings collected here
     * are later handed over by `complete`.
     */
    override fun addPrimitive(item: Any?) {
        if (item is String) {
            @Suppress("UNCHECKED_CAST")
            (value as ArrayList<String>).add(item)
        }
    }

    open fun logDebug(msg: String) {
        commonItemText(Level.DEBUG, msg)
    }

    override fun handleEvent(classRef: ClassRef, name: SymbolName) {
        // EMPTY
    }

    /**
     * Passes when the stored threshold does not come after `lvl` in `Level` declaration order, so
     * a lower threshold lets more messages through.
     */
    open fun isCommonItemText(lvl: Level): Boolean = (value as Level).compareTo(lvl) <= 0

    override fun a0() = (value as s_2).a0()

    /**
     * Filters by threshold before calling the abstract `logMessage`, so subclasses only see
     * enabled messages.
     */
    open fun commonItemText(lvl: Level, msg: String) {
        if (isCommonItemText(lvl)) {
            logMessage(lvl, msg)
        }
    }

    override fun b0(action: MeteringAction) = (value as s_2).b0(action)

    // Keeps at most 20 queued items
    open fun offerItem(item: QueuedItem?) {
        @Suppress("UNCHECKED_CAST")
        val queue = value as ArrayDeque<QueuedItem?>
        if (queue.size < 20) {
            queue.offer(item)
        }
    }

    /**
     * Passes the collected strings to `consumeValues` in the order `addPrimitive` added them.
     */
    override fun complete() {
        @Suppress("UNCHECKED_CAST")
        consumeValues((value as ArrayList<String>).toTypedArray())
    }

    override fun putOperation(key: SymbolName, literal: ClassLiteralInfo) {
        val constant = ClassConstant(ClassLiteral(literal))
        (this as AnnotationCollector).entries.put(key, constant)
    }

    /**
     * A null value throws `IllegalStateException` via code 1; a non-null value of another type
     * throws `ClassCastException` instead.
     */
    override val annotations: AnnotationSet get() = value as AnnotationSet? ?: throwAnnotationsNotNull(1)

    /**
     * Same as `annotations`, but the `throwTypeNotNull` code 1 message names `getType`.
     */
    override val type: TypeRef get() = value as TypeRef? ?: throwTypeNotNull(1)

    /**
     * The loader converts the raw argument `o` into a constant, which is then stored under `key`
     * in the collector entries.
     */
    override fun putValue(key: SymbolName, o: Any?) {
        val constant = AnnotationLoader.createConstant(value as AnnotationLoader, key, o)
        (this as AnnotationCollector).entries.put(key, constant)
    }

    override fun onEmit(literal: ClassLiteralInfo) {
        // EMPTY
    }

    override fun s0() {
        (value as s_2).s0()
    }

    /**
     * Only kind 7 is custom. An empty list prints as an empty string, and `["a","b"]` gives
     * "values=[a, b]". Other kinds use the default object text.
     */
    override fun toString(): String = when (kind) {
        7 -> buildString {
            val list = value as List<*>
            if (list.isNotEmpty()) {
                append("values=")
                append(Arrays.toString(list.toTypedArray()))
            }
        }
        else -> super.toString()
    }

    override fun build(registry: LoaderRegistry): DataLoader = ConstantLoader(value as LoaderConfig, 2)

    /**
     * `argList` is passed both to the loader and to the binding, so arguments the collector
     * gathers become visible to the binding. `SourceInfos.NONE` is used as the source.
     */
    override fun createSession(classRef: ClassRef, name: SymbolName): AnnotationArgumentVisitor {
        val argList = ArrayList<Any?>()
        val source: SourceInfo = SourceInfos.NONE
        val collector = (value as AnnotationLoader).loadAnnotation(classRef, source, argList)
        return DownloadsByProductBinding(collector, this, name, argList)
    }

    /**
     * Called only for messages that pass the threshold check in `commonItemText`.
     */
    abstract fun logMessage(lvl: Level, msg: String)

    abstract val status: Any?

    abstract fun createState(): Any?

    abstract fun readJson(json: JSONObject, entry: m_2)

    abstract fun accept(item: Any?)

    abstract fun onFrame(frame: androidx.compose.animation.core.g_2)

    abstract fun reset()

    /**
     * Receives the strings gathered by `addPrimitive` when `complete` runs.
     */
    abstract fun consumeValues(values: Array<String>)
}
