package app.descriptors

/** A class declaration. */
interface ClassSymbol : DeclarationSymbol {
    /** The scope holding the classes nested in this one. */
    fun innerClassesScope(): ClassifierScope
}
