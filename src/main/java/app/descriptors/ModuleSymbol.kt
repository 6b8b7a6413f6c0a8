package app.descriptors

/** A module, the root of its declarations. */
interface ModuleSymbol : DeclarationSymbol
