package app.arrays

/** The components a factory is handed, looked up by their class. */
class ArgList(private val components: Map<Class<*>, Any?>) {
    /** The component registered for [type], or null when there is none. */
    operator fun get(type: Class<*>): Any? = components[type]
}
