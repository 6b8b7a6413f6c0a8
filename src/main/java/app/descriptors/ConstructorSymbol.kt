package app.descriptors

/** A constructor declaration. */
interface ConstructorSymbol : FunctionSymbol
