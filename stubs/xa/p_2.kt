// Stand-in for kotlin-reflect's minified KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor (xa.p_2):
// receives the elements of one array argument (U a constant, Y an enum entry, m0 a class literal, J0 an
// annotation) and d() at its end. app.core.wrapper.AbstractAdapter names the same callbacks addPrimitive,
// handleEvent, onEmit, createEmpty and complete; each form hands on to the other, an implementation
// overrides one.
package xa

interface p_2 {
    fun U(value: Any?) {
        addPrimitive(value)
    }

    fun Y(classId: Ea.b_2, name: Ea.f_2) {
        handleEvent(classId, name)
    }

    fun m0(value: Ja.f_2) {
        onEmit(value)
    }

    fun J0(classId: Ea.b_2): o_2? = createEmpty(classId)

    fun d()

    fun addPrimitive(item: Any?) {
        U(item)
    }

    fun handleEvent(classRef: Ea.b_2, name: Ea.f_2) {
        Y(classRef, name)
    }

    fun onEmit(literal: Ja.f_2) {
        m0(literal)
    }

    fun createEmpty(classRef: Ea.b_2): o_2? = J0(classRef)

    fun complete() {
        d()
    }
}
