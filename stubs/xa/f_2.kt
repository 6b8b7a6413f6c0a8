// Stand-in for kotlin-reflect's minified BinaryClassAnnotationAndConstantLoaderImpl (xa.f_2): q starts the
// visitor that loads one annotation into a result list, p tells whether a class is the implicit container
// of repeated annotations, v makes the constant of an argument's value (a plain value is its own constant).
package xa

class f_2(private val classLoader: ClassLoader) {
    /** The visitor that adds the annotation [classId] to [result] once all its arguments are read. */
    @Suppress("UNUSED_PARAMETER")
    fun q(classId: Ea.b_2, source: fa.I_2, result: MutableList<Any?>): e_2 =
        e_2(this, classId, loadClass(classId), result)

    /** [q] under the name that app.core.wrapper.AbstractAdapter calls it by. */
    fun loadAnnotation(classId: Ea.b_2, source: fa.I_2, result: MutableList<Any?>): e_2 = q(classId, source, result)

    /** Whether [classId] is Kotlin's RepeatableContainer, which holds repeated annotations. */
    fun p(classId: Ea.b_2): Boolean = classId.value == "kotlin/jvm/internal/RepeatableContainer"

    private fun loadClass(classId: Ea.b_2): Class<*>? {
        val slash = classId.value.lastIndexOf('/')
        val packageName = classId.value.substring(0, slash + 1).replace('/', '.')
        val className = classId.value.substring(slash + 1).replace('.', '$')
        return try {
            Class.forName(packageName + className, false, classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    companion object {
        /** The constant for [value] of the argument [name]. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun v(loader: f_2, name: Ea.f_2?, value: Any?): Any? = value

        /** [v] under the name that app.core.wrapper.AbstractAdapter calls it by. */
        @JvmStatic
        fun createConstant(loader: f_2, name: Ea.f_2?, value: Any?): Any? = v(loader, name, value)
    }
}
