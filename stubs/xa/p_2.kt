// Stand-in for kotlin-reflect's minified KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor (xa.p_2):
// receives the elements of one array argument (U a constant, Y an enum entry, m0 a class literal, J0 an
// annotation) and d() at its end.
package xa

interface p_2 {
    fun U(value: Any?)

    fun Y(classId: Ea.b_2, name: Ea.f_2)

    fun m0(value: Ja.f_2)

    fun J0(classId: Ea.b_2): o_2?

    fun d()
}
