// Stand-in for kotlin-reflect's minified AbstractAnnotationArgumentVisitor (B6.h_2): the base of the
// visitors that collect one annotation's arguments. The first-commit files name its callbacks two ways
// (xa.o_2's h0/e0/D/x0/B0/d, and app.core.wrapper.AbstractAdapter's putValue/putOperation/addValue/
// createSession/addInitializer/complete); each form hands on to the other, a subclass overrides one.
package B6

abstract class h_2 : xa.o_2 {
    override fun h0(name: Ea.f_2, value: Any?) {
        putValue(name, value)
    }

    override fun e0(name: Ea.f_2, value: Ja.f_2) {
        putOperation(name, value)
    }

    override fun D(name: Ea.f_2, classId: Ea.b_2, entryName: Ea.f_2) {
        addValue(name, classId, entryName)
    }

    override fun x0(classId: Ea.b_2, name: Ea.f_2): xa.o_2? = createSession(classId, name)

    override fun B0(name: Ea.f_2): xa.p_2? = addInitializer(name)

    override fun d() {
        complete()
    }

    /** A constant argument [o] named [key]. */
    open fun putValue(key: Ea.f_2, o: Any?) {
        h0(key, o)
    }

    /** A class literal argument. */
    open fun putOperation(key: Ea.f_2, literal: Ja.f_2) {
        e0(key, literal)
    }

    /** An enum entry argument. */
    open fun addValue(key: Ea.f_2, enumClass: Ea.b_2, entry: Ea.f_2) {
        D(key, enumClass, entry)
    }

    /** The visitor of a nested annotation argument. */
    open fun createSession(classRef: Ea.b_2, name: Ea.f_2): xa.o_2? = x0(classRef, name)

    /** The visitor of an array argument. */
    open fun addInitializer(name: Ea.f_2): xa.p_2? = B0(name)

    /** The end of the annotation. */
    open fun complete() {
        d()
    }
}
