// Stand-in for kotlin-reflect's minified KotlinJvmBinaryClass.AnnotationArgumentVisitor (xa.o_2): receives
// the arguments of one annotation by name (h0 a constant, e0 a class literal, D an enum entry, x0 a nested
// annotation, B0 an array) and d() at its end.
package xa

interface o_2 {
    fun h0(name: Ea.f_2, value: Any?)

    fun e0(name: Ea.f_2, value: Ja.f_2)

    fun D(name: Ea.f_2, classId: Ea.b_2, entryName: Ea.f_2)

    fun x0(classId: Ea.b_2, name: Ea.f_2): o_2?

    fun B0(name: Ea.f_2): p_2?

    fun d()
}
