package app.descriptors

/** A declaration seen through reflection: a class, function, property, package... */
interface DeclarationSymbol
