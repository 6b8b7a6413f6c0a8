package app.descriptors

/** A function declaration; getters, setters and constructors are functions too. */
interface FunctionSymbol : DeclarationSymbol
