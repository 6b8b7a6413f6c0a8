/*
 * Fields are reused under different types depending on kind. The no-argument form tracks Glide
 * resources by key in a HashMap of ResourceReference objects with a ReferenceQueue, and starts a
 * CleanupTask on its own executor. The kind-2 form gathers annotation argument values in a list.
 * J0 spawns kind-1 children whose d() pushes their value into that list, and the kind-2 d()
 * finally stores the list in a descriptor. Each method casts fields for one role, so calling it on
 * another kind throws ClassCastException.
 */
package app.resource.cache

import I.CleanupTask

import X4.FragmentResults

import fa.I_2

import ia.N_2
import ia.O_2

import java.lang.ref.ReferenceQueue
import java.util.concurrent.Executor
import java.util.concurrent.Executors

import com.bumptech.glide.load.Key as ResourceKey

/**
 * Serves several roles; [kind] selects which constructor built it and
 * which branch [d] takes.
 */
class ResourceTracker private constructor(
    val kind: Int,
    val map: Any?,
    var referenceQueue: Any?,
    val executorOrDelegate: Any?,
    var owner: Any?
) : xa.o_2, xa.p_2 {

    /**
     * owner stays null here, so it must be assigned before releaseResource handles a cacheable
     * reference that still has a loader.
     */
    constructor() : this(
        kind = 0,
        executorOrDelegate = Executors.newSingleThreadExecutor(ResourceThreadFactory()),
        map = HashMap<Any?, Any?>(),
        referenceQueue = ReferenceQueue<Any?>(),
        owner = null
    ) {
        (executorOrDelegate as Executor).execute(CleanupTask(this, 19))
    }

    constructor(layoutSource: androidx.window.layout.v_2, executor: Executor) : this(
        kind = 3,
        map = layoutSource,
        referenceQueue = null,
        executorOrDelegate = executor,
        owner = null
    )

    /**
     * Values for the argument called name gather in a fresh empty list until d() stores them.
     */
    constructor(
        builder: xa.f_2,
        name: Ea.f_2?,
        descriptor: B6.h_2
    ) : this(
        kind = 2,
        map = builder,
        referenceQueue = name,
        owner = descriptor,
        executorOrDelegate = ArrayList<Any?>()
    )

    /**
     * parent is kept in referenceQueue and elements in owner, so d() can reach the parent's list.
     */
    constructor(
        result: xa.e_2,
        parent: ResourceTracker,
        elements: ArrayList<Any?>
    ) : this(
        kind = 1,
        map = result,
        referenceQueue = parent,
        owner = elements,
        executorOrDelegate = result
    )

    /**
     * This and the other forwarding overrides work only when executorOrDelegate is an xa.o_2, as
     * in the kind-1 form where it is the result.
     */
    override fun B0(name: Ea.f_2): xa.p_2? {
        return (executorOrDelegate as xa.o_2).B0(name)
    }

    override fun D(name: Ea.f_2, classId: Ea.b_2, entryName: Ea.f_2) {
        (executorOrDelegate as xa.o_2).D(name, classId, entryName)
    }

    /**
     * The builder's q fills a fresh list, and the returned kind-1 child points back at this
     * tracker so that its d() appends into this tracker's list.
     */
    override fun J0(classId: Ea.b_2): xa.o_2? {
        val list = ArrayList<Any?>()
        val sourceElement = I_2.a
        val result = (map as xa.f_2).q(classId, sourceElement, list)
        return ResourceTracker(result, this, list)
    }

    override fun U(value: Any?) {
        (executorOrDelegate as ArrayList<Any?>).add(
            xa.f_2.v(map as xa.f_2, referenceQueue as Ea.f_2?, value)
        )
    }

    override fun Y(classId: Ea.b_2, name: Ea.f_2) {
        (executorOrDelegate as ArrayList<Any?>).add(Ja.h_2(classId, name))
    }

    /**
     * Replacing an entry for the same key nulls the old reference's loader and clears it, so
     * releaseResource returns early for it instead of making a Resource.
     */
    @Synchronized
    fun track(key: ResourceKey, resource: Resource) {
        val reference = ResourceReference(key, resource, referenceQueue as ReferenceQueue<Resource>)

        val previous = (map as HashMap<ResourceKey, ResourceReference>).put(key, reference)
        if (previous != null) {
            previous.loader = null
            previous.clear()
        }
    }

    /**
     * Removes the key under the lock and stops for a non-cacheable reference or a null loader.
     * Otherwise it wraps the loader in a new Resource and passes it to owner's f outside the lock.
     */
    fun releaseResource(reference: ResourceReference) {
        val loader: Loader

        synchronized(this) {
            (map as HashMap<*, *>).remove(reference.key)

            if (!reference.isCacheable) return
            loader = reference.loader ?: return
        }

        val resource = Resource(
            loader,
            true,
            false,
            reference.key,
            owner as ResourceListener
        )

        (owner as com.bumptech.glide.load.engine.c_2).f(reference.key, resource)
    }

    /**
     * The kind-1 branch finishes the nested result first, then appends a Ja.a_2 built from its own
     * element list to the parent's list.
     */
    override fun d() {
        when (kind) {
            1 -> {
                val annotationResult = map as xa.o_2
                annotationResult.d()
                val outerTracker = referenceQueue as ResourceTracker
                val argumentList = outerTracker.executorOrDelegate as ArrayList<Any?>
                val element = kotlin.collections.d_2.l1(owner as ArrayList<*>) as ga.b_2
                argumentList.add(Ja.a_2(element))
            }

            else -> {
                val rawArguments = executorOrDelegate as ArrayList<Any?>

                val descriptor = owner as xa.e_2
                val argumentName = referenceQueue as Ea.f_2?

                if (argumentName != null) {
                    // When findValueParameter matches the name in descriptor.e, the collected list
                    // is combined with that parameter's type and stored under the name in
                    // descriptor.c.
                    val parsedArgument: N_2? = FragmentResults.findValueParameter(argumentName, descriptor.e)

                    if (parsedArgument != null) {
                        val destMap = descriptor.c
                        val translatedList = db.i_2.e(rawArguments)
                        val translatedType = (parsedArgument as O_2).type

                        val finalArgument =
                            kotlin.reflect.jvm.internal.impl.resolve.constants.e_2(translatedList, translatedType)
                        destMap[argumentName] = finalArgument

                    } else {
                        // Without a match, values are kept only when descriptor.d.p(descriptor.f)
                        // holds and the name is value. Then only Ja.a_2 entries survive, so a list
                        // of one Ja.a_2 and one Ja.o_2 adds a single entry to descriptor.g.
                        val isMethodOrValue = descriptor.d.p(descriptor.f)
                        if (isMethodOrValue && argumentName.b() == "value") {
                            val filteredDefaultArguments = ArrayList<Any?>()
                            for (arg in rawArguments) {
                                if (arg is Ja.a_2) {
                                    filteredDefaultArguments.add(arg)
                                }
                            }
                            val list = descriptor.g as MutableCollection<Any?>
                            for (constant in filteredDefaultArguments as ArrayList<Ja.a_2>) {
                                list.add(constant.a as ga.b_2)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun e0(name: Ea.f_2, value: Ja.f_2) {
        (executorOrDelegate as xa.o_2).e0(name, value)
    }

    override fun h0(name: Ea.f_2, value: Any?) {
        (executorOrDelegate as xa.o_2).h0(name, value)
    }

    override fun m0(value: Ja.f_2) {
        (executorOrDelegate as ArrayList<Any?>).add(
            Ja.o_2(Ja.m_2(value))
        )
    }

    override fun x0(classId: Ea.b_2, name: Ea.f_2): xa.o_2? {
        return (executorOrDelegate as xa.o_2).x0(
            classId,
            name
        )
    }
}
