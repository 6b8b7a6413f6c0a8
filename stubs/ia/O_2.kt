// Stand-in for kotlin-reflect's minified ValueParameterDescriptorImpl (ia.O_2): an annotation class's
// parameter with its type.
package ia

class O_2(override val name: Ea.f_2, val type: Class<*>) : N_2
