package app.descriptors

/** A value parameter of a function. */
interface ValueParameterSymbol : DeclarationSymbol
