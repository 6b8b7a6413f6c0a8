package app.descriptors

/** The visibility given to a declaration (public, private...). */
interface SymbolVisibility
