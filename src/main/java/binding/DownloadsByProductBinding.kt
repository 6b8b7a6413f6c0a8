package binding

import app.reflect2.AnnotationCollector

/**
 * Visitor of a nested annotation argument: hands every callback to [collector], which loads the
 * annotation into [result], and at the end puts that annotation into [owner]'s entries under [name].
 */
class DownloadsByProductBinding(
    private val collector: xa.o_2,
    private val owner: B6.h_2,
    private val name: Ea.f_2,
    private val result: ArrayList<Any?>,
) : B6.h_2() {
    override fun h0(name: Ea.f_2, value: Any?) {
        collector.h0(name, value)
    }

    override fun e0(name: Ea.f_2, value: Ja.f_2) {
        collector.e0(name, value)
    }

    override fun D(name: Ea.f_2, classId: Ea.b_2, entryName: Ea.f_2) {
        collector.D(name, classId, entryName)
    }

    override fun x0(classId: Ea.b_2, name: Ea.f_2): xa.o_2? = collector.x0(classId, name)

    override fun B0(name: Ea.f_2): xa.p_2? = collector.B0(name)

    override fun d() {
        collector.d()
        (owner as AnnotationCollector).entries[name] = Ja.a_2(result.single() as ga.b_2)
    }
}
