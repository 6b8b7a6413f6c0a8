package app.descriptors

/** A type alias declaration. */
interface TypeAliasSymbol : DeclarationSymbol
