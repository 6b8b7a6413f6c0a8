// Stand-in for kotlin-reflect's minified visitor (xa.e_2) that loadAnnotation returns: it collects the
// arguments of one annotation in c and, at its end (d()), adds the annotation to the result list g unless it
// is the implicit container of repeated annotations. d is the loader, e the annotation class (if it could be
// loaded), f its class id.
package xa

class e_2(
    @JvmField val d: f_2,
    @JvmField val f: Ea.b_2,
    @JvmField val e: Class<*>?,
    @JvmField val g: MutableList<Any?>
) : B6.h_2() {
    @JvmField
    val c: HashMap<Ea.f_2, Any?> = HashMap()

    override fun h0(name: Ea.f_2, value: Any?) {
        c[name] = f_2.v(d, name, value)
    }

    override fun e0(name: Ea.f_2, value: Ja.f_2) {
        c[name] = Ja.o_2(Ja.m_2(value))
    }

    override fun D(name: Ea.f_2, classId: Ea.b_2, entryName: Ea.f_2) {
        c[name] = Ja.h_2(classId, entryName)
    }

    override fun x0(classId: Ea.b_2, name: Ea.f_2): o_2? {
        val list = ArrayList<Any?>()
        val visitor = d.q(classId, fa.I_2.a, list)
        return object : o_2 by visitor {
            override fun d() {
                visitor.d()
                c[name] = Ja.a_2(list.single() as ga.b_2)
            }
        }
    }

    override fun B0(name: Ea.f_2): p_2? = app.resource.cache.ResourceTracker(d, name, this)

    override fun d() {
        if (d.p(f)) return
        g.add(ga.b_2(f, c))
    }
}
