// Stand-in for kotlin-reflect's minified ValueParameterDescriptor (ia.N_2): a parameter of an
// annotation class.
package ia

interface N_2 {
    /** The parameter's name. */
    val name: Ea.f_2
}
